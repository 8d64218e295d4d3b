/*
 * Runs one HTTP request on the background thread and shows the outcome in a dialog on the UI
 * thread. doInBackground always returns a string, whether it succeeds, gets an error status or
 * throws. So onPostExecute needs no separate error path.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import cn.ralrotra.client1798030.R;

/**
 * Sends one request (params: method, url) and shows the answer in a dialog: the server's result
 * message when the answer is a server response, else the text itself; errors show their text.
 */
public final class UrlAsyncTask extends AsyncTask<String, Void, String> {
	private final Activity activity;

	public UrlAsyncTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(params[1]).openConnection();
			// A null or empty method means GET; other methods are upper-cased, so "post" is sent
			// as POST.
			c.setRequestMethod(params[0] == null || params[0].length() == 0 ? "GET" : params[0].toUpperCase());
			c.setConnectTimeout(10000);
			c.setReadTimeout(20000);
			int code = c.getResponseCode();
			// For 400 and above the body comes from the error stream. That stream may be null, and
			// then the loop reads nothing.
			InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; in != null && (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			c.disconnect();
			// The body is always decoded as UTF-8, whatever charset the server declares.
			String body = out.toString("UTF-8");
			try {
				// A body that parses as a server response shows only its result message. Anything
				// else shows the raw text, with a prefix such as "HTTP 404 " for error codes.
				return new ApiResponse(body).result.message;
			} catch (Exception notJson) {
				return code >= 400 ? "HTTP " + code + " " + body : body;
			}
		} catch (Exception e) {
			// String.valueOf turns a null message into the text "null".
			return String.valueOf(e.getMessage());
		}
	}

	@Override
	protected void onPostExecute(String text) {
		// The dialog is skipped once the activity is finishing.
		if (!activity.isFinishing())
			new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(text)
					.setNegativeButton(R.string.dialog_close, null).show();
	}
}
