/*
 * Back-button handler for the map card screen; a click finishes the MapCardActivity held by the
 * MapCardLayout that installed it.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1798030.MapCardActivity;

final class MapCardBackClickListener implements OnClickListener {

	private MapCardLayout layout;

	MapCardBackClickListener(MapCardLayout mapCardLayout,
			MapCardActivity mapCardActivity) {

		this.layout = mapCardLayout;
	}

	@Override
	public final void onClick(View v) {

		layout.activity.finish();
	}
}
