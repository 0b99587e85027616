import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class Darts extends MIDlet implements CommandListener, DialogListener {
	public MainCanvas game;
	public Display display;
	public SplashCanvas splash;
	private ConfirmDialog exitDialog;
	private Command saveCommand;
	TextField nameField;
	private Form highScoreForm;
	private GameRepaintThread gameThread;
	private static final int ONE = 1;

	public Darts() {
		display = Display.getDisplay(this);
		splash = new SplashCanvas(this);
	}

	public void startGame() {
		game = new MainCanvas(this);
		gameThread = new GameRepaintThread(game);
		gameThread.start();
	}

	protected void startApp() {
		display.setCurrent(splash);
	}

	/**
	 * Command type 2 is Command.BACK, the type of the Save command on the high score form. A press
	 * outside screenState 199 saves and sets 199; a press while in 199 resets the board and
	 * returns to screenState 2.
	 */
	public void commandAction(Command command, Displayable _displayable) {
		if (command.getCommandType() == 2) {
			if (game.screenState == 199) {
				game.inGame = false;
				DartBoard.level = 0;
				game.board.reset();
				game.menuIndex = 1;
				game.screenState = 2;
			} else {
				// saveSlot reads these static fields, so they must all be set before it runs;
				// loadSlots then refreshes the shown table.
				SettingsStore.playerName = nameField.getString();
				
				SettingsStore.currentSlot = game.getSelectedLevel();

				SettingsStore.scoreValue = DartBoard.totalScore;
				SettingsStore.saveSlot();
				
				MainCanvas.highScores.loader.loadSlots();
				game.entryRedraws = 0;
				game.screenState = 199;

			}
		}

		display.setCurrent(game);
		System.gc();
	}

	public void showHighScoreForm() {
		highScoreForm = new Form("    High Score    ");
		highScoreForm.append("Please Enter Name");
		// Names are at most 3 characters; constraint 0 accepts any text.
		nameField = new TextField("", "" , 3 , 0);
		highScoreForm.append(nameField);
		
		saveCommand = new Command("Save", Command.BACK, 1);
		highScoreForm.addCommand(saveCommand);
		
		highScoreForm.setCommandListener(this);
		
		display.setCurrent(highScoreForm);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		System.gc();
		display.setCurrent(null);
	}

	public void showExitDialog() {
		exitDialog = new ConfirmDialog(display, "Do you want to exit?");
		exitDialog.setListener(this);
		exitDialog.show();
	}

	public void onDialogResult(ScreenController controller, int result) {
		if (controller == exitDialog) {
			// Result 0 is ConfirmDialog.OPTION_YES; any other result returns to the game.
			if (result == 0) {
				destroyApp(true);
				this.notifyDestroyed();
			} else {
				display.setCurrent(game);
			}
		}
	}

}
