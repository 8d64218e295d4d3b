/*
 * Dialog button handler that opens the main activity from an alarm alert, passes along the
 * new-content details and then closes the alert.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client1798030.AlarmAlert;
import cn.ralrotra.client1798030.main;

public final class AlarmOpenListener implements
		android.content.DialogInterface.OnClickListener {
	private AlarmAlert alert;
	private NewContentItem info;

	public AlarmOpenListener(final AlarmAlert alarmAlert, final NewContentItem newInfo) {
		alert = alarmAlert;
		info = newInfo;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		Intent intent = new Intent(alert, main.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Each NewContentItem field is copied into the bundle under its own key, so main receives
		// plain values rather than the item itself.
		Bundle bundle = new Bundle();
		bundle.putInt("SCID", info.scid);
		bundle.putInt("SoftID", info.softId);
		bundle.putLong("NewLastID", info.newLastId);
		bundle.putString("NewContent", info.newContent);
		bundle.putInt("ZhuiType", info.zhuiType);
		bundle.putInt("ZhuiID", info.zhuiId);
		intent.putExtras(bundle);
		alert.startActivity(intent);

		alert.finish();
	}
}
