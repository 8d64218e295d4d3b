/*
 * Touch listener used in inner mode; it hides the static ContentActivityGroup menu bar and returns
 * false so the grid still scrolls. Its arguments are ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.CListGridImgTxtActivity;
import cn.ralrotra.client1798030.ContentActivityGroup;

final class GridInnerTouchListener implements View.OnTouchListener
{
 GridInnerTouchListener(GridActivityView owner,CListGridImgTxtActivity activity){}

 public final boolean onTouch (View v, MotionEvent event)
 {
    ContentActivityGroup.menuBar.hideMenu();
    return false;
  }
}
