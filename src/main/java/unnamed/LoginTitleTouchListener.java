/*
 * Touch handler for the login title bar that hides the activity's menuBar. It returns false so the
 * title bar still gets the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.LoginActivity;

final class LoginTitleTouchListener implements View.OnTouchListener
{

	private LoginLayout layout;

	LoginTitleTouchListener(LoginLayout paramLoginLayout,LoginActivity paramLoginActivity) {
		this.layout = paramLoginLayout;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		this.layout.activity.menuBar.hideMenu();
		return false;
	}
}
