/*
 * Menu-button listener for the username page; each click toggles the host activity's menu bar
 * through the view's host reference.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.ChangeUsernameActivity;

final class ChangeUsernameMenuListener implements View.OnClickListener
{
	private ChangeUsernameView owner;
	 ChangeUsernameMenuListener(ChangeUsernameView owner,ChangeUsernameActivity act )
	 {
		 this.owner=owner;
	 }
	 
	 @Override
	public final void onClick(View v)
	 {
		 owner.host.menuBar.toggleMenu();
		
	 }
}
