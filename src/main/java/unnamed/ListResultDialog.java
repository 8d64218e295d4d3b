/*
 * Builds the alert dialogs that list screens show when a load is refused or fails, with retry
 * restarting the load on a new thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;

import cn.ralrotra.client1798030.R;

/** Refusal and error dialogs of the list screens. */
final class ListResultDialog {
	private ListResultDialog() {
	}

	/** The result's action titles, then "retry" unless noRetry, then close. */
	static CharSequence[] labels(Context c, ActionResult r) {
		int n = r.actions.size();
		// Two actions give [a0, a1, retry, close], or [a0, a1, close] when noRetry; close is
		// always last.
		CharSequence[] labels = new CharSequence[n + (r.noRetry ? 1 : 2)];
		for (int i = 0; i < n; i++)
			labels[i] = r.actions.get(i).title;
		if (!r.noRetry)
			labels[n] = c.getString(R.string.retry);
		labels[labels.length - 1] = c.getString(R.string.dialog_close);
		return labels;
	}

	static String errorText(Context c, Exception e) {
		// Falls back to the exception's class name when it has no message.
		return c.getString(R.string.load_error, e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName());
	}

	/** A refusal (r) or an error (e, r null); retry shows the spinner and runs retry on a new thread. */
	static void show(final Activity a, final ActionResult r, Exception e, final ProgressDialog spinner, final Runnable retry) {
		// No dialog is shown for a finishing activity.
		if (a.isFinishing())
			return;
		AlertDialog.Builder b = new AlertDialog.Builder(a).setIcon(R.drawable.dialog_alert_icon);
		if (r == null) {
			b.setTitle(R.string.dialog_title).setMessage(errorText(a, e))
					.setPositiveButton(R.string.retry, (d, w) -> {
						spinner.show();
						new Thread(retry).start();
					}).setNegativeButton(R.string.dialog_close, null);
		} else {
			b.setTitle(r.message).setItems(labels(a, r), (d, w) -> {
				// An index below the action count launches that action; the index just after it is
				// retry unless noRetry; close only dismisses.
				if (w < r.actions.size())
					ActionLauncher.startActionActivity(a, r.actions.get(w));
				else if (w == r.actions.size() && !r.noRetry) {
					spinner.show();
					new Thread(retry).start();
				}
			});
		}
		b.show();
	}
}
