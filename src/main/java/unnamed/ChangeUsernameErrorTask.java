/*
 * Shows a failed username change as a long toast on the form's host, falling back to the
 * exception's toString when its message is null.
 */
package unnamed;

import android.widget.Toast;

final class ChangeUsernameErrorTask implements Runnable {
    private final ChangeUsernameRequestTask owner;
    private final Exception error;

    ChangeUsernameErrorTask(ChangeUsernameRequestTask owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    public void run() {
        Toast.makeText(owner.form.outer.host, error.getMessage() != null ? error.getMessage() : error.toString(), Toast.LENGTH_LONG).show();
    }
}
