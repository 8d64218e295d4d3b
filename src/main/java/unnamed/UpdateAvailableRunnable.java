/*
 * Shows the update dialog with the server's message. Choosing download opens downloadUrl through
 * an ACTION_VIEW intent. It reaches the activity through task.holder.parent and builds a dialog,
 * so it must run on that activity's UI thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client1798030.R;

final class UpdateAvailableRunnable implements Runnable, DialogInterface.OnClickListener {
    private final UpdateCheckTask task;
    private final String message;
    private final String downloadUrl;

    UpdateAvailableRunnable(UpdateCheckTask task, String message, String downloadUrl) {
        this.task = task;
        this.message = message;
        this.downloadUrl = downloadUrl;
    }

    public void run() {
        new AlertDialog.Builder(task.holder.parent.activity)
                .setTitle(R.string.option_update)
                .setMessage(message)
                .setPositiveButton(R.string.update_download, this)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Only the positive button has this listener, so which is not checked. The cancel button has
     * no listener and just closes the dialog.
     */
    public void onClick(DialogInterface dialog, int which) {
        task.holder.parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
    }
}
