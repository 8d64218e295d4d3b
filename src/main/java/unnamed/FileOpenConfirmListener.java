/*
 * Starts a view intent for a file chosen in the file list and shows a toast when no app can open
 * it.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;

import cn.ralrotra.client1798030.FileListActivity;
import cn.ralrotra.client1798030.R;

/** Opens the confirmed file with the viewer registered for its type. */
final class FileOpenConfirmListener implements DialogInterface.OnClickListener {
	private final FileItemClickListener listener;
	private final String path;

	FileOpenConfirmListener(FileItemClickListener fileItemClickListener, String filePath) {
		listener = fileItemClickListener;
		path = filePath;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		FileListActivity activity = listener.adapter.activity;
		// The extension is taken from the file URI and lowered, since the MIME lookup is
		// case-sensitive: Report.PDF gives pdf, then application/pdf.
		String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), type == null ? "*/*" : type);
		// A missing viewer throws ActivityNotFoundException, caught so the click ends in a toast
		// rather than a crash.
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, R.string.media_no_viewer, Toast.LENGTH_SHORT).show();
		}
	}
}
