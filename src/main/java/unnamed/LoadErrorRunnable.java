/*
 * Shows a load failure that came as an exception in a dialog that cannot be cancelled. The message
 * is the exception's own message, or its toString when that message is null. This one object is
 * both the Runnable posted to the UI thread and the listener for both buttons. Retry shows the
 * activity's progress dialog and starts the activity's loader on a new thread; close finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client1798030.ActionActivity;
import cn.ralrotra.client1798030.R;

/** Loading the list failed (network, bad answer): shows the error; retry reloads, close leaves. */
public final class LoadErrorRunnable implements Runnable, DialogInterface.OnClickListener {
	final ActionLoader loader;
	final Exception error;

	public LoadErrorRunnable(ActionLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public void run() {
		ActionActivity a = loader.activity;
		// No dialog is built for an activity that is already closing; the load result is dropped.
		if (a.isFinishing())
			return;
		new AlertDialog.Builder(a).setTitle(R.string.dialog_title)
				.setMessage(error.getMessage() != null ? error.getMessage() : error.toString()).setCancelable(false)
				.setPositiveButton(R.string.action_retry, this).setNegativeButton(R.string.dialog_close, this).show();
	}

	public void onClick(DialogInterface dialog, int which) {
		ActionActivity a = loader.activity;
		if (which == DialogInterface.BUTTON_POSITIVE) {
			a.progressDialog.show();
			// The loader comes from the activity itself, and each retry runs on a fresh thread.
			new Thread(ActionActivity.getLoader(a)).start();
		} else {
			a.finish();
		}
	}
}
