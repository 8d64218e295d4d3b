/*
 * A tap toggles the album activity's menu bar, reached through the layout's albumActivity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.AlbumActivity;

final class AlbumMenuClickListener implements View.OnClickListener {
	private final AlbumLayout layout;

	AlbumMenuClickListener(AlbumLayout albumLayout, AlbumActivity activity) {
		layout = albumLayout;
	}

	@Override
	public final void onClick(View v) {
		layout.albumActivity.menuBar.toggleMenu();
	}
}
