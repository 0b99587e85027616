/*
 * Base for modal screens. show remembers the screen it replaces and displays the subclass's
 * getScreen. dismiss puts back the remembered screen, or a blank Form if none was remembered, and
 * then passes the result to the listener. show has to come first, since dismiss does nothing
 * unless this screen is current.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public abstract class ScreenController {
    protected Display display;
    protected DialogListener listener;
    protected Displayable previous;

    protected ScreenController(Display display) {
        this.display = display;
    }

    protected abstract Displayable getScreen();

    public void dismiss(int result) {
        // Only act while this dialog is on screen
        if (display.getCurrent() != getScreen()) {
            return;
        }

        // A screen remembered as null, such as when nothing was current at show, gets a blank Form
        // instead.
        if (previous != null) {
            // Back to previous screen
            display.setCurrent(previous);
        } else {
            // Clear dialog screen
            display.setCurrent(new Form(""));
        }

        // The listener runs after the screen switch, so a listener that sets another screen
        // overrides the restore.
        if (listener != null) {
            listener.onDialogResult(this, result);
        }
    }

    public void show() {
        Displayable current = display.getCurrent();
        Displayable screen = getScreen();

        // Showing a screen that is already current leaves previous unchanged, so dismiss still
        // returns to the one before.
        if (current != screen) {
            previous = current;
            display.setCurrent(screen);
        }
    }

    public DialogListener getListener() {
        return listener;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

}
