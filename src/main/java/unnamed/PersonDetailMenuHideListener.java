/*
 * Touch handler that hides the activity's menu bar on any touch event and returns false, so the
 * touched view still handles the event as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.PersonDetailPageActivity;

final class PersonDetailMenuHideListener
  implements View.OnTouchListener
{
  private PersonDetailLayout layout;

  PersonDetailMenuHideListener(PersonDetailLayout paramPersonDetailLayout, PersonDetailPageActivity paramPersonDetailPageActivity)
  {
    this.layout = paramPersonDetailLayout;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.layout.activity.menuBar.hideMenu();
    return false;
  }
}
