/*
 * The same render step as GameRepaintThread, done once per timer run. It repaints the splash until
 * the splash has started, the game is initialized and screenState is 0. It then shows the game
 * once and afterwards repaints only the game.
 */
import java.util.Random;
import java.util.TimerTask;

class RepaintTask extends TimerTask {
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

	public RepaintTask(MainCanvas game) {
		random = new Random();
		this.game = game;
	}

	public final void run() {
		runCount++;
		if (game.darts.splash != null) {
			if (game.darts.splash.started && game.screenState == 0
					&& game.initialized) {
				game.darts.display.setCurrent(game);
				// Nulling splash ends the handover, so the next run goes straight to repainting
				// the game.
				game.darts.splash = null;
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
