/*
 * Shows a list load that the server answered but refused, using the result's message in a dialog
 * that cannot be cancelled. Which buttons appear depends on the result. Close is always there.
 * Retry appears only when noRetry is false. Choose appears only when the result lists at least one
 * action. As the listener for every button, this object maps positive to a reload on a new thread,
 * neutral to the action chooser and any other button to finishing the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client1798030.ActionActivity;
import cn.ralrotra.client1798030.R;

/**
 * The server refused the list: shows its message; retry (unless noRetry) reloads, the server's
 * follow-up actions open the chooser, close leaves the screen.
 */
public final class LoadFailedRunnable implements Runnable, DialogInterface.OnClickListener {
	final ActionLoader loader;
	final ActionResult result;

	public LoadFailedRunnable(ActionLoader loader, ActionResult result) {
		this.loader = loader;
		this.result = result;
	}

	public void run() {
		ActionActivity a = loader.activity;
		if (a.isFinishing())
			return;
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(R.string.dialog_title).setMessage(result.message)
				.setCancelable(false).setNegativeButton(R.string.dialog_close, this);
		// When noRetry is true the dialog offers only close, plus the chooser if there are
		// actions.
		if (!result.noRetry)
			b.setPositiveButton(R.string.action_retry, this);
		// A null list and an empty list both leave out the neutral button, so onClick never gets a
		// chooser with no actions.
		if (result.actions != null && result.actions.size() > 0)
			b.setNeutralButton(R.string.choose_action, this);
		b.show();
	}

	public void onClick(DialogInterface dialog, int which) {
		ActionActivity a = loader.activity;
		if (which == DialogInterface.BUTTON_POSITIVE) {
			a.progressDialog.show();
			new Thread(ActionActivity.getLoader(a)).start();
		} else if (which == DialogInterface.BUTTON_NEUTRAL) {
			ActionLauncher.showActionChooser(a, result.actions);
		} else {
			a.finish();
		}
	}
}
