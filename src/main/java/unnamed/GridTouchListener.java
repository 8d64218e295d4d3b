/*
 * Touch listener for the grid body; it hides the host's menu bar and returns false so scrolling is
 * unaffected.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.CListGridImgTxtActivity;

final class GridTouchListener implements View.OnTouchListener
{
	private GridActivityView owner;
	 GridTouchListener(GridActivityView owner,CListGridImgTxtActivity act )
	 {
		 this.owner = owner;
	 }
	 
	 @Override
	public final boolean  onTouch(View v,MotionEvent event)
	 {
		  owner.host.menuBar.hideMenu();
		  return false;
	  }

}
