/*
 * Hides the shake activity's side menu on any touch of the shake page, returning false so the
 * event is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.CShakeActivity;

final class ShakeTouchListener
  implements View.OnTouchListener
{
  private ShakeView shakeView;

  ShakeTouchListener(ShakeView shakeView, CShakeActivity activity)
  {
	  this.shakeView = shakeView;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
	  shakeView.activity.menuBar.hideMenu();
    return false;
  }
}
