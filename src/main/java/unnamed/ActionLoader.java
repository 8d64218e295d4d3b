package unnamed;

import android.os.Looper;

import cn.ralrotra.client1798030.ActionActivity;

/**
 * Runs on a worker thread. It loads the show list for the activity and posts the outcome to the
 * activity's handler.
 */
public final class ActionLoader implements Runnable {
	final ActionActivity activity;
	
	public ActionLoader(final ActionActivity actionActivity) {
	activity = actionActivity;
	}

	@Override
	public final void run() {
		// Gives this thread a Looper. Looper.loop below runs what is queued on it and returns, as
		// that Looper is told to quit first, so loadFinished is set only afterwards.
		Looper.prepare();
		try {
			// A list passed in the intent skips the network request.
			if (!ActionActivity.hasShowList(activity)) {
				String apiUrl = ServerConfig.getServerUrl(activity, activity.actionItem.serverName);

				int zhuiId = activity.actionItem.zid;
				int actionId = activity.actionItem.actionId;

				// For example, ActionID 7 and ZID 3 give
				// "<server>/action/Show.<ext>?ActionID=7&ZID=3" followed by the common params.
				String apiurl = apiUrl + "/action/Show." + ServerConfig.extension
						+ "?ActionID=" + actionId + "&ZID=" + zhuiId
						+ ServerConfig.getCommonParams(activity);

				String moduleId = activity.actionItem.sourceId;
				if (moduleId != null) {
					apiurl += "&SourceID=" + moduleId;
				}

				String param = activity.actionItem.actionParam;
				if (param != null) {
					// actionParam is appended unchanged, so it must begin with "&".
					apiurl += param;
				}

				String result = HttpHelper.request(activity, apiurl, activity.actionItem.cacheTime,
						activity.actionItem.cacheTime >= 0, false);

				activity.showList = new ShowListResult(result);
			} else {
				activity.showList = (ShowListResult) activity.getIntent()
						.getSerializableExtra("ApiFormShowList");

			}
			// cancel the progress bar
			activity.progressDialog.dismiss();

			// error ? show: show a error message
			if (!activity.showList.listResult.success) {
				ActionResult failedResult = activity.showList.listResult;
				// On failure this returns without looping, so loadFinished stays false.
				activity.handler.post(new LoadFailedRunnable(this, failedResult));
				return;
			}
		} catch (Exception e) {
			// Any exception, including a null show list, dismisses the dialog and posts the error
			// instead.
			activity.progressDialog.dismiss();

			activity.handler.post(new LoadErrorRunnable(this, e));
			return;
		}

		activity.handler.post(new ShowListRunnable(this));
		Looper.myLooper().quitSafely();
		Looper.loop();

		activity.loadFinished = true;
	}
}
