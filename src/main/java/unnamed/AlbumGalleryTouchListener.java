/*
 * Any touch on the album gallery hides the album's menu bar and returns false, so the gallery
 * still scrolls and selects.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.AlbumActivity;

final class AlbumGalleryTouchListener implements View.OnTouchListener {
	private final AlbumLayout layout;

	AlbumGalleryTouchListener(AlbumLayout albumLayout, AlbumActivity activity) {
		layout = albumLayout;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		layout.albumActivity.menuBar.hideMenu();
		return false;
	}
}
