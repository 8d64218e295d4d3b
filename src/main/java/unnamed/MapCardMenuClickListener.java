/*
 * Menu-button handler for the map card screen; each click toggles the MapCardActivity's menu bar,
 * reached through the MapCardLayout that created it.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1798030.MapCardActivity;

final class MapCardMenuClickListener implements OnClickListener {

	private MapCardLayout layout;

	MapCardMenuClickListener(MapCardLayout mapCardLayout,
			MapCardActivity mapCardActivity) {

		this.layout = mapCardLayout;
	}

	@Override
	public final void onClick(View v) {

		layout.activity.menuBar.toggleMenu();
	}
}
