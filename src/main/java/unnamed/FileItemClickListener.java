/*
 * Click handler for one row of the file browser, bound to that row's position. Row 0 moves to the
 * parent folder, a folder row opens that folder, and a file row opens a confirmation dialog whose
 * buttons get FileOpenConfirmListener and FileOpenCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1798030.FileListActivity;
import cn.ralrotra.client1798030.R;

import java.io.File;

final class FileItemClickListener implements OnClickListener {

	private int position;
	final FileListAdapter adapter;

	FileItemClickListener(FileListAdapter fileListAdapter,
			int position) {

		this.adapter = fileListAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {

		int i = position;
		// A position at or past the end of the activity's path list is ignored, so a row left over
		// from a longer listing does nothing.
		if (FileListActivity.getPaths(this.adapter.activity).size() > position) {
			String filename = "";
			if (position == 0) {
				File fileContent = new File(
						FileListActivity.getPaths(this.adapter.activity).get(i));
				// getParent is null at the filesystem root, so row 0 does nothing there; for a row
				// 0 path of /sdcard the list switches to /.
				if (fileContent.getParent() != null) {
					filename = fileContent.getParent();
					FileListActivity.showFiles(this.adapter.activity, filename, fileContent
							.getParentFile().listFiles());
				}
			} else {
				File fileTemp = new File(
						FileListActivity.getPaths(this.adapter.activity).get(i));
				if (fileTemp.isDirectory()) {
					filename = fileTemp.getAbsolutePath();
					FileListActivity.showFiles(this.adapter.activity, filename,
							fileTemp.listFiles());
				} else {
					filename = FileListActivity.getPaths(this.adapter.activity).get(
							i);
					// Only the file path goes to the dialog; the positive-button listener decides
					// what happens to it.
					new AlertDialog.Builder(v.getContext())
							.setIcon(R.drawable.dialog_alert_icon)
							.setTitle(R.string.dialog_title)
							.setMessage(R.string.open_file_confirm)
							.setPositiveButton(
									R.string.ok,
									new FileOpenConfirmListener(this,
											filename))
							.setNegativeButton(
									R.string.cancel,
									new FileOpenCancelListener(this))
							.show();
				}
			}
		}
	}
}
