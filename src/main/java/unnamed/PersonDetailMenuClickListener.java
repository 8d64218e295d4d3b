/*
 * Click handler for the title bar's menu button: it toggles the activity's menu bar open or
 * closed; the constructor's activity argument is not stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.PersonDetailPageActivity;

final class PersonDetailMenuClickListener
  implements View.OnClickListener
{
  private PersonDetailLayout layout;

  PersonDetailMenuClickListener(PersonDetailLayout paramPersonDetailLayout, PersonDetailPageActivity paramPersonDetailPageActivity)
  {
    this.layout = paramPersonDetailLayout;
  }

  public final void onClick(View paramView)
  {
    this.layout.activity.menuBar.toggleMenu();
  }
}
