/*
 * Closes the activity's menu bar on any touch of the list content; returning false leaves the
 * event to the view's normal handling, such as scrolling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.FileListActivity;

final class FileListContentTouchListener implements View.OnTouchListener {
	private final FileListLayout layout;

	FileListContentTouchListener(FileListLayout fileListLayout, FileListActivity activity) {
		layout = fileListLayout;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hideMenu();
		return false;
	}
}
