/*
 * Feeds a gallery through GalleryHolder. loadTask fetches the current page on a worker thread and
 * posts either the page or the exception to holder.update on the main thread. addPage merges a
 * page into contentItems and takes page and pageCount from its paging data. BaseActivity creates
 * no progress dialog, so one must exist once the holder has been built, because onCreate shows it
 * right after.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GalleryHolder;
import unnamed.ListPage;
import unnamed.Logger;
import unnamed.MapContentItem;

/** Channel list as a swipe gallery; the next page loads when the last item is selected. */
public class CListGalleryActivity extends BaseActivity {
	public ActionItem actionItem;
	public ListPage pageData;
	public int page = 1, pageCount = 1;
	public boolean loading;
	GalleryHolder holder;
	private final ArrayList<MapContentItem> contentItems = new ArrayList<MapContentItem>();
	private boolean reset;
	private final Runnable loadTask = new Runnable() {
		public void run() {
			// Marks a fetch as in progress at the start of every run.
			loading = true;
			try {
				ListPage p = Logger.fetchGalleryPage(CListGalleryActivity.this, actionItem, page, 0, false);
				handler.post(() -> holder.update(p, null));
			} catch (Exception e) {
				handler.post(() -> holder.update(null, e));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		holder = new GalleryHolder(this);
		progressDialog.show();
		new Thread(loadTask).start();
	}

	/** Merges a fetched page: cleared first when reset was asked for, else appended. */
	public static void addPage(CListGalleryActivity a, ListPage p) {
		a.pageData = p;
		a.page = p.paging.page;
		a.pageCount = p.paging.pageCount;
		// A reset applies to one page only: the flag is cleared whether or not it was set, so the
		// pages after it are appended.
		if (a.reset)
			a.contentItems.clear();
		a.reset = false;
		a.contentItems.addAll(p.contentItems);
	}

	public static ArrayList getContentItems(CListGalleryActivity a) {
		return a.contentItems;
	}

	public static void setReset(CListGalleryActivity a, boolean reset) {
		a.reset = reset;
	}

	public static Runnable getLoadTask(CListGalleryActivity a) {
		return a.loadTask;
	}

	/**
	 * In inner mode the group's shared menu is hidden; when the shared one is null, this screen's
	 * own menuBar is hidden instead.
	 */
	public static void prepareNavigation(CListGalleryActivity a) {
		(a.innerMode && ContentActivityGroup.menuBar != null ? ContentActivityGroup.menuBar : a.menuBar).hideMenu();
	}
}
