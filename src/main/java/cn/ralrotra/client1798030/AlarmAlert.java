/*
 * Rebuilds a new-content record from the notification's intent extras and shows its text in a
 * dialog. The open button goes to AlarmOpenListener and the dismiss button to
 * AlarmDismissListener. Missing numeric extras become 0, and a missing NewContent becomes an empty
 * string, so the dialog message is never null. Cancelling the dialog finishes the activity, so no
 * empty screen is left behind.
 */
package cn.ralrotra.client1798030;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmOpenListener;
import unnamed.NewContentItem;

/** Opened by the new-content notification: shows the text, offers to open the app. */
public class AlarmAlert extends Activity implements DialogInterface.OnCancelListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        NewContentItem item = new NewContentItem();
        item.scid = intent.getIntExtra("SCID", 0);
        item.softId = intent.getIntExtra("SoftID", 0);
        item.newLastId = intent.getLongExtra("NewLastID", 0);
        item.newContent = intent.getStringExtra("NewContent") == null ? "" : intent.getStringExtra("NewContent");
        item.zhuiType = intent.getIntExtra("ZhuiType", 0);
        item.zhuiId = intent.getIntExtra("ZhuiID", 0);
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.icon_for_notice)
                .setTitle(R.string.newcontentmessage)
                .setMessage(item.newContent)
                .setPositiveButton(R.string.alarm_open, new AlarmOpenListener(this, item))
                .setNegativeButton(R.string.alarm_dismiss, new AlarmDismissListener(this))
                .setOnCancelListener(this)
                .show();
    }

    public void onCancel(DialogInterface dialog) {
        finish();
    }
}
