/*
 * Shows the password-change request's text result as a long toast on the activity reached through
 * the owning request's form.
 */
package unnamed;

import android.widget.Toast;

final class ChangePasswordResultTask implements Runnable {
    private final ChangePasswordRequestTask owner;
    private final String message;

    ChangePasswordResultTask(ChangePasswordRequestTask owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public void run() {
        Toast.makeText(owner.form.outer.activity, message, Toast.LENGTH_LONG).show();
    }
}
