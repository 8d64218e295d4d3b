/*
 * Ends the load by hiding the spinner and clearing loading, then lists the refusal's choices under
 * the server's message.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1798030.R;

/** The server refused the page: its message, then its actions, "retry" unless noRetry, and close. */
final class GridMessageTask implements Runnable {
	final GridLoadTask loadTask;
	private final ActionResult result;
	private final String message;

	GridMessageTask(GridLoadTask loadTask, ActionResult result, String message) {
		this.loadTask = loadTask;
		this.result = result;
		this.message = message;
	}

	public final void run() {
		// The reset comes before the finishing check, so the load state is cleared even when no
		// dialog follows.
		loadTask.activity.progressDialog.dismiss();
		loadTask.activity.loading = false;
		if (loadTask.activity.isFinishing())
			return;
		CharSequence[] labels = ListResultDialog.labels(loadTask.activity, result);
		// The same labels array goes to the listener, so a tap's index maps back to an action,
		// retry or close.
		new AlertDialog.Builder(loadTask.activity).setIcon(R.drawable.dialog_alert_icon).setTitle(message)
				.setItems(labels, new GalleryDialogClickListener(loadTask.activity, result, labels)).show();
	}
}
