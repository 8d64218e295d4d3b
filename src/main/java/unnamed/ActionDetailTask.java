/*
 * Runs as an AsyncTask. The background step builds the Detail URL from the server address, the
 * first id and the common parameters. Any exception becomes a failed response, so onPostExecute
 * always has a result to act on.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

/** Loads one action by its id (/action/Detail) and runs it; a refusal or error shows its text. */
public final class ActionDetailTask extends AsyncTask<Long, Void, ActionResponse> {
	private final Activity activity;

	public ActionDetailTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected ActionResponse doInBackground(Long... ids) {
		try {
			// Only ids[0] is used. Executing with no id throws inside the try, and the error text
			// is shown as a toast.
			String url = ServerConfig.getServerUrl(activity, "") + "/action/Detail." + ServerConfig.extension
					+ "?ActionID=" + ids[0] + ServerConfig.getCommonParams(activity);
			return new ActionResponse(HttpHelper.request(activity, url, 0, false, false));
		} catch (Exception e) {
			return new ActionResponse(e);
		}
	}

	@Override
	protected void onPostExecute(ActionResponse response) {
		ActionResult r = response.actionResult;
		// Only the first returned action is started. A success with an empty list falls through to
		// the toast with the server's message.
		if (r.success && r.actions != null && r.actions.size() > 0)
			ActionLauncher.startActionActivity(activity, r.actions.get(0));
		else
			Toast.makeText(activity, r.message, Toast.LENGTH_LONG).show();
	}
}
