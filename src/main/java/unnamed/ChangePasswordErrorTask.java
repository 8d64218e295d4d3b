/*
 * Shows a failed password change as a long toast on the owning form's activity, using the
 * exception's message or, if that is null, its toString.
 */
package unnamed;

import android.widget.Toast;

final class ChangePasswordErrorTask implements Runnable {
    private final ChangePasswordRequestTask owner;
    private final Exception error;

    ChangePasswordErrorTask(ChangePasswordRequestTask owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    public void run() {
        Toast.makeText(owner.form.outer.activity, error.getMessage() != null ? error.getMessage() : error.toString(), Toast.LENGTH_LONG).show();
    }
}
