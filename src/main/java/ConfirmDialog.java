/*
 * A yes/no confirmation screen: a Form holding the message and two commands, with this object as
 * its own command listener. Each press becomes OPTION_YES or OPTION_NO through the inherited
 * dismiss, which restores the earlier screen and then tells the listener.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class ConfirmDialog extends ScreenController implements CommandListener {
    public static final int OPTION_YES = 0;
    public static final int OPTION_NO = 1;

    protected Form form;
    protected Command yesCommand;
    protected Command noCommand;

    public ConfirmDialog(Display display, String message) {
        // Passing null title and labels lets the other constructor fill in the defaults, so this
        // shows the message with Yes and No.
        this(display, message, null, null, null);
    }

    public ConfirmDialog(Display display, String message, String title,
                        String yesLabel, String noLabel) {
        super(display);
        
        
        
        // Null labels and a null message fall back to defaults, so the Command and Form calls
        // below always get non-null text.
        if (yesLabel == null)
        {
        	yesLabel = "Yes";  
        }
        
        if (noLabel == null)
        {
        	noLabel = "No";
        }
        
        if (message == null)
        {
        	message = "";
        }

        yesCommand = new Command(yesLabel, Command.OK, 1);
        noCommand = new Command(noLabel, Command.CANCEL, 1);

        form = new Form(title);
        form.setCommandListener(this);
        form.addCommand(yesCommand);
        form.addCommand(noCommand);
        form.append(message);
    }

    public void commandAction(Command command, Displayable displayable) {
        // Commands are matched by identity against the two built here, and any other command is
        // ignored.
        if (command == yesCommand) {
        	
            dismiss(OPTION_YES);
            return;
        }

        if (command == noCommand) {
            dismiss(OPTION_NO);
            return;
        }
    }

    protected Displayable getScreen() {
        return form;
    }
}
