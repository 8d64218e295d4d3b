/*
 * Touch listener for the content screen's main view. Every touch hides the menu and popup and
 * brings back the top and bottom bars; it also records where a press starts and, on each move,
 * decides whether the main view may take the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1798030.ContentShowActivity;

final class ContentMainTouchListener implements OnTouchListener {

	private ContentHolder holder;

	ContentMainTouchListener(ContentHolder contentHolder,
			ContentShowActivity contentShowActivity) {

		this.holder = contentHolder;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		// These resets run for every event, before the action type is checked.
		holder.activity.menuBar.hideMenu();
		ContentShowActivity.getPopupView(holder.activity).setVisibility(View.GONE);
		ContentShowActivity.getTopBar(holder.activity).setVisibility(View.VISIBLE);
		ContentShowActivity.getBottomBar(holder.activity).setVisibility(View.VISIBLE);

		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			holder.currentX = event.getX();
			// only let the main view take the touch when swiping right at the left edge
			if (v.getScrollX() == 0
					&& (holder.downX - holder.currentX < 0)) {
				holder.activity.mainview.setTouchable(true);
			} else {
				holder.activity.mainview.setTouchable(false);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_DOWN:
			// downX stays in the holder, so later ACTION_MOVE events measure against this press.
			holder.downX = event.getX();
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own scrolling still runs.
		return false;
	}
}
