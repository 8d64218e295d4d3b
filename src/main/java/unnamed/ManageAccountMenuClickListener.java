/*
 * Menu-button handler for the account management screen; each click toggles the menu bar of the
 * activity reached through the ManageAccountLayout it was built with.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1798030.ManageAccountActivity;

final class ManageAccountMenuClickListener implements OnClickListener {
	
  private ManageAccountLayout holder;

  ManageAccountMenuClickListener(
    ManageAccountLayout paramManageAccountLayout,
    ManageAccountActivity paramManageAccountActivity)
  {
    this.holder = paramManageAccountLayout;
  }

  public final void onClick(View v)
  {
    this.holder.activity.menuBar.toggleMenu();
  }
}
