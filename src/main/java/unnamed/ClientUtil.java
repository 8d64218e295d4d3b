/*
 * Builds the request URLs for article pages and shake answers and parses the returned text into
 * ContentPage or ShakeResponse; both block on HttpHelper, so they belong on a worker thread.
 */
package unnamed;

/** Page loaders of the content and shake screens (written by those areas). */
public final class ClientUtil {
	private ClientUtil() {
	}

	/**
	 * Fetches an article page (worker thread). contentId "" is the item's own page; sourceUrl a web
	 * page the server converts (noOptimize 1 keeps its HTML); firstLoad marks the screen's first request.
	 */
	public static ContentPage renderHtml(android.content.Context context, int zid, int actionId, String contentId,
			String extraParams, int mode, int noOptimize, String sourceUrl, String pageMode, int width,
			ActionItem item, boolean firstLoad) throws Exception {
		// contentId, sourceUrl and pageMode are URL-encoded, but extraParams and item.actionParam
		// are appended raw, so they must already start with & and be encoded; null ones add
		// nothing. First is 1 or 0.
		String url = ServerConfig.getServerUrl(context, item.serverName) + "/content/Article." + ServerConfig.extension
				+ "?ZID=" + zid + "&ActionID=" + actionId + "&ContentID=" + android.net.Uri.encode(contentId)
				+ "&SourceURL=" + android.net.Uri.encode(sourceUrl) + "&Mode=" + mode + "&NoOptimize=" + noOptimize
				+ "&PageMode=" + android.net.Uri.encode(pageMode) + "&Width=" + width + "&First=" + (firstLoad ? 1 : 0)
				+ (extraParams != null ? extraParams : "") + (item.actionParam != null ? item.actionParam : "")
				+ ServerConfig.getCommonParams(context);
		// cacheTime also picks the caching: a negative value skips the cache lookup, only a
		// positive one stores the answer, and there is no retry.
		return new ContentPage(HttpHelper.request(context, url, item.cacheTime, item.cacheTime >= 0, false));
	}

	/** One shake answer (worker thread): url is the screen's request, imageSize the wanted image width. */
	public static ShakeResponse loadContent(android.content.Context context, String url, int cacheTime, int imageSize,
			boolean useCache) throws Exception {
		// url must already carry a query string, since ImageSize is joined with &.
		return new ShakeResponse(HttpHelper.request(context, url + "&ImageSize=" + imageSize, cacheTime, useCache, false));
	}
}
