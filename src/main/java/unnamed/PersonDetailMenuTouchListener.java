/*
 * Touch handler that closes the activity's own menu bar whenever the view it is set on is touched;
 * returning false leaves the event to the view's other handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.PersonDetailPageActivity;

final class PersonDetailMenuTouchListener
  implements View.OnTouchListener
{
  private PersonDetailLayout layout;

  PersonDetailMenuTouchListener(PersonDetailLayout paramPersonDetailLayout, PersonDetailPageActivity paramPersonDetailPageActivity)
  {
    this.layout = paramPersonDetailLayout;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.layout.activity.menuBar.hideMenu();
    return false;
  }
}
