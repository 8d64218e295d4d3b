/*
 * Shows a failed update check as a long toast on the adapter's activity.
 */
package unnamed;

import android.widget.Toast;

final class UpdateExceptionRunnable implements Runnable {
    private final UpdateCheckTask owner;
    private final Exception error;

    UpdateExceptionRunnable(UpdateCheckTask owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    public void run() {
        // Falls back to toString when the exception has no message, so the toast still shows the
        // exception class.
        Toast.makeText(owner.holder.parent.activity, error.getMessage() != null ? error.getMessage() : error.toString(), Toast.LENGTH_LONG).show();
    }
}
