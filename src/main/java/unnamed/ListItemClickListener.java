/*
 * Closes a chooser and launches the tapped action; the labels are not kept.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/** Chooser entry: runs the action at that position; the last entry (cancel) only closes. */
public final class ListItemClickListener implements DialogInterface.OnClickListener {
	private final Activity activity;
	private final ArrayList actions;

	public ListItemClickListener(CharSequence[] labels, Activity activity, ArrayList actions) {
		this.activity = activity;
		this.actions = actions;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Indexes outside the action list, such as the cancel entry at actions.size() or negative
		// button codes, only close the dialog.
		if (which >= 0 && which < actions.size())
			ActionLauncher.startActionActivity(activity, (ActionItem) actions.get(which));
	}
}
