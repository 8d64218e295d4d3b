/*
 * Dialog button handler that confirms a download: it shows the activity's progress dialog, then
 * runs the activity's download task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1798030.ActionActivity;

final class ConfirmDownloadListener implements
		android.content.DialogInterface.OnClickListener {
	private ActionHolder owner;

	ConfirmDownloadListener(ActionHolder owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		owner.helper.activity.progressDialog.show();
		new Thread(ActionActivity.getDownloadTask(owner.helper.activity))
				.start();
	}
}
