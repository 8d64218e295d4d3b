/*
 * Close button handler for the result alert shown by ActionResultRunnable. It acts only when the
 * request succeeded, and the original item's uiControl picks what follows: 1 finishes the
 * activity, 6 sets result code 2 and then finishes, 7 brings main to the top with CLEAR_TOP and
 * SINGLE_TOP, and 8 does the same with RELOAD set. On failure, or for any other value, nothing
 * happens beyond the dialog closing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1798030.main;

final class ResultDialogClickListener implements
		android.content.DialogInterface.OnClickListener {
	private ActionResultRunnable resultRunnable;

	ResultDialogClickListener(final ActionResultRunnable runnable) {
		resultRunnable = runnable;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		if (resultRunnable.result.actionResult.success) {
			switch (resultRunnable.actionThread.actionItem.uiControl) {
			case 1:
				resultRunnable.actionThread.activity.finish();
				break;
			case 6:
				resultRunnable.actionThread.activity.setResult(2);
				resultRunnable.actionThread.activity.finish();
				break;

			case 7:
				Intent intent = new Intent(resultRunnable.actionThread.activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				resultRunnable.actionThread.activity.startActivity(intent);
				break;
			case 8:
				intent = new Intent(resultRunnable.actionThread.activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("RELOAD", true);
				resultRunnable.actionThread.activity.startActivity(intent);
				break;
			}
		}
	}
}
