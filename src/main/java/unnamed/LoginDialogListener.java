/*
 * Positive button of the not-logged-in dialog built in LogoutClickListener: opens the login screen
 * and finishes the account screen, which it reaches as owner.owner.activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1798030.LoginActivity;

final class LoginDialogListener implements DialogInterface.OnClickListener {
	private LogoutClickListener owner;
	LoginDialogListener(LogoutClickListener logoutClickListener){
		owner = logoutClickListener;
	}
    public void onClick(DialogInterface dialog, int which) {
    	Intent i = new Intent();
    	i.setClass(owner.owner.activity, LoginActivity.class);
 	    owner.owner.activity.startActivity(i);
 	    owner.owner.activity.finish();
    }
}
