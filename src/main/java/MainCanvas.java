import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's screen. Its constructor loads everything while the splash shows the progress; after
 * that GameRepaintThread repaints it, and screenState picks what each frame draws and what a key
 * does.
 */
public class MainCanvas extends FullCanvas {
	/**
	 * Milliseconds each painted frame takes. DartBoard counts its timer (40 frames a unit) and its
	 * bar steps in frames, and GameRepaintThread repaints without sleeping.
	 */
	static final int FRAME_TIME = 50;

	// 121 (BULL'S EYE) and 122 (MISSED IT) are set by DartBoard.drawResult during a game.
	static final int STATE_SCORES = 3;
	static final int STATE_GAME = 120;
	static final int STATE_REWARD = 123;
	static final int STATE_MISS = 124;
	static final int STATE_TABLE = 199;

	static final String[] MENU_ITEMS = { "New Game", "Level", "Sound", "High Scores",
			"Reset Scores", "Exit" };

	static SettingsStore highScores;
	static int loadProgress = 0;
	static int loadSteps = 10;
	static boolean soundOn = true;
	static String[] playerNames = new String[3];

	Darts darts;
	int screenState = 0;
	boolean inGame = false;
	DartBoard board;
	int menuIndex = 1;
	int entryRedraws = 0;
	boolean initialized = false;
	int animFrame = 0;
	int screenWidth;
	int screenHeight;
	SoundManager sounds;
	Image menuImage;
	int[] playerScores = new int[3];

	/**
	 * Loads in loadSteps steps, each followed by loadProgress++ and a repaint of the splash:
	 * seven images, DartBoard.loadImages, the sounds, then the scores and the sound setting.
	 */
	MainCanvas(Darts darts) {
		this.darts = darts;
		screenWidth = getWidth();
		screenHeight = getHeight();

		Image background = loadImage("/board.png");
		menuImage = loadImage("/menu.png");
		Image[] hitFrames = new Image[5];
		for (int i = 0; i < hitFrames.length; i++) {
			hitFrames[i] = loadImage("/hit" + (i + 1) + ".png");
		}
		board = new DartBoard(this, new HitEffect(hitFrames), background);
		board.loadImages();

		sounds = new SoundManager(darts);
		stepLoaded();

		highScores = new SettingsStore(this);
		highScores.loader.loadSlots();
		highScores.loadSetting();
		stepLoaded();

		initialized = true;
	}

	private Image loadImage(String name) {
		Image image = null;
		try {
			image = Image.createImage(name);
		} catch (Exception e) {
			System.out.println("" + e);
		}
		stepLoaded();
		return image;
	}

	private void stepLoaded() {
		loadProgress++;
		darts.splash.repaint();
		darts.splash.serviceRepaints();
	}

	public int getSelectedLevel() {
		return DartBoard.level + 1;
	}

	protected void paint(Graphics g) {
		try {
			Thread.sleep(FRAME_TIME);
		} catch (InterruptedException e) {
		}
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

		switch (screenState) {
		case 1:
		case 2:
			drawMenu(g);
			break;
		case STATE_SCORES:
		case STATE_TABLE:
			drawTable(g);
			break;
		case STATE_GAME:
		case 121:
		case 122:
			board.render(g);
			// The banner's state stays until the result has ended.
			if (!board.hasShot && screenState == 121) {
				screenState = STATE_REWARD;
			} else if (!board.hasShot && screenState == 122) {
				screenState = STATE_MISS;
			}
			break;
		case STATE_REWARD:
			board.drawBabeScreen(g);
			break;
		case STATE_MISS:
			board.drawMissScreen(g);
			break;
		}
	}

	private void drawMenu(Graphics g) {
		if (soundOn) {
			sounds.playBackground();
		}
		g.drawImage(menuImage, 47, 0, Graphics.LEFT | Graphics.TOP);
		for (int i = 0; i < MENU_ITEMS.length; i++) {
			String label = MENU_ITEMS[i];
			if (i == 1) {
				label += " " + getSelectedLevel();
			} else if (i == 2) {
				label += soundOn ? " On" : " Off";
			}
			g.setColor(i + 1 == menuIndex ? 0xff0000 : 0xffffff);
			g.drawString(label, screenWidth / 2, 88 + i * 18, Graphics.TOP | Graphics.HCENTER);
		}
		drawFrame(g);
	}

