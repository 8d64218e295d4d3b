/*
 * Checks the content list screens (grid, gallery, card grid, list and full list) that
 * ActionLauncher.buildIntent picks from an item's uiControl, each against the stub server. open
 * builds whatever activity the intent names and settles the load. Most tests only create the
 * activity, so cell asks the adapter for fresh views instead of reading laid-out children.
 * Navigation is checked through started, which gives the short class name of the next started
 * activity.
 */
package cn.ralrotra.client1798030;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.GridGalleryAdapter;
import unnamed.GridItemAdapter;

@RunWith(RobolectricTestRunner.class)
public class ClistTest {
	@Before
	public void setUp() {
		TestSupport.server();
	}

	/**
	 * actionType 1 with keepInHistory set; uiControl picks the screen, so 4 opens
	 * CListFullActivity and 5 and 6 open CListActivity.
	 */
	private static ActionItem entry(int uiControl, int actionId) {
		ActionItem item = new ActionItem();
		item.actionType = 1;
		item.uiControl = uiControl;
		item.actionId = actionId;
		item.zid = 1;
		item.keepInHistory = true;
		item.actionParam = "";
		return item;
	}

	/** Started from the intent ActionLauncher builds; created only, so no layout pages ahead. */
	private static <T extends Activity> T open(ActionItem item, boolean visible) {
		Intent intent = ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(), item, "");
		// classOf resolves the class the intent names, so one helper serves every screen; the cast
		// to T is unchecked, and a wrong T fails at the caller's assignment.
		ActivityController<? extends Activity> c = Robolectric.buildActivity(classOf(intent), intent);
		if (visible)
			c.setup();
		else
			c.create();
		TestSupport.settle();
		@SuppressWarnings("unchecked")
		T a = (T) c.get();
		return a;
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			// A missing class becomes an AssertionError, so the helper fails the test without
			// declaring a checked exception.
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	private static View cell(GridView grid, int i) {
		// A null convertView makes the adapter inflate and bind a new cell, which works even
		// though the grid was never laid out.
		return grid.getAdapter().getView(i, null, grid);
	}

	private static String started(Activity a) {
		Intent next = shadowOf(a).getNextStartedActivity();
		// getShortClassName keeps a leading dot for classes inside the package, so results look
		// like ".ContentShowActivity"; null means nothing was started.
		return next == null ? null : next.getComponent().getShortClassName();
	}

	@Test
	public void gridShowsCategoriesChannelsAndTitle() {
		// unreadCount is static; setting it to 3 first shows that opening the grid resets it to 0.
		CheckAlarmReceiver.unreadCount = 3;
		CListGridActivity a = open(entry(1, 11), true);
		assertEquals("Pictures", a.titleText.getText().toString());
		assertTrue(a.gridView.getAdapter() instanceof GridItemAdapter);
		assertEquals(2, a.gridView.getAdapter().getCount());
		ListAdapter channels = ((GridView) a.findViewById(R.id.clist_channels)).getAdapter();
		assertEquals(4, channels.getCount());
		assertEquals(0, CListGridActivity.getSelectedPosition(a));
		assertEquals(0, CheckAlarmReceiver.unreadCount);
		assertFalse(a.progressDialog.isShowing());
	}

	@Test
	public void categoryResetsThenPagesAppendUntilTheLast() {
		CListGridActivity a = open(entry(1, 11), false);
		// Tapping category cell 0 narrows the item to "&Category=1", swaps in a
		// GridGalleryAdapter, and replaces the category cells with the first page of 4 contents
		// out of 2 pages. loadNextPage appends page 2 (4 to 5 items) and returns false once page
		// has reached pageCount.
		cell(a.gridView, 0).performClick();
		TestSupport.settle();
		assertEquals("&Category=1", a.actionItem.actionParam);
		assertTrue(a.gridView.getAdapter() instanceof GridGalleryAdapter);
		assertEquals(4, CListGridActivity.getContentItems(a).size());
		assertEquals(0, CListGridActivity.getGridItems(a).size());
		assertEquals(2, a.pageCount);
		assertTrue(a.loadNextPage());
		TestSupport.settle();
		assertEquals(5, CListGridActivity.getContentItems(a).size());
		assertEquals(2, a.page);
		assertFalse(CListGridActivity.isReset(a));
		assertFalse(a.loadNextPage());
	}

	@Test
	public void channelSwitchReloadsAndColoursTheChosenOne() {
		CListGridActivity a = open(entry(1, 11), false);
		// Tapping the second channel's title switches actionItem to that channel's id 61, reloads
		// its contents (4 items of 3 pages), and recolours the chosen title with the select
		// colour.
		GridView strip = (GridView) a.findViewById(R.id.clist_channels);
		((TextView) cell(strip, 1).findViewById(R.id.title)).performClick();
		TestSupport.settle();
		assertEquals(61, a.actionItem.actionId);
		assertEquals(1, CListGridActivity.getSelectedPosition(a));
		assertEquals(4, CListGridActivity.getContentItems(a).size());
		assertEquals(3, a.pageCount);
		int selected = a.getResources().getColor(R.color.thislist_channel_select);
		assertEquals(selected, ((TextView) cell(strip, 1).findViewById(R.id.title)).getCurrentTextColor());
	}

