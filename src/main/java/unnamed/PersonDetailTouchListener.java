/*
 * Touch handler that hides the shared static menu bar of ContentActivityGroup, not the page's own,
 * and returns false so the touch is not consumed; both constructor arguments are ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.ContentActivityGroup;
import cn.ralrotra.client1798030.PersonDetailPageActivity;

final class PersonDetailTouchListener
  implements View.OnTouchListener
{
  PersonDetailTouchListener(PersonDetailLayout personDetailLayout, PersonDetailPageActivity personDetailPageActivity)
  {
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    ContentActivityGroup.menuBar.hideMenu();
    return false;
  }
}
