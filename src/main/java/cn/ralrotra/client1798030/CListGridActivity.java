/*
 * Shows a channel strip above a paged grid. GridLoadTask runs on worker threads using the page,
 * reset and loading fields set here, and a GridRefreshTask is posted on every resume. Scrolling to
 * the end calls loadNextPage, which fetches the following page. loadChannel restarts at page 1
 * with reset set. The strip is built once by initChannels and afterwards only notified of changes.
 * Outside inner mode the screen shows its own title bar with a back arrow and a menu button.
 */
package cn.ralrotra.client1798030;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ChannelAdapter;
import unnamed.GridItem;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.ListPage;
import unnamed.MapContentItem;

/** Channel list as an image grid: a channel strip above, content (or category) cells below, paged. */
public class CListGridActivity extends BaseActivity {
	public ActionItem actionItem;
	/**
	 * cellSize is one third of the display width, e.g. 360 pixels on a 1080-pixel screen.
	 */
	public int page = 1, pageCount = 1, cellSize;
	public boolean loading, refresh;
	public ListPage pageData;
	public GridView gridView;
	private GridView channelView;
	private ChannelAdapter channelAdapter;
	private final ArrayList<MapContentItem> contentItems = new ArrayList<MapContentItem>();
	private final ArrayList<GridItem> gridItems = new ArrayList<GridItem>();
	private GridLoadTask loadTask;
	private boolean reset;
	/**
	 * Position of the current channel in the strip; -1 when it is not found.
	 */
	private int selectedPosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Opening this screen sets CheckAlarmReceiver's unread counter back to 0.
		CheckAlarmReceiver.unreadCount = 0;
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		setContentView(R.layout.clist_grid);
		gridView = (GridView) findViewById(R.id.clist_grid);
		channelView = (GridView) findViewById(R.id.clist_channels);
		cellSize = getResources().getDisplayMetrics().widthPixels / 3;
		// Embedded screens leave the title bar to their group. initView must run before the
		// title-bar fields are touched.
		if (!innerMode) {
			initView();
			titlebar.setVisibility(View.VISIBLE);
			leftLayout.setVisibility(View.VISIBLE);
			btn_left.setImageResource(R.drawable.ic_home_arrow);
			btn_left.setOnClickListener(v -> finish());
			btn_menu.setOnClickListener(v -> menuBar.toggleMenu());
		}
		gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Fires whenever the last item is visible, which can happen many times during one
				// scroll, and loadNextPage's guard turns the repeats into no-ops. Example: first
				// 6, visible 6, total 12 reaches the end.
				if (total > 0 && first + visible >= total)
					loadNextPage();
			}
		});
		// BaseActivity creates no dialog, so this one has to exist before the first load and
		// loadChannel show it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(R.string.doing));
		progressDialog.setCancelable(true);
		progressDialog.show();
		loadTask = new GridLoadTask(this);
		new Thread(loadTask).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.post(new GridRefreshTask(this));
	}

	/** The page after the last one loaded, appended; nothing while loading or on the last page. */
	boolean loadNextPage() {
		// Example: page 3 of pageCount 3 returns false, while page 2 of 3 moves to page 3 and
		// starts a thread.
		if (loading || page >= pageCount)
			return false;
		// A following page never carries reset; only loadChannel sets it.
		setReset(this, false);
		page++;
		// Set before the thread starts, so another scroll callback on the main thread sees it and
		// returns at once.
		loading = true;
		new Thread(loadTask).start();
		return true;
	}

	public void initChannels(ArrayList menuItems) {
		selectedPosition = -1;
		// A channel matches only when both actionId and zid match. With a null actionItem the loop
		// does not run and nothing is selected.
		for (int i = 0; actionItem != null && i < menuItems.size(); i++) {
			ActionItem m = (ActionItem) menuItems.get(i);
			if (m.actionId == actionItem.actionId && m.zid == actionItem.zid) {
				selectedPosition = i;
				break;
			}
		}
		// Each call builds a new adapter; updateChannels calls this only while none exists yet.
		channelAdapter = new ChannelAdapter(this, this, menuItems);
		channelView.setAdapter(channelAdapter);
	}

	public static void updateChannels(CListGridActivity a, ArrayList menuItems) {
		if (a.channelAdapter == null)
			a.initChannels(menuItems);
		else
			a.channelAdapter.notifyDataSetChanged();
	}

	/** Opens a.actionItem (the channel just chosen) from its first page. */
	public static void loadChannel(CListGridActivity a, Context context) {
		// indexOf relies on the items' equals, so the result is -1 when actionItem is not among
		// the menu items.
		if (a.pageData != null)
			a.selectedPosition = a.pageData.menuItems.indexOf(a.actionItem);
		// Starts over from page 1 with reset set, marking the coming load as a fresh start rather
		// than a following page.
		a.page = 1;
		setReset(a, true);
		a.loading = true;
		a.progressDialog.show();
		new Thread(a.loadTask).start();
		// Refreshes the strip so the new selection shows.
		if (a.channelAdapter != null)
			a.channelAdapter.notifyDataSetChanged();
	}

	/** Closes the menu before a tap leads elsewhere. */
	public static void prepareNavigation(CListGridActivity a) {
		(a.innerMode && ContentActivityGroup.menuBar != null ? ContentActivityGroup.menuBar : a.menuBar).hideMenu();
	}

	public static ArrayList getContentItems(CListGridActivity a) {
		return a.contentItems;
	}

	public static ArrayList getGridItems(CListGridActivity a) {
		return a.gridItems;
	}

	public static Runnable getLoadTask(CListGridActivity a) {
		return a.loadTask;
	}

	public static boolean isReset(CListGridActivity a) {
		return a.reset;
	}

	public static void setReset(CListGridActivity a, boolean reset) {
		a.reset = reset;
	}

	public static int getSelectedPosition(CListGridActivity a) {
		return a.selectedPosition;
	}
}
