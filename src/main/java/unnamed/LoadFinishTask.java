/*
 * Runs on the UI thread when an HTML page has loaded. It lets the web view fetch network images
 * again and reapplies the activity's text size.
 */
package unnamed;

/** UI-thread end of a server-HTML load: lets the page's images load and applies the text size. */
final class LoadFinishTask implements Runnable {
	private final HtmlLoadTask loader;

	LoadFinishTask(HtmlLoadTask loader) {
		this.loader = loader;
	}

	public void run() {
		loader.activity.webView.getSettings().setBlockNetworkImage(false);
		loader.activity.applyTextSize();
	}
}
