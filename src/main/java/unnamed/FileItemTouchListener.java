/*
 * Closes the file activity's menu bar on every touch of a row, whatever the action; the row
 * position passed in is ignored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** A row touch hides the menu; false lets the row's click through. */
final class FileItemTouchListener implements View.OnTouchListener {
	private final FileListAdapter adapter;

	FileItemTouchListener(FileListAdapter fileListAdapter, int position) {
		adapter = fileListAdapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		adapter.activity.menuBar.hideMenu();
		return false;
	}
}
