/*
 * A touch on the account screen's title bar hides the slide menu and returns false, so the title
 * bar still receives the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.UserInfoActivity;

final class UserInfoTitleTouchListener implements View.OnTouchListener {
	private UserInfoView owner;
	UserInfoTitleTouchListener(UserInfoView webViewHolder,  UserInfoActivity activity){
		owner = webViewHolder;
	}
    
    public boolean onTouch(View v, MotionEvent event) {
        owner.activity.menuBar.hideMenu();
        return false;
    }
}
