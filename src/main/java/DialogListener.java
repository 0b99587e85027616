/**
 * Told by a ScreenController which option closed it.
 */
public interface DialogListener {
	void onDialogResult(ScreenController controller, int result);
}
