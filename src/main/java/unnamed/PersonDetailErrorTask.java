/*
 * Shows why a person page failed to load, using the load_error text with the exception's message.
 * Retry goes through RetryDialogListener, which is given this task and so reaches the loader;
 * cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1798030.R;

/** The page could not be loaded: says why and offers to retry. */
final class PersonDetailErrorTask implements Runnable {
	final PersonDetailLoader loader;
	private final Exception exception;

	PersonDetailErrorTask(PersonDetailLoader loader, Exception exception) {
		this.loader = loader;
		this.exception = exception;
	}

	public void run() {
		// A null exception message is formatted into the text as "null".
		new AlertDialog.Builder(loader.activity).setTitle(R.string.dialog_title)
				.setMessage(loader.activity.getString(R.string.load_error, exception.getMessage()))
				.setPositiveButton(R.string.retry, new RetryDialogListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
