/*
 * cancel, unlike dismiss, also triggers the dialog's cancel listener if one is set.
 */
package unnamed;

import android.content.DialogInterface;

final class FileOpenCancelListener implements DialogInterface.OnClickListener {
	FileOpenCancelListener(FileItemClickListener listener) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
