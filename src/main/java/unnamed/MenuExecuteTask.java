/*
 * Runs on an AsyncTask. The background step downloads the image bytes from its URL and writes them
 * to a new file in the app's pictures directory, returning the path or null. The UI-thread step
 * turns that result into a toast: the saved path, or a failure message.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.ralrotra.client1798030.ImageViewerActivity;
import cn.ralrotra.client1798030.R;

/** Saves the viewed image into the app's pictures folder and toasts where (or that it failed). */
final class MenuExecuteTask extends AsyncTask<Void, Void, String> {
	private final ImageViewerActivity activity;
	private final String url;

	MenuExecuteTask(ImageViewerActivity imageViewerActivity, String imageUrl) {
		activity = imageViewerActivity;
		url = imageUrl;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			byte[] data = HttpHelper.readBytes(url);
			// getExternalFilesDir returns null when external storage is not available, so the
			// internal files directory is used instead.
			File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
			if (dir == null)
				dir = activity.getFilesDir();
			// The directory may not exist yet on first use.
			dir.mkdirs();
			// The file is named by the current millisecond. A first byte of 0x89 gives ".png"; any
			// other first byte, or no data at all, gives ".jpg".
			File file = new File(dir, "IMG_" + System.currentTimeMillis()
					+ (data.length > 0 && data[0] == (byte) 0x89 ? ".png" : ".jpg"));
			FileOutputStream out = new FileOutputStream(file);
			// The finally block closes the stream even when write throws; that exception still
			// reaches the catch below.
			try {
				out.write(data);
			} finally {
				out.close();
			}
			return file.getPath();
		} catch (Exception e) {
			Logger.log("MenuExecuteTask", url + ": " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(String path) {
		Toast.makeText(activity, path == null ? activity.getString(R.string.media_save_failed)
				: activity.getString(R.string.media_saved, path), Toast.LENGTH_LONG).show();
	}
}
