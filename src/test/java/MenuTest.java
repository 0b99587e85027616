import static org.junit.Assert.*;

import com.nokia.mid.sound.Sound;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The start and the main menu's items but New Game, through the running MIDlet.
 */
public class MenuTest {
	static Darts darts;
	static MainCanvas game;

	@BeforeClass
	public static void startMidlet() {
		darts = Phone.start();
		game = darts.game;
	}

	@Before
	public void backToMenu() {
		if (game.screenState != 1) {
			game.screenState = 2;
		}
		game.menuIndex = 1;
	}

	@Test
	public void startLoadsBehindTheSplashThenShowsTheMenuWithItsTune() {
		assertEquals(MainCanvas.startDelay, MainCanvas.loadProgress);
		assertNull("the splash is left", darts.splash);
		assertTrue(game.initialized);
		assertTrue("sound is on at a first start", MainCanvas.soundOn);
		Phone.waitFor("the menu tune", () -> SoundManager.bgSound.getState() == Sound.SOUND_PLAYING);
	}

	@Test
	public void upAndDownMoveTheSelectionRoundTheItems() {
		Phone.press(Phone.DOWN);
		assertEquals(2, game.menuIndex);
		Phone.press(Phone.UP);
		Phone.press(Phone.UP);
		assertEquals(6, game.menuIndex);
		Phone.press(Phone.DOWN);
		assertEquals(1, game.menuIndex);
	}

	@Test
	public void levelGoesRoundTheThreeLevels() {
		assertEquals(1, game.getSelectedLevel());
		Phone.choose(game, 2);
		assertEquals(1, DartBoard.level);
		Phone.press(Phone.FIRE);
		assertEquals(3, game.getSelectedLevel());
		Phone.press(Phone.FIRE);
		assertEquals(0, DartBoard.level);
	}

	@Test
	public void soundSwitchIsSavedAndReadBackAtTheNextStart() {
		Phone.choose(game, 3);
		assertFalse(MainCanvas.soundOn);
		assertTrue("switching off stops the tune", SoundManager.bgSound.getState() != Sound.SOUND_PLAYING);
		MainCanvas.soundOn = true;
		MainCanvas.highScores.loadSetting();
		assertFalse(MainCanvas.soundOn);

		Phone.press(Phone.FIRE);
		assertTrue(MainCanvas.soundOn);
		MainCanvas.soundOn = false;
		MainCanvas.highScores.loadSetting();
		assertTrue(MainCanvas.soundOn);
		Phone.waitFor("the menu tune", () -> SoundManager.bgSound.getState() == Sound.SOUND_PLAYING);
	}

	@Test
	public void highScoresShowsEachLevelsRecordAndAKeyGoesBack() {
		Phone.store(3, "ACE", 120);
		Phone.choose(game, 4);
		assertEquals(MainCanvas.STATE_SCORES, game.screenState);
		assertEquals("ACE", MainCanvas.playerNames[2]);
		assertEquals(120, game.playerScores[2]);
		Phone.waitFor("the hall tune", () -> SoundManager.hallSound.getState() == Sound.SOUND_PLAYING);
		Phone.press(Phone.UP);
		assertEquals(2, game.screenState);
	}

	@Test
	public void resetScoresEmptiesEveryStoredSlot() {
		Phone.store(1, "BOB", 90);
		Phone.store(2, "SUE", 80);
		assertEquals(90, game.playerScores[0]);
		Phone.choose(game, 5);
		assertEquals(MainCanvas.STATE_SCORES, game.screenState);
		MainCanvas.highScores.loader.loadSlots();
		for (int i = 0; i < 3; i++) {
			assertEquals("***", MainCanvas.playerNames[i]);
			assertEquals(0, game.playerScores[i]);
		}
	}
}
