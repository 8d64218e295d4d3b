/*
 * Back-button listener for the grid screen that finishes the host activity on click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.CListGridImgTxtActivity;

final class GridBackListener implements View.OnClickListener
{
	private GridActivityView owner;
	 GridBackListener(GridActivityView owner,CListGridImgTxtActivity activity)
	 {
		 this.owner = owner;
	 }
	 
	 @Override
	public final void onClick(View v)
	 {	
		owner.host.finish() ;
	 }
}
