/*
 * Back-button listener for the username page that finishes the host activity on every click; the
 * activity argument is ignored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.ChangeUsernameActivity;

final class ChangeUsernameBackListener implements View.OnClickListener
{
	private ChangeUsernameView owner;
	 ChangeUsernameBackListener(ChangeUsernameView owner,ChangeUsernameActivity act )
	 {
		 this.owner=owner;
	 }
	 
	 @Override
	public final void onClick(View v)
	 {
		 owner.host.finish() ;		
	 }
}
