/*
 * Touch listener for the web view. On every event it hides the menu and the overlay and shows both
 * bars, then tracks the horizontal swipe in the shared WebViewHolder to decide whether the main
 * view may slide. It returns false, so the web view keeps handling the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.WebActivity;

final class SwipeTouchListener implements View.OnTouchListener {
	private WebViewHolder holder;

	SwipeTouchListener(WebViewHolder webViewHolder, WebActivity activity){
		holder = webViewHolder;
	}
	public boolean onTouch(View v, MotionEvent event) {
		holder.activity.menuBar.hideMenu();
		WebActivity.getOverlayView(holder.activity).setVisibility(View.GONE);
		WebActivity.getTopBar(holder.activity).setVisibility(View.VISIBLE);
		WebActivity.getBottomBar(holder.activity).setVisibility(View.VISIBLE);
		
		switch(event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			holder.downX = event.getX();
			if (!v.hasFocus()) {
                v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
                v.requestFocus();
            }
			
			break;
		case MotionEvent.ACTION_MOVE:
            holder.moveX = event.getX();
            // the main view may slide only on a rightward swipe while the content is scrolled to its left edge
            if(v.getScrollX() == 0 && holder.downX - holder.moveX < 0){
                // Example: downX 100 and moveX 160 give -60, a rightward swipe, so sliding is
                // allowed when scrollX is 0.
                holder.activity.mainview.setTouchable(true);
            }else{
            	holder.activity.mainview.setTouchable(false);            }
            break;
        default:
            break;
		}
		
		return false;
	}

}
