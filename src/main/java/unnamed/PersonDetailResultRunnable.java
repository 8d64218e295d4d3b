/*
 * Runs on the UI thread after the server refuses a person page. It clears the activity's loading
 * state, closes its progress dialog, then lists the result's action titles in a dialog titled with
 * the server's message. Unless noRetry is set, a last entry loads again.
 * PersonDetailDialogClickListener gets the same items array and maps each tapped index back to an
 * action or to the extra entry.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1798030.PersonDetailPageActivity;
import cn.ralrotra.client1798030.R;

/**
 * The server refused the page: ends the load and shows its message with the result's actions and,
 * unless everything is loaded, a last entry that loads again.
 */
final class PersonDetailResultRunnable implements Runnable {
	private final PersonDetailLoader loader;
	private final ActionResult result;

	PersonDetailResultRunnable(PersonDetailLoader loader, ActionResult result) {
		this.loader = loader;
		this.result = result;
	}

	public void run() {
		PersonDetailPageActivity a = loader.activity;
		// The loading flag is cleared before the dialog, so the page is no longer marked busy
		// while the dialog is open.
		PersonDetailPageActivity.setLoading(a, false);
		PersonDetailPageActivity.getProgressDialog(a).dismiss();
		int n = result.actions.size();
		// Worked example: two actions with noRetry false give three entries, and the last one,
		// index 2, is the load-again text.
		CharSequence[] items = new CharSequence[result.noRetry ? n : n + 1];
		for (int i = 0; i < n; i++)
			items[i] = result.actions.get(i).title;
		if (!result.noRetry)
			items[n] = a.getString(R.string.person_more);
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(result.message)
				.setNegativeButton(R.string.cancel, null);
		// With no actions and noRetry true the array is empty, so the dialog shows only the
		// message and cancel.
		if (items.length > 0)
			b.setItems(items, new PersonDetailDialogClickListener(a, result, items));
		b.show();
	}
}
