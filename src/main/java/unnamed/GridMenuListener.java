/*
 * Menu-button listener for the grid screen that toggles the host activity's menu bar on each
 * click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.CListGridImgTxtActivity;

final class GridMenuListener implements View.OnClickListener
{
	private GridActivityView owner;
	 GridMenuListener(GridActivityView owner,CListGridImgTxtActivity act )
	 {
		 this.owner = owner;
	 }
	 
	 @Override
	public final void onClick(View v)
	 {	
		 owner.host.menuBar.toggleMenu();
	 }
}
