/*
 * Hides the owning page's menu bar on every touch and returns false, so the touch is not consumed
 * and the view still handles it; the activity argument is not kept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.ChangePasswordActivity;

 final class ChangePasswordMenuTouchListener implements View.OnTouchListener
   {
    private ChangePasswordPage owner;
     
     ChangePasswordMenuTouchListener(ChangePasswordPage owner,
       ChangePasswordActivity activity)
     {
       this.owner = owner;
     }
     
 	public final boolean onTouch(View v, MotionEvent event)
 	{
 		owner.activity.menuBar.hideMenu();
 		return false;
 	}
   }
