/*
 * Touch listener for the file list in inner mode. It hides the static menu bar shared through
 * ContentActivityGroup, not one owned by the activity, and never consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1798030.ContentActivityGroup;
import cn.ralrotra.client1798030.FileListActivity;

final class FileListTouchListener implements OnTouchListener {

	FileListTouchListener(FileListLayout fileListLayout,
			FileListActivity fileListActivity) {

	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		ContentActivityGroup.menuBar.hideMenu();
		return false;
	}
}
