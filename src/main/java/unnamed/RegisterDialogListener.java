package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1798030.RegActivity;

/**
 * Opens the registration screen and finishes the account screen, so going back does not return
 * here.
 */
final class RegisterDialogListener implements DialogInterface.OnClickListener {
	private LogoutClickListener owner;
	RegisterDialogListener(LogoutClickListener logoutClickListener){
		owner = logoutClickListener;
	}
    public void onClick(DialogInterface dialog, int which) {
    	Intent i = new Intent();
    	i.setClass(owner.owner.activity, RegActivity.class);
 	    owner.owner.activity.startActivity(i);
 	    owner.owner.activity.finish();
    }
}
