/*
 * Click handler for the account screen's logout button. A non-empty login string means the user is
 * logged in, so it asks whether to log out; an empty string instead offers login, register or
 * cancel. Each dialog button gets its own listener, and each listener holds this instance.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.UserInfoActivity;

final class LogoutClickListener implements View.OnClickListener {
	/**
	 * The dialog listeners read this field to reach the activity as owner.owner.activity.
	 */
	final UserInfoView owner;
	private String loginString;
	LogoutClickListener(UserInfoView userInfoView, UserInfoActivity activity, String loginstr){
		owner = userInfoView;
		loginString = loginstr;
	}
    
    public void onClick(View v) {
    	// loginString is fixed when the listener is built, so this branch follows the stored state
    	// at that moment, not at click time.
    	if(!loginString.equals("")){
            new android.app.AlertDialog.Builder(owner.activity)
            .setIcon(R.drawable.icon)
            .setTitle(R.string.relogin_dialog_title)
            .setMessage(R.string.logout_valid_relogin)
            .setPositiveButton(R.string.relogin_button_yes, new LogoutConfirmListener(this))
            .setNegativeButton(R.string.relogin_button_no, new LogoutCancelListener(this))
            .show();
    	}else{
    		new android.app.AlertDialog.Builder(owner.activity)
	        .setIcon(R.drawable.icon)
	        .setTitle(R.string.relogin_dialog_title)
	        .setMessage(owner.activity.getString(R.string.logout_button_about_login))
	        .setPositiveButton(R.string.logout_button_for_login_zt, new LoginDialogListener(this))
	        .setNeutralButton(R.string.logout_button_for_register, new RegisterDialogListener(this))
	        .setNegativeButton(R.string.logout_button_for_cancel, new LoginCancelListener(this))
	        .show();
    	}
    }
}
