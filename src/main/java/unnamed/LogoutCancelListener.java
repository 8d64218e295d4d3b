/*
 * Closes the dialog its button belongs to and does nothing more.
 */
package unnamed;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {
    LogoutCancelListener(LogoutClickListener owner) {
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