	/**
	 * The three levels' names and scores; the hall tune starts on the table's first frame.
	 */
	private void drawTable(Graphics g) {
		if (entryRedraws == 0 && soundOn) {
			sounds.playHall();
		}
		entryRedraws++;
		g.setColor(0xffffff);
		g.drawString("High Scores", screenWidth / 2, 20, Graphics.TOP | Graphics.HCENTER);
		for (int i = 0; i < 3; i++) {
			int y = 60 + i * 30;
			g.drawString("Level " + (i + 1), 20, y, Graphics.LEFT | Graphics.TOP);
			g.drawString(playerNames[i], 90, y, Graphics.LEFT | Graphics.TOP);
			g.drawString("" + playerScores[i], screenWidth - 20, y, Graphics.RIGHT | Graphics.TOP);
		}
		g.setColor(255, 0, 0);
		g.drawString("Press any key", screenWidth / 2, 172, Graphics.TOP | Graphics.HCENTER);
		drawFrame(g);
	}

	/**
	 * A border along the screen's edges only; DartBoard.drawGameOver draws it over its screen.
	 */
	void drawFrame(Graphics g) {
		g.setColor(100, 1, 159);
		g.drawRect(0, 0, screenWidth - 1, screenHeight - 1);
		g.drawRect(1, 1, screenWidth - 3, screenHeight - 3);
	}

	protected void keyPressed(int keyCode) {
		if (keyCode == KEY_SOFTKEY2) {
			darts.showExitDialog();
			return;
		}
		int action = getGameAction(keyCode);
		switch (screenState) {
		case 1:
		case 2:
			if (action == UP) {
				menuIndex = menuIndex == 1 ? MENU_ITEMS.length : menuIndex - 1;
			} else if (action == DOWN) {
				menuIndex = menuIndex % MENU_ITEMS.length + 1;
			} else if (action == FIRE) {
				selectMenuItem();
			}
			break;
		case STATE_SCORES:
			screenState = 2;
			break;
		case STATE_TABLE:
			darts.commandAction(new Command("Back", Command.BACK, 1), this);
			break;
		case STATE_GAME:
		case 121:
		case 122:
			if (action != FIRE) {
				break;
			}
			if (board.gameOver) {
				endGame();
			} else {
				throwDart();
			}
			break;
		case STATE_REWARD:
		case STATE_MISS:
			if (action != FIRE) {
				break;
			}
			// The counters index ranBabe (0..8) and ranHitMsg or ranMissMsg (0..2).
			if (screenState == STATE_REWARD) {
				board.ranBabeCounter = (board.ranBabeCounter + 1) % 9;
				board.babeMsgCounter = (board.babeMsgCounter + 1) % 3;
			} else {
				board.missMsgCounter = (board.missMsgCounter + 1) % 3;
			}
			board.releaseBabe();
			screenState = STATE_GAME;
			break;
		}
	}

	private void selectMenuItem() {
		switch (menuIndex) {
		case 1:
			board.reset();
			inGame = true;
			screenState = STATE_GAME;
			break;
		case 2:
			DartBoard.level = (DartBoard.level + 1) % 3;
			break;
		case 3:
			soundOn = !soundOn;
			if (!soundOn) {
				sounds.stopAll();
			}
			highScores.saveSetting(soundOn ? 1 : 0);
			break;
		case 4:
			entryRedraws = 0;
			screenState = STATE_SCORES;
			break;
		case 5:
			highScores.deleteAllSlots();
			entryRedraws = 0;
			screenState = STATE_SCORES;
			break;
		case 6:
			darts.showExitDialog();
			break;
		}
	}

	/**
	 * The first press stops the vertical bar (throw tune), the second throws (hit tune).
	 */
	private void throwDart() {
		if (soundOn && !board.hasShot) {
			if (board.powerMeter.vertical) {
				sounds.playThrow();
			} else if (board.powerMeter.horizontal) {
				sounds.playHit();
			}
		}
		board.checkThrow();
	}

	/**
	 * A score above the level's stored one asks for a name; any other goes to the table.
	 */
	private void endGame() {
		if (DartBoard.totalScore > playerScores[DartBoard.level]) {
			darts.showHighScoreForm();
		} else {
			entryRedraws = 0;
			screenState = STATE_TABLE;
		}
	}
}
