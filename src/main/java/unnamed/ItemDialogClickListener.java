/*
 * Handles a choice in a result dialog whose first entries are the result's actions, followed by an
 * optional retry entry.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1798030.ContentShowActivity;

public final class ItemDialogClickListener implements
		android.content.DialogInterface.OnClickListener {
	private ContentShowActivity activity;
	private ActionResult result;
	private CharSequence[] items;

	public ItemDialogClickListener(ContentShowActivity activity,ActionResult result,CharSequence[] items)	{
		this.activity = activity;
		this.result=result;
		this.items=items;
	    }

	public final void onClick(DialogInterface dialog, int which) {
		// With two actions, indexes 0 and 1 launch those actions. Index 2 reruns loadRunnable on a
		// new thread unless noRetry is set, and any higher index does nothing.
		if (which < result.actions.size()) {
			ActionItem item = result.actions.get(which);
			ActionLauncher.startActionActivity(activity, item);
		} else {
			if ((which == result.actions.size()) && (result.noRetry == false))
			{
				new Thread(activity.loadRunnable).start();
			}
		}
	}
}
