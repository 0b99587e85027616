import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.lcdui.Command;

import org.junit.Before;
import org.junit.BeforeClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Starts the Darts MIDlet in MicroEmulator the way the phone starts it, once a JVM (a test class),
 * and presses its keys through the emulator's display. Each test begins at the main menu.
 */
public abstract class Phone {
	static final int UP = -1;
	static final int DOWN = -2;
	static final int FIRE = -5;
	static final int RIGHT_SOFT_KEY = -7;

	interface Condition {
		boolean holds();
	}

	static Darts darts;
	static MainCanvas game;

	/** Starts the MIDlet and waits until the splash has handed over to the menu. */
	@BeforeClass
	public static void start() {
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "Darts" });
		darts = (Darts) MIDletBridge.getCurrentMIDlet();
		waitFor("the main menu", () -> darts.game != null && darts.game.screenState == 1
				&& darts.display.getCurrent() == darts.game);
		game = darts.game;
	}

	@Before
	public void backToMenu() {
		if (game.screenState != 1) {
			game.screenState = 2;
		}
		game.menuIndex = 1;
	}

	/** Presses a key and waits until the emulator has handled it. */
	static void press(int keyCode) {
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		display.keyPressed(keyCode);
		display.keyReleased(keyCode);
		AtomicBoolean handled = new AtomicBoolean();
		display.getDisplay().callSerially(() -> handled.set(true));
		waitFor("the key to be handled", () -> handled.get());
	}

	/** Picks the shown screen's command with this label, as its soft key does. */
	static void command(String label) {
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		Vector commands = display.getCurrentUI().getCommandsUI();
		for (int i = 0; i < commands.size(); i++) {
			Command command = ((CommandUI) commands.elementAt(i)).getCommand();
			if (command.getLabel().equals(label)) {
				display.commandAction(command, display.getCurrent());
				return;
			}
		}
		throw new AssertionError("no command " + label + " on the screen");
	}

	/** Moves the menu selection to item (1 is New Game) and picks it. */
	static void choose(int item) {
		for (int i = 0; i < MainCanvas.MENU_ITEMS.length && game.menuIndex != item; i++) {
			press(DOWN);
		}
		press(FIRE);
	}

	/** Stores a record the way Darts.commandAction does after a game, and reloads the table. */
	static void store(int slot, String name, int score) {
		SettingsStore.playerName = name;
		SettingsStore.currentSlot = slot;
		SettingsStore.scoreValue = score;
		SettingsStore.saveSlot();
		MainCanvas.highScores.loader.loadSlots();
	}

	static void waitFor(String what, Condition condition) {
		long end = System.currentTimeMillis() + 60000;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}
}
