/*
 * Click handler for the registration screen's menu button; each click toggles the activity's menu
 * bar open or closed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.RegActivity;

final class RegMenuClickListener
  implements View.OnClickListener
{
  private RegLayout layout;

  RegMenuClickListener(RegLayout paramRegLayout, RegActivity paramRegActivity)
  {
    this.layout = paramRegLayout;
  }

  public final void onClick(View paramView)
  {
    this.layout.activity.menuBar.toggleMenu();
  }
}
