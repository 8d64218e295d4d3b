/*
 * Toasts a failed login's error on the activity reached through the owning LoginRunnable's submit
 * listener. The exception's toString is used when its message is null.
 */
package unnamed;

import android.widget.Toast;

final class LoginErrorRunnable implements Runnable {
    private final LoginRunnable owner;
    private final Exception error;

    LoginErrorRunnable(LoginRunnable owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    public void run() {
        Toast.makeText(owner.submitListener.layout.activity, error.getMessage() != null ? error.getMessage() : error.toString(), Toast.LENGTH_LONG).show();
    }
}
