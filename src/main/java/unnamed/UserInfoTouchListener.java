/*
 * A touch anywhere on the account view hides the slide menu; returning false leaves the event to
 * the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.UserInfoActivity;

final class UserInfoTouchListener implements View.OnTouchListener {
	private UserInfoView owner;
	UserInfoTouchListener(UserInfoView webViewHolder, UserInfoActivity activity){
		owner = webViewHolder;
	}
    
    public boolean onTouch(View v, MotionEvent event) {
        owner.activity.menuBar.hideMenu();
        return false;
    }
}
