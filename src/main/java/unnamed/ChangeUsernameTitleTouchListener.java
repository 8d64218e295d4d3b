/*
 * Touch listener for the username page's title bar; it hides the host's menu bar and returns false
 * so the touch still reaches the title bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.ChangeUsernameActivity;

final class ChangeUsernameTitleTouchListener implements View.OnTouchListener
{
	private ChangeUsernameView owner;
	 ChangeUsernameTitleTouchListener(ChangeUsernameView owner,ChangeUsernameActivity act )
	 {
		 this.owner=owner;
	 }
	 
	 @Override
	public final boolean onTouch(View v,MotionEvent event)
	 {
		 owner.host.menuBar.hideMenu();
		return false;
	 }
}
