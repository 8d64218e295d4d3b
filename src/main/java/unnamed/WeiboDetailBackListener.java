/*
 * Back button of the weibo detail page; a click finishes the activity held by its WeiboDetailView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.WeiboDetailPageActivity;

final class WeiboDetailBackListener implements View.OnClickListener {
	private WeiboDetailView owner;
	WeiboDetailBackListener(WeiboDetailView webViewHolder, WeiboDetailPageActivity activity){
		owner = webViewHolder;
	}
    
    public void onClick(View v) {
    	owner.activity.finish();
    }
}
