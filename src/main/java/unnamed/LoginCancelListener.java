/*
 * Closes the dialog its button belongs to and does nothing more.
 */
package unnamed;

import android.content.DialogInterface;

final class LoginCancelListener implements DialogInterface.OnClickListener {
    LoginCancelListener(LogoutClickListener owner) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
