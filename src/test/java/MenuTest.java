/*
 * Each test starts at the main menu with item 1 selected, works the menu by Phone's key presses,
 * then checks MainCanvas's fields, the static level and sound switch, the record store and the
 * stubbed tunes.
 */
import static org.junit.Assert.*;

import com.nokia.mid.sound.Sound;

import org.junit.Test;

/**
 * The start and the main menu's items but New Game, through the running MIDlet.
 */
public class MenuTest extends Phone {
	@Test
	public void startLoadsBehindTheSplashThenShowsTheMenuWithItsTune() {
		// loadProgress reaching loadSteps means each of the constructor's load steps ran before
		// the menu showed.
		assertEquals(MainCanvas.loadSteps, MainCanvas.loadProgress);
		assertNull("the splash is left", darts.splash);
		assertTrue(game.initialized);
		assertTrue("sound is on at a first start", MainCanvas.soundOn);
		waitFor("the menu tune", () -> SoundManager.bgSound.getState() == Sound.SOUND_PLAYING);
	}

	@Test
	public void upAndDownMoveTheSelectionRoundTheItems() {
		// DOWN takes 1 to 2; UP twice goes to 1 then wraps to 6; DOWN from 6 gives 6 % 6 + 1, back
		// to 1.
		press(DOWN);
		assertEquals(2, game.menuIndex);
		press(UP);
		press(UP);
		assertEquals(6, game.menuIndex);
		press(DOWN);
		assertEquals(1, game.menuIndex);
	}

	@Test
	public void levelGoesRoundTheThreeLevels() {
		assertEquals(1, game.getSelectedLevel());
		// Picking Level moves index 0 to 1; the selection stays on the item, so FIRE goes to 2,
		// then wraps to 0.
		choose(2);
		assertEquals(1, DartBoard.level);
		press(FIRE);
		assertEquals(3, game.getSelectedLevel());
		press(FIRE);
		assertEquals(0, DartBoard.level);
	}

	@Test
	public void soundSwitchIsSavedAndReadBackAtTheNextStart() {
		choose(3);
		assertFalse(MainCanvas.soundOn);
		assertTrue("switching off stops the tune", SoundManager.bgSound.getState() != Sound.SOUND_PLAYING);
		MainCanvas.soundOn = true;
		// soundOn is set against the saved value before loadSetting, so the check proves it was
		// read from the store.
		MainCanvas.highScores.loadSetting();
		assertFalse(MainCanvas.soundOn);

		press(FIRE);
		assertTrue(MainCanvas.soundOn);
		MainCanvas.soundOn = false;
		MainCanvas.highScores.loadSetting();
		assertTrue(MainCanvas.soundOn);
		waitFor("the menu tune", () -> SoundManager.bgSound.getState() == Sound.SOUND_PLAYING);
	}

	@Test
	public void highScoresShowsEachLevelsRecordAndAKeyGoesBack() {
		store(3, "ACE", 120);
		choose(4);
		assertEquals(MainCanvas.STATE_SCORES, game.screenState);
		assertEquals("ACE", MainCanvas.playerNames[2]);
		assertEquals(120, game.playerScores[2]);
		waitFor("the hall tune", () -> SoundManager.hallSound.getState() == Sound.SOUND_PLAYING);
		press(UP);
		assertEquals(2, game.screenState);
	}

	@Test
	public void resetScoresEmptiesEveryStoredSlot() {
		store(1, "BOB", 90);
		store(2, "SUE", 80);
		assertEquals(90, game.playerScores[0]);
		choose(5);
		assertEquals(MainCanvas.STATE_SCORES, game.screenState);
		// Emptied slots read back as *** with a score of 0.
		MainCanvas.highScores.loader.loadSlots();
		for (int i = 0; i < 3; i++) {
			assertEquals("***", MainCanvas.playerNames[i]);
			assertEquals(0, game.playerScores[i]);
		}
	}
}
