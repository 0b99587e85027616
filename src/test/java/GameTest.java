import static org.junit.Assert.*;

import com.nokia.mid.sound.Sound;

import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * New Game through its rounds, the reward and miss screens, game over and the high-score entry,
 * played with the phone's keys on the running MIDlet.
 */
public class GameTest {
	static Darts darts;
	static MainCanvas game;
	static DartBoard board;

	@BeforeClass
	public static void startMidlet() {
		darts = Phone.start();
		game = darts.game;
		board = game.board;
	}

	@Before
	public void backToMenu() {
		if (game.screenState != 1) {
			game.screenState = 2;
		}
		game.menuIndex = 1;
	}

	@Test
	public void aimedThrowScoresByRingAndTimeAndABullsEyeShowsTheReward() {
		newGame(0);
		assertTrue(game.inGame);
		int rewards = board.ranBabeCounter;
		aim(88, 100);
		assertEquals("hit tune on the second press", Sound.SOUND_PLAYING, SoundManager.hitSound.getState());
		int timeLeft = board.timeCounter;
		Phone.waitFor("BULL'S EYE", () -> game.screenState == 121);
		// Ten points a time unit left; the timer may have ticked once since the throw.
		int score = DartBoard.totalScore;
		assertTrue(score == 10 * timeLeft || score == 10 * (timeLeft + 1));
		assertEquals(Sound.SOUND_PLAYING, SoundManager.bullSound.getState());

		Phone.waitFor("the reward screen", () -> game.screenState == MainCanvas.STATE_REWARD);
		Phone.press(Phone.FIRE);
		assertEquals(MainCanvas.STATE_GAME, game.screenState);
		assertEquals(rewards + 1, board.ranBabeCounter);
		assertNull("the reward image is released", board.babeImage);
		assertTrue("the next round starts with the vertical bar", board.powerMeter.vertical);
	}

	@Test
	public void timeOutIsAMissAndShowsTheMissScreen() {
		newGame(0);
		int misses = board.introMsgCounter;
		board.timeCounter = 1;
		Phone.waitFor("MISSED IT", () -> game.screenState == 122);
		assertEquals(0, DartBoard.totalScore);
		Phone.waitFor("the miss screen", () -> game.screenState == MainCanvas.STATE_MISS);
		assertEquals(Sound.SOUND_PLAYING, SoundManager.zoopSound.getState());
		Phone.press(Phone.FIRE);
		assertEquals(MainCanvas.STATE_GAME, game.screenState);
		assertEquals(misses + 1, board.introMsgCounter);
		assertEquals("the timer restarts", 10, board.timeCounter);
	}

	@Test
	public void twelveRoundsEndTheGameAndABeatenRecordIsStoredForItsLevel() {
		int levelOneRecord = game.playerScores[0];
		newGame(2);
		aim(86, 118);
		endRound();
		int score = DartBoard.totalScore;
		assertTrue("level 3 scores three times the ring", score > 0 && score % 3 == 0);
		for (int round = 2; round <= 11; round++) {
			quickRound();
		}
		assertFalse(board.gameOver);
		quickRound();
		Phone.waitFor("game over", () -> board.gameOver);
		Phone.waitFor("the game-over tune", () -> SoundManager.gameOverSound.getState() == Sound.SOUND_PLAYING);

		Phone.press(Phone.FIRE);
		Phone.waitFor("the name form", () -> darts.display.getCurrent() instanceof Form);
		darts.nameField.setString("ACE");
		Phone.command("Save");
		Phone.waitFor("the table", () -> darts.display.getCurrent() == game);
		assertEquals(MainCanvas.STATE_TABLE, game.screenState);
		MainCanvas.highScores.loader.loadSlots();
		assertEquals("ACE", MainCanvas.playerNames[2]);
		assertEquals(score, game.playerScores[2]);
		assertEquals("other levels keep theirs", levelOneRecord, game.playerScores[0]);
		Phone.waitFor("the hall tune", () -> SoundManager.hallSound.getState() == Sound.SOUND_PLAYING);

		Phone.press(Phone.UP);
		assertEquals(2, game.screenState);
		assertFalse(game.inGame);
	}

	@Test
	public void aLowerScoreStoresNothing() {
		Phone.store(1, "TOP", 500);
		newGame(0);
		for (int round = 1; round <= 12; round++) {
			quickRound();
		}
		Phone.waitFor("game over", () -> board.gameOver);
		Phone.press(Phone.FIRE);
		assertEquals(MainCanvas.STATE_TABLE, game.screenState);
		assertSame("no name is asked", game, darts.display.getCurrent());
		MainCanvas.highScores.loader.loadSlots();
		assertEquals("TOP", MainCanvas.playerNames[0]);
		assertEquals(500, game.playerScores[0]);
	}

	static void newGame(int level) {
		Phone.choose(game, 2);
		while (DartBoard.level != level) {
			Phone.press(Phone.FIRE);
		}
		Phone.choose(game, 1);
		assertEquals(MainCanvas.STATE_GAME, game.screenState);
	}

	/** Stops each bar once it has passed the given point, as a player aiming would. */
	static void aim(int y, int x) {
		PowerMeter bars = board.powerMeter;
		Phone.waitFor("the vertical bar", () -> bars.getBarY() >= y);
		Phone.press(Phone.FIRE);
		assertEquals("throw tune on the first press", Sound.SOUND_PLAYING, SoundManager.throwSound.getState());
		Phone.waitFor("the horizontal bar", () -> bars.getBarX() >= x);
		Phone.press(Phone.FIRE);
	}

	/** Throws at once, which misses the board and scores nothing, and waits for the result. */
	static void quickRound() {
		int score = DartBoard.totalScore;
		Phone.press(Phone.FIRE);
		Phone.press(Phone.FIRE);
		endRound();
		assertEquals(score, DartBoard.totalScore);
	}

	static void endRound() {
		Phone.waitFor("the result", () -> board.hasShot);
		Phone.waitFor("the next round", () -> !board.hasShot);
	}
}
