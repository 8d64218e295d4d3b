/*
 * Touch handler for the whole registration layout that hides the activity's menu bar and returns
 * false so the touch still gets normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.RegActivity;

final class RegLayoutTouchListener
  implements View.OnTouchListener
{
  private RegLayout layout;

  RegLayoutTouchListener(RegLayout paramRegLayout, RegActivity paramRegActivity)
  {
    this.layout = paramRegLayout;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.layout.activity.menuBar.hideMenu();
    return false;
  }
}
