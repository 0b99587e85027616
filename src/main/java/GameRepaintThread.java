/*
 * An endless render loop with no pause between passes. Until the handover conditions hold, each
 * pass repaints the splash. Then it switches the display to the game once and resets its menu
 * state. After that it repaints only the game.
 */
import java.util.Random;

class GameRepaintThread extends Thread {
	private MainCanvas game;
	private Random random;
	int runCount = 0;
	int bonusCount = 0;
	int throwCount = 0;
	int maxThrows = 5;
	int rounds = 5;
	int scoreA = 0;
	int scoreB = 0;
	int scoreC = 0;
	boolean active = true;

	public GameRepaintThread(MainCanvas game) {
		random = new Random();
		this.game = game;
	}

	public final void run() {
		while (true) {
			runCount++;
			if (game.darts.splash != null) {
				// All four flags must hold: splash started and finished, game initialized, and
				// loading done.
				if (game.darts.splash.finished && game.darts.splash.started && game.initialized
						&& SplashCanvas.loaded) {
					game.darts.display.setCurrent(game);
					// Nulling splash makes the handover happen once, and later passes take the
					// else branch.
					game.darts.splash = null;
					game.menuIndex = 1;
					game.screenState = 1;
					game.animFrame = 1;
					game.repaint();
					game.serviceRepaints();
					System.gc();
				} else {
					game.darts.splash.repaint();
					game.darts.splash.serviceRepaints();
				}
			} else {
				game.repaint();
				game.serviceRepaints();
			}
			
		}
	}

}
