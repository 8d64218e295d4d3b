/*
 * Runnable that creates and shows a dialog from the held builder when run; the activity argument
 * is not stored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1798030.ContentShowActivity;

public final class DialogShowTask implements Runnable {
	private AlertDialog.Builder builder;

	public DialogShowTask(ContentShowActivity activity,
			AlertDialog.Builder builder) {
		this.builder = builder;
	}

	public final void run() {
		builder.create().show();
	}
}
