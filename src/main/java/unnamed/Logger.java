/*
 * Gathers the static helpers used around the app. They are debug logging, URLs for the server's
 * image proxy, paged list requests, and building progress and alert dialogs. The list fetchers
 * share one private builder: it makes the server URL from the item's fields and passes it to
 * HttpHelper.request, so they must run off the UI thread. Every URL takes its root from
 * ServerConfig and ends with its common parameters or its signature.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

/** Log, image-URL and dialog helpers; area page loaders live here too. */
public final class Logger {
	private Logger() {
	}

	public static void log(String message) {
		// String.valueOf turns a null message into the text "null", so Log.d always receives a
		// string.
		Log.d("App", String.valueOf(message));
	}

	public static void log(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	/** The server's image proxy for url, scaled to width (and height); "" stays "". */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0)
			return "";
		return ServerConfig.getServerUrl(context, "") + "/utility/ImageShow." + ServerConfig.extension
				+ "?LimitWidth=" + width + "&LimitHeight=" + height + "&U=" + Uri.encode(url)
				+ ServerConfig.getSignature(context);
	}

	public static String getImageUrl(Context context, String url, int width) {
		// Height 0 is sent as LimitHeight=0, so only the width is set.
		return getImageUrl(context, url, width, 0);
	}

	/**
	 * Page `page` of the channel list the item names (worker thread). refresh skips the cache once;
	 * the item's actionParam (e.g. "&Category=2") narrows the list.
	 */
	public static ListPage fetchGalleryPage(Context context, ActionItem item, int page, int pageSize, boolean refresh)
			throws Exception {
		return fetchList(context, "/clist/List.", item, page, pageSize, refresh);
	}

	/** Page `page` of the map list the item names (worker thread): items with their places. */
	public static ListPage fetchItems(Context context, ActionItem item, int page, int pageSize, boolean refresh)
			throws Exception {
		return fetchList(context, "/mapshake/MapList.", item, page, pageSize, refresh);
	}

	private static ListPage fetchList(Context context, String path, ActionItem item, int page, int pageSize,
			boolean refresh) throws Exception {
		// Worked example: actionId 5, zid 1, page 2, pageSize 0 and a null sourceId give
		// "…/clist/List.ashx?ActionID=5&ZID=1&Page=2" followed by actionParam and the common
		// params. PageSize is left out when pageSize is 0 or less. actionParam is appended without
		// encoding, so it must bring its own leading "&".
		String url = ServerConfig.getServerUrl(context, item.serverName) + path + ServerConfig.extension
				+ "?ActionID=" + item.actionId + "&ZID=" + item.zid + "&Page=" + page
				+ (pageSize > 0 ? "&PageSize=" + pageSize : "")
				+ (item.sourceId != null ? "&SourceID=" + Uri.encode(item.sourceId) : "")
				+ (item.actionParam != null ? item.actionParam : "") + ServerConfig.getCommonParams(context);
		// The fourth argument is true only when refresh is false and the item's cacheTime is zero
		// or more, so a negative cacheTime never passes true.
		return new ListPage(HttpHelper.request(context, url, item.cacheTime, !refresh && item.cacheTime >= 0, false));
	}

	public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable) {
		// The dialog is indeterminate, and cancelable decides whether the back key closes it.
		ProgressDialog d = ProgressDialog.show(activity, title, message, true, cancelable);
		// Touches outside the dialog close it only when cancelable is true, to match the back key.
		d.setCanceledOnTouchOutside(cancelable);
		return d;
	}

	public static void showAlert(Activity activity, String title, String message, int icon) {
		new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
