/*
 * Fetches a weibo detail page on a worker thread and parses it into WeiboPage. It then posts the
 * outcome to the activity's handler, so all view work happens on the UI thread. Success calls
 * showPage. Any failure replaces the list with a single WeiboTipItem row. In both cases the
 * progress dialog is dismissed last.
 */
package unnamed;

import java.util.ArrayList;

import android.net.Uri;

import cn.ralrotra.client1798030.WeiboDetailPageActivity;

/**
 * Loads the weibo post of the activity's item (worker thread) and hands it to the activity on the
 * UI thread; a refusal or an error becomes a tip row that reloads. reload skips the cache.
 */
public final class WeiboDetailLoader implements Runnable {
	private final WeiboDetailPageActivity activity;
	private final boolean reload;

	public WeiboDetailLoader(WeiboDetailPageActivity activity, boolean reload) {
		this.activity = activity;
		this.reload = reload;
	}

	public void run() {
		ActionItem item = activity.actionItem;
		WeiboPage page = null;
		String error;
		try {
			// Only SourceID is URL-encoded; extraParams and the common params are appended as they
			// stand, so they must already be in query form.
			String url = ServerConfig.getServerUrl(activity, item.serverName) + "/content/WeiboDetail."
					+ ServerConfig.extension + "?ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID="
					+ Uri.encode(item.sourceId == null ? "" : item.sourceId)
					+ (item.extraParams == null ? "" : item.extraParams) + ServerConfig.getCommonParams(activity);
			// The fourth argument is true only when not reloading and cacheTime is zero or more.
			page = new WeiboPage(HttpHelper.request(activity, url, item.cacheTime, !reload && item.cacheTime >= 0, false));
			// A parsed answer whose result is not a success still counts as an error and shows the
			// server's message.
			error = page.result.success ? null : page.result.message;
		} catch (Exception e) {
			// Network and parse failures both land here and show the load_error text with the
			// exception's message.
			error = activity.getString(cn.ralrotra.client1798030.R.string.load_error, e.getMessage());
		}
		// Values are copied into finals for the posted Runnable; the page is passed on only when
		// there was no error.
		final WeiboPage shown = error == null ? page : null;
		final String tip = error;
		activity.handler.post(new Runnable() {
			public void run() {
				if (shown != null)
					activity.showPage(shown);
				else {
					ArrayList<WeiboItem> rows = new ArrayList<WeiboItem>();
					rows.add(new WeiboTipItem(tip));
					WeiboDetailPageActivity.getListView(activity).setAdapter(new WeiboDetailAdapter(activity, activity, rows));
				}
				WeiboDetailPageActivity.getProgressDialog(activity).dismiss();
			}
		});
	}
}
