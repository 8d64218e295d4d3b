/*
 * Toasts the server's result message for a finished login on the activity reached through
 * LoginRunnable's submit listener.
 */
package unnamed;

import android.widget.Toast;

final class LoginResultRunnable implements Runnable {
    private final LoginRunnable owner;
    private final LoginResponse response;

    LoginResultRunnable(LoginRunnable owner, LoginResponse response) {
        this.owner = owner;
        this.response = response;
    }

    public void run() {
        Toast.makeText(owner.submitListener.layout.activity, response.result.message, Toast.LENGTH_LONG).show();
    }
}
