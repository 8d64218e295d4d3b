/*
 * Runs off the UI thread: it marks the activity as loading, fetches the page number read at the
 * start, and posts the page or the exception to the activity's handler as a CardListUpdateTask.
 */
package unnamed;

import cn.ralrotra.client1798030.CListGridImgTxtActivity;

/** Worker thread of the card screen: fetches page activity.page of activity.listItem. */
public final class CardListLoader implements Runnable {
	final CListGridImgTxtActivity activity;

	public CardListLoader(CListGridImgTxtActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.loading = true;
		// Read once, so the update task knows which page was requested even if activity.page
		// changes meanwhile.
		int page = activity.page;
		ListPage p = null;
		Exception error = null;
		try {
			p = Logger.fetchGalleryPage(activity, activity.listItem, page, 0, false);
		} catch (Exception e) {
			error = e;
		}
		activity.handler.post(new CardListUpdateTask(this, page, p, error));
	}
}
