/*
 * Touch listener for the username page body; any touch hides the host's menu bar, and returning
 * false leaves the event unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.ChangeUsernameActivity;

final class ChangeUsernameTouchListener implements View.OnTouchListener
{
	private ChangeUsernameView owner;
	 ChangeUsernameTouchListener(ChangeUsernameView owner,ChangeUsernameActivity act)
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
