/*
 * Touch handler for the login screen body that hides the activity's menuBar on any touch. It
 * returns false so the touch carries on to other handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.LoginActivity;

final class LoginLayoutTouchListener implements View.OnTouchListener
{
	private LoginLayout layout;

	LoginLayoutTouchListener(LoginLayout paramLoginLayout,LoginActivity paramLoginActivity) {
		this.layout = paramLoginLayout;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		this.layout.activity.menuBar.hideMenu();
		return false;
	}
}
