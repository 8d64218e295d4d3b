/*
 * Menu button of the weibo detail page; each click toggles the activity's slide menu open or
 * closed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.WeiboDetailPageActivity;

final class WeiboDetailMenuListener implements View.OnClickListener {
	private WeiboDetailView owner;
	WeiboDetailMenuListener(WeiboDetailView webViewHolder, WeiboDetailPageActivity activity){
		owner = webViewHolder;
	}
    
    public void onClick(View v) {
    	owner.activity.menuBar.toggleMenu();
    }
}
