/*
 * Drives whole rounds with Phone's key presses on one running MIDlet whose board all the tests
 * share. Rounds are timed by the board's own fields: aim stops the two bars at chosen points,
 * quickRound fires twice at once, and endRound waits for hasShot to rise and fall. Results are
 * read from DartBoard's static score and level, screenState and the stubbed Sound's state.
 */
import static org.junit.Assert.*;

import com.nokia.mid.sound.Sound;

import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * New Game through its rounds, the reward and miss screens, game over and the high-score entry,
 * played with the phone's keys on the running MIDlet.
 */
public class GameTest extends Phone {
	static DartBoard board;

	@BeforeClass
	public static void findBoard() {
		// The canvas exists only after Phone.start has run, so the board is read once here.
		board = game.board;
	}

	@Test
	public void aimedThrowScoresByRingAndTimeAndABullsEyeShowsTheReward() {
		newGame(0);
		assertTrue(game.inGame);
		// Read first because the tests share one MIDlet and earlier games may have moved this
		// counter; the press below must add one.
		int rewards = board.ranBabeCounter;
		aim(88, 100);
		assertEquals("hit tune on the second press", Sound.SOUND_PLAYING, SoundManager.hitSound.getState());
		// Taken before the dart lands; one time unit is 40 frames, about two seconds at 50 ms a
		// frame.
		int timeLeft = board.timeCounter;
		press(FIRE);
		waitFor("BULL'S EYE", () -> game.screenState == 121);
		// Ten points a time unit left, and a press while the dart lands adds none; the timer may
		// have ticked once since the throw.
		int score = DartBoard.totalScore;
		assertTrue(score == 10 * timeLeft || score == 10 * (timeLeft + 1));
		assertEquals(Sound.SOUND_PLAYING, SoundManager.bullSound.getState());

		// MainCanvas.paint moves from the BULL'S EYE state to the reward screen only once hasShot
		// is false again.
		waitFor("the reward screen", () -> game.screenState == MainCanvas.STATE_REWARD);
		press(FIRE);
		assertEquals(MainCanvas.STATE_GAME, game.screenState);
		assertEquals(rewards + 1, board.ranBabeCounter);
		assertNull("the reward image is released", board.babeImage);
		assertTrue("the next round starts with the vertical bar", board.powerMeter.vertical);
	}

	@Test
	public void timeOutIsAMissAndShowsTheMissScreen() {
		newGame(0);
		int misses = board.missMsgCounter;
		// With one unit left, the timer runs out within about two seconds with no key pressed,
		// which counts as a miss.
		board.timeCounter = 1;
		waitFor("MISSED IT", () -> game.screenState == 122);
		assertEquals(0, DartBoard.totalScore);
		waitFor("the miss screen", () -> game.screenState == MainCanvas.STATE_MISS);
		assertEquals(Sound.SOUND_PLAYING, SoundManager.zoopSound.getState());
		press(FIRE);
		assertEquals(MainCanvas.STATE_GAME, game.screenState);
		assertEquals(misses + 1, board.missMsgCounter);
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
		// The aimed round was the first; these ten make eleven, so the game must still be running
		// until the twelfth.
		for (int round = 2; round <= 11; round++) {
			quickRound();
		}
		assertFalse(board.gameOver);
		quickRound();
		waitFor("game over", () -> board.gameOver);
		waitFor("the game-over tune", () -> SoundManager.gameOverSound.getState() == Sound.SOUND_PLAYING);

		// FIRE after game over calls MainCanvas.endGame, which asks for a name only when the total
		// beats playerScores[2], the level 3 record.
		press(FIRE);
		waitFor("the name form", () -> darts.display.getCurrent() instanceof Form);
		darts.nameField.setString("ACE");
		command("Save");
		waitFor("the table", () -> darts.display.getCurrent() == game);
		assertEquals(MainCanvas.STATE_TABLE, game.screenState);
		// Reloads from the record store, so the checks below read what Save wrote.
		MainCanvas.highScores.loader.loadSlots();
		assertEquals("ACE", MainCanvas.playerNames[2]);
		assertEquals(score, game.playerScores[2]);
		assertEquals("other levels keep theirs", levelOneRecord, game.playerScores[0]);
		waitFor("the hall tune", () -> SoundManager.hallSound.getState() == Sound.SOUND_PLAYING);

		press(UP);
		assertEquals(2, game.screenState);
		assertFalse(game.inGame);
	}

	@Test
	public void aLowerScoreStoresNothingAndTheNextGameShowsItsFirstResult() {
		// Slot 1 holds the level 1 record, playerScores[0]; twelve quick rounds score 0, so 500
		// stays unbeaten.
		store(1, "TOP", 500);
		newGame(0);
		for (int round = 1; round <= 12; round++) {
			quickRound();
		}
		waitFor("game over", () -> board.gameOver);
		waitFor("the game-over screen to outlast a result", () -> board.scoreCounter > 20);
		press(FIRE);
		assertEquals(MainCanvas.STATE_TABLE, game.screenState);
		assertSame("no name is asked", game, darts.display.getCurrent());
		MainCanvas.highScores.loader.loadSlots();
		assertEquals("TOP", MainCanvas.playerNames[0]);
		assertEquals(500, game.playerScores[0]);

		press(FIRE);
		newGame(0);
		board.timeCounter = 1;
		// Waits for either the banner or the timer's restart, so a result shown without its banner
		// fails the check instead of timing out.
		waitFor("the first result", () -> game.screenState == 122 || board.timeCounter == 10);
		assertEquals("the first miss shows its banner", 122, game.screenState);
	}

	/**
	 * Picking Level advances it once and FIRE, still on that item, advances it until it matches;
	 * choose(1) then presses DOWN through 3, 4, 5 and 6, wrapping to 1.
	 */
	static void newGame(int level) {
		choose(2);
		while (DartBoard.level != level) {
			press(FIRE);
		}
		choose(1);
		assertEquals(MainCanvas.STATE_GAME, game.screenState);
	}

	/** Stops each bar once it has passed the given point, as a player aiming would. */
	static void aim(int y, int x) {
		PowerMeter bars = board.powerMeter;
		waitFor("the vertical bar", () -> bars.getBarY() >= y);
		press(FIRE);
		assertEquals("throw tune on the first press", Sound.SOUND_PLAYING, SoundManager.throwSound.getState());
		waitFor("the horizontal bar", () -> bars.getBarX() >= x);
		press(FIRE);
	}

	/** Throws at once, which misses the board and scores nothing, and waits for the result. */
	static void quickRound() {
		int score = DartBoard.totalScore;
		press(FIRE);
		press(FIRE);
		endRound();
		assertEquals(score, DartBoard.totalScore);
	}

	static void endRound() {
		// hasShot is true while a result shows and false again once the next round begins.
		waitFor("the result", () -> board.hasShot);
		waitFor("the next round", () -> !board.hasShot);
	}
}
