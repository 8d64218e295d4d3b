/*
 * Back button of the account screen; a click finishes the activity held by its UserInfoView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.UserInfoActivity;

final class UserInfoBackListener implements View.OnClickListener {
	private UserInfoView owner;
	UserInfoBackListener(UserInfoView webViewHolder, UserInfoActivity activity){
		owner = webViewHolder;
	}
    
    public void onClick(View v) {
    	owner.activity.finish();
    }
}
