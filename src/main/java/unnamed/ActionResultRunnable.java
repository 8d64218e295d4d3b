/*
 * Shows the outcome of an ActionThread request on screen. When there are no follow-up actions, it
 * shows an alert with the server message and a close button whose listener acts on success.
 * Otherwise it opens AlertDialogActivity for a result and passes the message, the status and only
 * the first follow-up action.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.AlertDialogActivity;

import java.io.Serializable;

final class ActionResultRunnable implements Runnable {
	final ActionThread actionThread;
	final ActionResponse result;
	
	ActionResultRunnable(final ActionThread thread, final ActionResponse response) {
		actionThread = thread;
		result = response;
	}
	
	@Override
	public final void run() {
		// A null action list and an empty one both take the alert path.
		if (result.actionResult.actions == null || result.actionResult.actions.size() <= 0) {
			new AlertDialog.Builder(actionThread.activity)
					.setIcon(R.drawable.dialog_alert_icon)
					.setTitle(R.string.dialog_title)
					.setMessage(result.actionResult.message)
					.setNegativeButton(R.string.dialog_close,
							new ResultDialogClickListener(this))
					.show();
		} else {
			Intent intent = new Intent(actionThread.activity,
					AlertDialogActivity.class);
			intent.putExtra("ReturnCode", result.actionResult.message);
			intent.putExtra("Status", result.actionResult.success);
			intent.putExtra("UIControl",
					result.actionResult.actions.get(0).uiControl);
			intent.putExtra("ActionItem", (Serializable) result.actionResult.actions.get(0));

			actionThread.activity.startActivityForResult(intent,
					60234);
		}
	}
}
