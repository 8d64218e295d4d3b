/*
 * Shows the server's message from an update check as a long toast on the adapter's activity;
 * response.result must be set.
 */
package unnamed;

import android.widget.Toast;

final class UpdateResponseRunnable implements Runnable {
    private final UpdateCheckTask owner;
    private final ResponseResult response;

    UpdateResponseRunnable(UpdateCheckTask owner, ResponseResult response) {
        this.owner = owner;
        this.response = response;
    }

    public void run() {
        Toast.makeText(owner.holder.parent.activity, response.result.message, Toast.LENGTH_LONG).show();
    }
}
