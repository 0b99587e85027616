/*
 * The MIDlet: it shows the splash canvas at start, and startGame builds the game canvas and the
 * thread that repaints it. It also runs two side flows whose commands and results come back here.
 * One is the high score entry form, which saves through SettingsStore. The other is the exit
 * confirmation dialog, whose answer arrives through DialogListener.
 */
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

	/**
	 * Called by the splash timer task once the splash is ready; the started thread repaints the
	 * splash or the game, whichever is active.
	 */
	public void startGame() {
		game = new MainCanvas(this);
		gameThread = new GameRepaintThread(game);
		gameThread.start();
	}

	protected void startApp() {
		display.setCurrent(splash);
	}

	/**
	 * Command.BACK is the type of the Save command on the high score form. A press outside the
	 * high score table saves and shows the table; a press while in it resets the board and returns
	 * to screenState 2.
	 */
	public void commandAction(Command command, Displayable _displayable) {
		if (command.getCommandType() == Command.BACK) {
			if (game.screenState == MainCanvas.STATE_TABLE) {
				game.inGame = false;
				DartBoard.level = 0;
				game.board.reset();
				game.menuIndex = 1;
				game.screenState = 2;
			} else {
				// The name, slot and score must sit in the SettingsStore statics before saveSlot
				// reads them, and loadSlots then reloads the table shown from storage.
				SettingsStore.playerName = nameField.getString();
				
				SettingsStore.currentSlot = game.getSelectedLevel();

				SettingsStore.scoreValue = DartBoard.totalScore;
				SettingsStore.saveSlot();
				
				MainCanvas.highScores.loader.loadSlots();
				// Clearing entryRedraws and switching to STATE_TABLE shows the refreshed table on
				// the game canvas.
				game.entryRedraws = 0;
				game.screenState = MainCanvas.STATE_TABLE;

			}
		}

		// Both branches, and any other command type, end back on the game canvas.
		display.setCurrent(game);
		System.gc();
	}

	public void showHighScoreForm() {
		highScoreForm = new Form("    High Score    ");
		highScoreForm.append("Please Enter Name");
		// Names are at most 3 characters.
		nameField = new TextField("", "" , 3 , TextField.ANY);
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
		// Results from any other controller are ignored.
		if (controller == exitDialog) {
			// Any result other than Yes returns to the game.
			if (result == ConfirmDialog.OPTION_YES) {
				// destroyApp is called directly before notifyDestroyed because the platform does
				// not call it when a MIDlet ends itself.
				destroyApp(true);
				this.notifyDestroyed();
			} else {
				display.setCurrent(game);
			}
		}
	}

}
