import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {
	@Test
	public void exitAsksFirstThenNoReturnsAndYesEndsTheMidlet() {
		Darts darts = Phone.start();
		Phone.press(Phone.RIGHT_SOFT_KEY);
		Phone.waitFor("the exit dialog", () -> darts.display.getCurrent() instanceof Form);
		Phone.command("No");
		Phone.waitFor("the game again", () -> darts.display.getCurrent() == darts.game);

		Phone.choose(darts.game, 6);
		Phone.waitFor("the exit dialog", () -> darts.display.getCurrent() instanceof Form);
		Phone.command("Yes");
		Phone.waitFor("the MIDlet to end", () -> MIDletBridge.getCurrentMIDlet() != darts);
	}
}
