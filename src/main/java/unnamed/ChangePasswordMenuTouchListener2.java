/*
 * Touch listener that hides the page activity's menu bar and returns false, leaving the touch free
 * for the touched view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.ChangePasswordActivity;

final class ChangePasswordMenuTouchListener2 implements View.OnTouchListener
{
	private ChangePasswordPage owner;
	 ChangePasswordMenuTouchListener2(ChangePasswordPage owner,ChangePasswordActivity act )
	 {this.owner=owner;}
	 
	 @Override
	public final boolean onTouch(View v,MotionEvent event)
	 {
		owner.activity.menuBar.hideMenu();		
		return false;
	 }
}
