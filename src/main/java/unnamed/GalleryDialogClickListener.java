/*
 * Handles a choice in a dialog on the grid screen. Indexes below the action count launch that
 * action, and the index just after them starts loading again unless the result sets noRetry.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1798030.CListGridActivity;

public final class GalleryDialogClickListener implements DialogInterface.OnClickListener{
	private CListGridActivity activity;
	private ActionResult page;
	private CharSequence[] vals;
	
	public GalleryDialogClickListener(CListGridActivity instance, ActionResult result, CharSequence[] values) {
		activity = instance;
		page = result;
		vals = values;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// With three actions, indexes 0 to 2 launch actions, index 3 reloads when noRetry is
		// false, and any other index does nothing.
		if(which < page.actions.size()) {
			ActionItem item = page.actions.get(which);
			ActionLauncher.startActionActivity(activity, item);
		} else if(which == page.actions.size() && !page.noRetry) {
			// 重新加载
			new Thread(CListGridActivity.getLoadTask(activity)).start();
		}
	}
}
