/*
 * Shows the username-change request's text result as a long toast on the host reached through the
 * owning request's form.
 */
package unnamed;

import android.widget.Toast;

final class ChangeUsernameResultTask implements Runnable {
    private final ChangeUsernameRequestTask owner;
    private final String message;

    ChangeUsernameResultTask(ChangeUsernameRequestTask owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public void run() {
        Toast.makeText(owner.form.outer.host, message, Toast.LENGTH_LONG).show();
    }
}
