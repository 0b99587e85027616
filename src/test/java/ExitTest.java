/*
 * Checks both ways out of the game: the right soft key and menu item 6 each open the exit Form,
 * where No returns to the game canvas and Yes ends the MIDlet.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends Phone {
	@Test
	public void exitAsksFirstThenNoReturnsAndYesEndsTheMidlet() {
		press(RIGHT_SOFT_KEY);
		waitFor("the exit dialog", () -> darts.display.getCurrent() instanceof Form);
		command("No");
		waitFor("the game again", () -> darts.display.getCurrent() == game);

		choose(6);
		waitFor("the exit dialog", () -> darts.display.getCurrent() instanceof Form);
		command("Yes");
		waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != darts);
	}
}
