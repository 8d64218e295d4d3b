/*
 * Builds the account dialog for the options list. It reads the stored user name and says either
 * who is signed in or how to sign in. Its manage button is handled by ManageAccountDialogListener,
 * which is given this panel; cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.ralrotra.client1798030.R;

/** The account row's dialog: shows who is logged in; its button opens account management. */
final class ManageAccountPanel {
    final OptionListAdapter parent;

    ManageAccountPanel(OptionListAdapter parent) {
        this.parent = parent;
    }

    void show() {
        // A missing "username" key and a stored "" both read as "", which means no one is signed
        // in.
        String user = parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
        // Signed in, the message is the user-name label, a full-width colon, then the name; signed
        // out, it is the login hint.
        String message = user.equals("") ? parent.activity.getString(R.string.logout_button_about_login)
                : parent.activity.getString(R.string.user_INFO_TITLE_USERNAME) + "：" + user;
        new AlertDialog.Builder(parent.activity)
                .setTitle(R.string.manage_account)
                .setMessage(message)
                .setPositiveButton(R.string.manage_account, new ManageAccountDialogListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
