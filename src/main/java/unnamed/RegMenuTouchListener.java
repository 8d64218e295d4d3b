/*
 * Touch handler for the registration title bar that hides the activity's menu bar and returns
 * false, leaving the touch unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.RegActivity;

final class RegMenuTouchListener
  implements View.OnTouchListener
{
  private RegLayout layout;

  RegMenuTouchListener(RegLayout paramRegLayout, RegActivity paramRegActivity)
  {
    this.layout = paramRegLayout;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.layout.activity.menuBar.hideMenu();
    return false;
  }
}
