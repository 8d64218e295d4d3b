/*
 * Finishes the AlarmAlert activity when its dialog button is pressed; the dialog and the button
 * index are not read.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1798030.AlarmAlert;

public final class AlarmDismissListener implements
		android.content.DialogInterface.OnClickListener {
	private AlarmAlert alert;

	public AlarmDismissListener(final AlarmAlert alarmAlert) {
		alert = alarmAlert;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		alert.finish();
	}
}
