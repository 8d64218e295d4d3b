/*
 * Keeps the page label and the drawer's touchability in step with the Gallery selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1798030.AlbumActivity;
import cn.ralrotra.client1798030.ContentActivityGroup;

/** Shows "i/n" for the selected picture; only the first picture lets the side drawer slide. */
final class AlbumItemSelectedListener implements AdapterView.OnItemSelectedListener {
	private final AlbumLayout layout;

	AlbumItemSelectedListener(AlbumLayout albumLayout, AlbumActivity activity) {
		layout = albumLayout;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		AlbumActivity a = layout.albumActivity;
		// Positions are zero-based, so position 2 of 5 pictures shows "3/5".
		AlbumActivity.getPageLabel(a).setText((position + 1) + "/" + AlbumActivity.getPictures(a).length);
		a.mainview.setTouchable(position == 0);
		// In inner mode the group's main view is switched too, but only when it exists.
		if (AlbumActivity.isInnerMode(a) && ContentActivityGroup.groupMainView != null)
			ContentActivityGroup.groupMainView.setTouchable(position == 0);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
