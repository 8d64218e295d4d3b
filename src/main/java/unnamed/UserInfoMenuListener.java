/*
 * Menu button of the account screen; each click toggles the activity's slide menu open or closed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.UserInfoActivity;

final class UserInfoMenuListener implements View.OnClickListener {
	private UserInfoView owner;
	UserInfoMenuListener(UserInfoView webViewHolder, UserInfoActivity activity){
		owner = webViewHolder;
	}
    
    public void onClick(View v) {
    	owner.activity.menuBar.toggleMenu();
    }
}
