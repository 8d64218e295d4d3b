/*
 * Click handler for the page's back button: it finishes the activity reached through the layout;
 * the activity passed to the constructor is not kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.PersonDetailPageActivity;

final class PersonDetailCloseListener
  implements View.OnClickListener
{
  private PersonDetailLayout layout;

  PersonDetailCloseListener(PersonDetailLayout paramPersonDetailLayout, PersonDetailPageActivity paramPersonDetailPageActivity)
  {
    this.layout = paramPersonDetailLayout;
  }

  public final void onClick(View paramView)
  {
    this.layout.activity.finish();
  }
}
