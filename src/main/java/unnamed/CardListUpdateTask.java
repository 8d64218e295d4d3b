/*
 * Runs on the handler's thread after each fetch. It clears the progress dialog and the loading
 * flag first, then either restores the page and shows the failure dialog, or merges the page into
 * items and the adapter.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1798030.CListGridImgTxtActivity;
import cn.ralrotra.client1798030.ContentActivityGroup;

/**
 * UI side of CardListLoader: page 1 replaces the cards, later pages are appended. A refusal or an
 * error shows a dialog; the page number goes back to the last one shown, and Retry asks again.
 */
final class CardListUpdateTask implements Runnable {
	private final CardListLoader loader;
	private final int page;
	private final ListPage data;
	private final Exception error;

	CardListUpdateTask(CardListLoader loader, int page, ListPage data, Exception error) {
		this.loader = loader;
		this.page = page;
		this.data = data;
		this.error = error;
	}

	public final void run() {
		final CListGridImgTxtActivity a = loader.activity;
		a.progressDialog.dismiss();
		a.loading = false;
		if (data == null || !data.result.success) {
			// Example: with page 2 shown, a failed fetch of page 3 sets page back to 2; with
			// nothing shown yet, it goes back to 1.
			a.page = a.pageData != null ? a.pageData.paging.page : 1;
			// The retry sets the requested page again and calls loader.run() directly, so it runs
			// on whatever thread invokes the callback rather than on a new worker.
			ListResultDialog.show(a, data == null ? null : data.result, error, a.progressDialog, () -> {
				a.page = page;
				loader.run();
			});
			return;
		}
		a.pageData = data;
		a.page = data.paging.page;
		a.maxPage = data.paging.pageCount;
		// Page 1, or a lower number, clears the cards; later pages append.
		if (a.page <= 1)
			a.items.clear();
		a.items.addAll(data.contentItems);
		// The adapter is created on the first successful page and only notified afterwards.
		if (a.adapter == null) {
			a.adapter = new CardListAdapter(a);
			a.gridView.setAdapter(a.adapter);
		} else
			a.adapter.notifyDataSetChanged();
		// Inner mode updates the group's shared menu bar and title instead of the activity's own.
		if (a.innerMode) {
			ContentActivityGroup.menuBar.setlistAdapter(a, data.menuItems);
			ContentActivityGroup.titleText.setText(Html.fromHtml(data.title));
		} else {
			a.menuBar.setlistAdapter(a, data.menuItems);
			a.titleText.setText(Html.fromHtml(data.title));
		}
	}
}
