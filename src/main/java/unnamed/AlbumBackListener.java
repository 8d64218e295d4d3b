/*
 * Back button handler for the standalone album screen: it finishes the AlbumActivity held by its
 * layout, and the activity argument is not stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.AlbumActivity;

final class AlbumBackListener implements android.view.View.OnClickListener {
	private AlbumLayout layout;
	
	AlbumBackListener(final AlbumLayout albumLayout, final AlbumActivity activity) {
		layout = albumLayout;
	}
	
	@Override
	public final void onClick(final View v) {
		final AlbumActivity activity = layout.albumActivity;
		activity.finish();
	}
}
