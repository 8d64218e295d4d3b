/*
 * Touch listener on the whole map card layout: any touch on the card hides the activity's menu
 * bar, and returning false lets the card's views handle it too.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1798030.MapCardActivity;

final class MapCardTouchListener implements OnTouchListener {

	private MapCardLayout layout;

	MapCardTouchListener(MapCardLayout mapCardLayout,
			MapCardActivity mapCardActivity) {

		this.layout = mapCardLayout;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		layout.activity.menuBar.hideMenu();

		return false;
	}
}
