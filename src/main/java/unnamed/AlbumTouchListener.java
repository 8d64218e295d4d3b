/*
 * Inner-mode gallery touch handler: each touch hides the shared group menu bar and returns false,
 * so the gallery still handles the gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.AlbumActivity;
import cn.ralrotra.client1798030.ContentActivityGroup;

final class AlbumTouchListener implements View.OnTouchListener {
	AlbumTouchListener(final AlbumLayout layout, final AlbumActivity activity) {
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		ContentActivityGroup.menuBar.hideMenu();
		return false;
	}
}
