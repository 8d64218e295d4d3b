/*
 * Hides the detail screen's menu on every touch event of the scroll: down, move and up alike.
 * Returning false leaves the event unconsumed, so the scroll still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.WeiboDetailPageActivity;

/** A touch on the scroll hides the menu and lets the touch go on. */
final class WeiboDetailScrollTouchListener implements View.OnTouchListener {
	private final WeiboDetailPageActivity activity;

	WeiboDetailScrollTouchListener(WeiboDetailView view, WeiboDetailPageActivity activity) {
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		activity.menuBar.hideMenu();
		return false;
	}
}
