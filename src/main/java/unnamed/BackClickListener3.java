/*
 * Back-button handler for the web screen: goes back one page in the web view when it can,
 * otherwise finishes the activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.WebActivity;

final class BackClickListener3 implements View.OnClickListener {
	private WebViewHolder holder;

	BackClickListener3(WebViewHolder webViewHolder, WebActivity activity){
		holder = webViewHolder;
	}
    public void onClick(View v) {
    	if(holder.activity.webView.canGoBack()){
    		holder.activity.webView.goBack();
    		// After stepping back, the forward icon is shown active if the history list has more
    		// than one entry or a forward step exists; otherwise it is grey.
    		if(holder.activity.historyList.size() > 1 || holder.activity.webView.canGoForward()){
    			WebActivity.getForwardButton(holder.activity).setImageResource(R.drawable.bt_titlebar_go);
    		}else{
    			WebActivity.getForwardButton(holder.activity).setImageResource(R.drawable.bt_titlebar_go_grey);
    		}
    	}else{
    		holder.activity.finish();
    	}
    }
}
