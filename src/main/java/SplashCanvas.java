/*
 * The splash screen: it draws a centred logo and a progress bar of MainCanvas.loadProgress out of
 * loadSteps into an off-screen buffer. A timer task repaints it every 100 ms and starts the game
 * on its first tick after construction. Once loading is complete and the game is initialized, it
 * sets finished after ten more ticks, about one second. GameRepaintThread watches started,
 * finished and loaded to switch to the game.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class SplashCanvas extends FullCanvas {
	int width;
	int height;
	boolean ready;
	Timer timer;
	Darts midlet;
	Image buffer;
	Image logo;
	Image spare;
	public static boolean loaded = false;


	boolean started = false;
	boolean finished = false;

	SplashCanvas(Darts midlet) {
		// ready stays false until the buffer and logo exist, so paint draws nothing and the timer
		// task doesn't start the game before then.
		this.ready = false;

		this.width = getWidth();
		this.height = getHeight();
		this.midlet = midlet;

		this.timer = new Timer();
		timer.schedule(new SplashTimerTask(this), 0, 100);

		buffer = Image.createImage(width, height);
		try {
			logo = Image.createImage("/logo.png");
		} catch (Exception e) {
			System.out.println("" + e);
		}
		ready = true;

	}

	protected void paint(Graphics g) {
		Graphics actualG = g;
		// Drawing goes to the buffer and is copied to the screen in one drawImage at the end.
		if (buffer != null) {
			g = buffer.getGraphics();
		}

		if (ready) {
			// Intro image draw
			g.setColor(0, 0, 0);
			g.fillRect(0, 0, width, height);
			g.setClip(0, 0, width, height);
			g.drawImage(logo, (width / 2 - logo.getWidth() / 2), (height / 2 - logo.getHeight() / 2), Graphics.TOP | Graphics.LEFT);
			
			g.setColor(255, 255, 255);
			// The bar uses fixed coordinates, x 28 to 148 at y 170, and is not scaled to the
			// screen size.
			g.fillRect(28, 170, 120, 10);

			g.setColor(255,0,0);

			// Division happens before multiplication: with loadSteps 10 and loadProgress 5 the
			// bar is 120 / 10 * 5 = 60 pixels of 120.
			g.fillRect(28, 170, (120 / MainCanvas.loadSteps * MainCanvas.loadProgress), 10);
			g.setColor(252,255,0);
			g.drawRect(28, 170, 120, 10 );

		}
		
		if (g != actualG) {
			actualG.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
		}
	}

	private static class SplashTimerTask extends TimerTask {
		private final SplashCanvas canvas;
		private final SplashCanvas splash;
		private int repaintTicks;

		public SplashTimerTask(SplashCanvas canvas) {
			this.canvas = canvas;
			repaintTicks = 0;
			splash = canvas;
		}

		public final void run() {
			canvas.repaint();
			canvas.serviceRepaints();
			// started makes the game start happen only once, on the first tick after ready.
			if (canvas.started == false && canvas.ready) {
				canvas.started = true;
				canvas.finished = false;
				
				canvas.midlet.startGame();
				loaded = true;
			}
			if (canvas.midlet.game != null)
			{
				
				// Once all load steps are counted and the game is initialized, repaintTicks counts
				// ticks; the eleventh such tick sets finished.
				if (MainCanvas.loadSteps == MainCanvas.loadProgress && canvas.midlet.game.initialized)
				{
					if (repaintTicks >= 10) {
						canvas.finished = true;
					} else {
						canvas.repaint();
						canvas.serviceRepaints();
						repaintTicks++;
					}
				}
					
				
				
			}
			canvas.repaint();

		}
	}

	public void collectGarbage() {
		System.gc();
	}

}
