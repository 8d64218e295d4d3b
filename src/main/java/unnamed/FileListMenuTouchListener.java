/*
 * Touch listener for the file browser's title bar: any touch hides the activity's menu bar, and
 * returning false leaves the event to the title bar.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1798030.FileListActivity;

final class FileListMenuTouchListener implements OnTouchListener {

	private FileListLayout layout;

	FileListMenuTouchListener(FileListLayout fileListLayout,
			FileListActivity fileListActivity) {

		this.layout = fileListLayout;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		layout.activity.menuBar.hideMenu();
		return false;
	}
}
