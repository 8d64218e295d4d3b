/*
 * Shows the load error with Retry, handled by GridRetryListener, and Close, which only dismisses.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1798030.R;

/** A grid page could not be read: an error dialog with Retry. */
final class GridLoadFailureTask implements Runnable {
	final GridLoadTask loadTask;
	private final Exception error;

	GridLoadFailureTask(GridLoadTask loadTask, Exception error) {
		this.loadTask = loadTask;
		this.error = error;
	}

	public final void run() {
		// Skips the dialog when the activity is finishing, since a dialog cannot be shown on a
		// closing window.
		if (loadTask.activity.isFinishing())
			return;
		new AlertDialog.Builder(loadTask.activity).setIcon(R.drawable.dialog_alert_icon).setTitle(R.string.dialog_title)
				.setMessage(ListResultDialog.errorText(loadTask.activity, error))
				.setPositiveButton(R.string.retry, new GridRetryListener(this))
				.setNegativeButton(R.string.dialog_close, null).show();
	}
}