	@Test
	public void contentCellRunsTheDefaultActionElseTheFirst() {
		CListGridActivity a = open(entry(1, 61), false);
		// Cell 0 carries a default action that opens a gallery; cell 1 has none, so its first
		// action runs and opens ContentShowActivity.
		cell(a.gridView, 0).performClick();
		assertEquals(".CListGalleryActivity", started(a));
		cell(a.gridView, 1).performClick();
		assertEquals(".ContentShowActivity", started(a));
	}

	@Test
	public void refusalShowsMessageAndActionsWithoutRetry() {
		// Item 63 is refused with no retry: loading stops, and the dialog lists the offered "Hot"
		// action then close, with no retry entry.
		CListGridActivity a = open(entry(1, 63), false);
		assertFalse(a.loading);
		assertFalse(a.progressDialog.isShowing());
		ShadowAlertDialog d = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
		assertEquals("Members only: sign in to open this channel.", d.getTitle().toString());
		assertEquals(2, d.getItems().length);
		assertEquals("Hot", d.getItems()[0].toString());
		assertEquals(a.getString(R.string.dialog_close), d.getItems()[1].toString());
		d.clickOnItem(0);
		assertEquals(".CListGridActivity", started(a));
	}

	@Test
	public void refusalWithoutNoRetryOffersRetryThatReloads() {
		// Without that flag the first entry is retry, and choosing it sends exactly one more data
		// request.
		CListGridActivity a = open(entry(1, 999), false);
		ShadowAlertDialog d = shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog());
		assertEquals("No such list: 999", d.getTitle().toString());
		assertEquals(a.getString(R.string.retry), d.getItems()[0].toString());
		int before = TestSupport.dataRequests().size();
		d.clickOnItem(0);
		TestSupport.settle();
		assertEquals(before + 1, TestSupport.dataRequests().size());
	}

	@Test
	public void unreachableServerOffersRetry() {
		// Port 1 refuses the connection; the error dialog's positive button reads retry and
		// loading has been cleared.
		ActionItem item = entry(1, 11);
		item.serverName = "http://127.0.0.1:1";
		CListGridActivity a = open(item, false);
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertNotNull(d.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals(a.getString(R.string.retry), d.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertFalse(a.loading);
	}

	@Test
	public void galleryPagesOnTheLastItemAndTapsRunTheDefault() {
		// Selecting position 3, the last of 4 loaded items, fetches page 2 and grows the list to
		// 7; clicking item 6 then opens ContentShowActivity.
		CListGalleryActivity a = open(entry(2, 12), false);
		android.widget.Gallery g = (android.widget.Gallery) a.findViewById(R.id.clist_gallery);
		assertEquals(4, g.getAdapter().getCount());
		assertEquals("Gallery", a.titleText.getText().toString());
		g.getOnItemSelectedListener().onItemSelected(g, null, 3, 3);
		TestSupport.settle();
		assertEquals(7, CListGalleryActivity.getContentItems(a).size());
		assertEquals(2, a.page);
		g.performItemClick(null, 6, 6);
		assertEquals(".ContentShowActivity", started(a));
		a.btn_left.performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void cardsPageOnScrollAndButtonsRunTheirAction() {
		// Each card holds one button per action, two here, and the second opens a gallery.
		CListGridImgTxtActivity a = open(entry(3, 13), false);
		assertEquals(4, a.gridView.getAdapter().getCount());
		assertEquals(2, a.maxPage);
		LinearLayout buttons = (LinearLayout) cell(a.gridView, 0).findViewById(R.id.clist_card_actions);
		assertEquals(2, buttons.getChildCount());
		buttons.getChildAt(1).performClick();
		assertEquals(".CListGalleryActivity", started(a));
		// AbsListView has no getter for its scroll listener, so it is read by reflection. onScroll
		// with first 2 and visible 2 of total 4 reaches the end, loading the next page (4 to 6
		// cells) without changing listItem's id.
		AbsListView.OnScrollListener l = ReflectionHelpers.getField(a.gridView, "mOnScrollListener");
		l.onScroll(a.gridView, 2, 2, 4);
		TestSupport.settle();
		assertEquals(6, a.gridView.getAdapter().getCount());
		assertEquals(13, a.listItem.actionId);
	}

	@Test
	public void listScreensAreOneColumnRows() {
		// itemWidth is the screen width w; uiControl 5 gives imageSize w / 3 and 6 gives w / 5, so
		// on a 320-pixel screen that is 106 and 64, while the full list uses all of w.
		CListActivity big = open(entry(5, 15), false);
		int w = big.getResources().getDisplayMetrics().widthPixels;
		assertEquals(w, big.itemWidth);
		assertEquals(w / 3, big.imageSize);
		assertEquals(4, big.gridView.getAdapter().getCount());
		CListActivity plain = open(entry(6, 16), false);
		assertEquals(w / 5, plain.imageSize);
		CListFullActivity full = open(entry(4, 14), false);
		assertEquals(w, full.imageSize);
		assertEquals("Full list", full.titleText.getText().toString());
		assertFalse(full.progressDialog.isShowing());
	}
}
