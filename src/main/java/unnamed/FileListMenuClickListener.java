/*
 * Menu-button handler for the standalone file browser; each click toggles the file list activity's
 * own menu bar.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1798030.FileListActivity;

final class FileListMenuClickListener implements OnClickListener {

	private FileListLayout layout;

	FileListMenuClickListener(FileListLayout fileListLayout,
			FileListActivity fileListActivity) {

		this.layout = fileListLayout;
	}

	@Override
	public final void onClick(View v) {

		layout.activity.menuBar.toggleMenu();
	}
}
