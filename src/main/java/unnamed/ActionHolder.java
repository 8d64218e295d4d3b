/*
 * Click handler of a download row: the tapped item is stored on the activity, and a confirmation
 * dialog naming the item's title is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1798030.R;

/** A download row: a tap asks to confirm, then ConfirmDownloadListener starts the download. */
public final class ActionHolder implements View.OnClickListener {
	final ActionListAdapter helper;
	final ActionItem item;

	ActionHolder(ActionListAdapter helper, ActionItem item) {
		this.helper = helper;
		this.item = item;
	}

	public void onClick(View v) {
		// Set before the dialog and not cleared on Cancel, so downloadItem always holds the last
		// download row tapped.
		helper.activity.downloadItem = item;
		new AlertDialog.Builder(helper.activity).setTitle(R.string.dialog_title)
				.setMessage(helper.activity.getString(cn.ralrotra.client1798030.R.string.action_download_confirm, item.title))
				.setPositiveButton(android.R.string.ok, new ConfirmDownloadListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
