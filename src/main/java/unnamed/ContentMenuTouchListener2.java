/*
 * Touch listener that hides the content activity's menu bar on any touch and returns false, so the
 * touched view still receives the event and handles it itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1798030.ContentShowActivity;

final class ContentMenuTouchListener2 implements OnTouchListener {

	private ContentHolder holder;

	ContentMenuTouchListener2(ContentHolder contentHolder,
			ContentShowActivity contentShowActivity) {

		this.holder = contentHolder;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		holder.activity.menuBar.hideMenu();
		return false;
	}
}
