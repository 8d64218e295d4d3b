/*
 * Runs a server action in sequence: build the Do URL on this thread, fetch synchronously, dismiss
 * the progress dialog, then hand the response to ActionResultRunnable on the main looper.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs a server action (actionType 4): sends the item, the addition and the entered arguments to
 * /action/Do, then posts the answer (or the network error) to the UI thread.
 */
public final class ActionThread extends Thread {
	final Activity activity;
	final ActionItem actionItem;
	private final ActionArgument[] arguments;
	private final String addition;
	private final ProgressDialog dialog;

	public ActionThread(ActionArgument[] args, Activity activity, ActionItem item, String addition,
			ProgressDialog dialog) {
		this.arguments = args;
		this.activity = activity;
		this.actionItem = item;
		this.addition = addition;
		this.dialog = dialog;
	}

	/**
	 * Example: actionId 5, zid 2 and sourceId "a b" with nothing else give
	 * "/action/Do.<extension>?ActionID=5&ZID=2&SourceID=a%20b", followed by the common params.
	 */
	String buildUrl() {
		StringBuilder url = new StringBuilder(ServerConfig.getServerUrl(activity, actionItem.serverName))
				.append("/action/Do.").append(ServerConfig.extension).append("?ActionID=")
				.append(actionItem.actionId).append("&ZID=").append(actionItem.zid);
		if (actionItem.sourceId != null && actionItem.sourceId.length() > 0)
			url.append("&SourceID=").append(Uri.encode(actionItem.sourceId));
		// actionParam and addition are appended raw, not encoded, so each must already start with
		// "&" and be encoded, or it merges into the previous value.
		if (actionItem.actionParam != null)
			url.append(actionItem.actionParam);
		if (addition != null)
			url.append(addition);
		if (arguments != null)
			for (ActionArgument a : arguments)
				if (a != null)
					url.append(a.toParam());
		return url.append(ServerConfig.getCommonParams(activity)).toString();
	}

	@Override
	public void run() {
		ActionResponse response;
		try {
			response = new ActionResponse(HttpHelper.request(activity, buildUrl(), 0, false, false));
		} catch (Exception e) {
			response = new ActionResponse(e);
		}
		// Dismissed before the post, so the dialog closes whether the request succeeded or failed.
		if (dialog != null)
			dialog.dismiss();
		// The Handler is bound to the main looper, so ActionResultRunnable runs on the UI thread.
		new Handler(Looper.getMainLooper()).post(new ActionResultRunnable(this, response));
	}
}
