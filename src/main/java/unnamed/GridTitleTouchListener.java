/*
 * Touch listener for the grid title bar; it hides the host's menu bar and returns false so the
 * title bar's own handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.CListGridImgTxtActivity;

final class GridTitleTouchListener implements View.OnTouchListener
{
	private GridActivityView owner;
	 GridTitleTouchListener(GridActivityView owner,CListGridImgTxtActivity act )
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
