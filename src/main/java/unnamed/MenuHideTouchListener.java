package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.WebActivity;

/**
 * Hides the menu on every touch; returning false lets the touched view still handle the event.
 */
final class MenuHideTouchListener implements View.OnTouchListener {
	private WebViewHolder holder;
	MenuHideTouchListener(WebViewHolder webViewHolder, WebActivity activity) {
		holder = webViewHolder;
	}

    public boolean onTouch(View v, MotionEvent event) {
	        holder.activity.menuBar.hideMenu();
	        return false;
    }

}
