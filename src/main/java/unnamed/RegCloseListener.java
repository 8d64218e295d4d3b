/*
 * Click handler for the registration screen's back button; it finishes the activity held by the
 * layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.RegActivity;

final class RegCloseListener
  implements View.OnClickListener
{
  private RegLayout layout;

  RegCloseListener(RegLayout paramRegLayout, RegActivity paramRegActivity)
  {
    this.layout = paramRegLayout;
  }

  public final void onClick(View paramView)
  {
    this.layout.activity.finish();
  }
}
