/*
 * Exercises ModulePageActivity, which renders the page the stub server returns for
 * /module/Page.ashx?DynaID=1 into a ModulePageLayout of galleries, a grid, lists, a search box and
 * text blocks. A page is opened either by tapping a titled entry on main or by building an intent
 * for an ActionItem with dynaId 1. Both paths end in start, which stores the controller and
 * activity in the fields that all, text and row read. Views are gathered by walking the decor view
 * tree, so indexes such as all(MyListView.class).get(2) depend on the order of the layout. The
 * tests check taps, started intents, carousel threads, row colours and layout sizes.
 */
package cn.ralrotra.client1798030;

import static cn.ralrotra.client1798030.TestSupport.find;
import static cn.ralrotra.client1798030.TestSupport.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client1798030.component.MyGallery;
import cn.ralrotra.client1798030.component.MyGridView;
import cn.ralrotra.client1798030.component.MyListView;
import cn.ralrotra.client1798030.component.PointPageView;
import cn.ralrotra.client1798030.modulepage.ModulePageActivity;
import cn.ralrotra.client1798030.modulepage.ModulePageLayout;
import server.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ServerConfig;
import unnamed.WallItem;

@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {
	private StubServer server;
	private ModulePageActivity page;
	private ActivityController<ModulePageActivity> controller;

	@Before
	public void setUp() {
		server = TestSupport.server();
	}

	/** main's root entry `title` (dynaId > 0) tapped, then the page it opens. */
	private ModulePageActivity fromMain(String title) {
		// The entry may only appear once main has loaded its list, so the test waits for the title
		// before tapping it.
		main m = Robolectric.buildActivity(main.class).setup().get();
		assertTrue(TestSupport.waitFor(() -> find(m.getWindow().getDecorView(), title) != null));
		tap(find(m.getWindow().getDecorView(), title));
		return start(shadowOf(m).getNextStartedActivity());
	}

	private ModulePageActivity start(Intent i) {
		assertEquals(ModulePageActivity.class.getName(), i.getComponent().getClassName());
		controller = Robolectric.buildActivity(ModulePageActivity.class, i).setup();
		page = controller.get();
		// A refused page shows an AlertDialog instead of content, so either outcome ends the wait.
		// The result is not asserted; each test's own checks catch a timeout.
		TestSupport.waitFor(() -> !all(ModulePageLayout.class).isEmpty() || ShadowDialog.getLatestDialog() instanceof AlertDialog);
		return page;
	}

	private ModulePageActivity open() {
		ActionItem item = new ActionItem();
		// dynaId 1 selects the module page that the stub server serves at DynaID=1.
		item.dynaId = 1;
		item.title = "Modules";
		return start(ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(), item, ""));
	}

	@SuppressWarnings("unchecked")
	private <T extends View> ArrayList<T> all(Class<T> type) {
		ArrayList<T> out = new ArrayList<T>();
		collect(page.getWindow().getDecorView(), type, out);
		return out;
	}

	@SuppressWarnings("unchecked")
	private static <T extends View> void collect(View v, Class<T> type, ArrayList<T> out) {
		// Only views whose own visibility is VISIBLE are kept; the visibility of ancestors is not
		// checked. The walk is depth-first in child order, which fixes the order of the returned
		// list.
		if (type.isInstance(v) && v.getVisibility() == View.VISIBLE)
			out.add((T) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), type, out);
	}

	private View text(String t) {
		View v = find(page.getWindow().getDecorView(), t);
		assertNotNull(t, v);
		return v;
	}

	private static int bg(View v) {
		// Assumes a plain colour background. Any other drawable throws ClassCastException.
		return ((ColorDrawable) v.getBackground()).getColor();
	}

	/**
	 * list indexes the visible MyListViews in tree order. A null convertView inflates a fresh,
	 * unattached row.
	 */
	private View row(int list, int position) {
		MyListView l = all(MyListView.class).get(list);
		return l.getAdapter().getView(position, null, l);
	}

	private String next() {
		Intent i = shadowOf(page).getNextStartedActivity();
		// Returns null when nothing was started, so a test can assert that a tap did nothing.
		return i == null ? null : i.getComponent().getClassName();
	}

	@Test
	public void opensFromMainAndBuildsEveryKind() {
		fromMain("Modules");
		assertEquals("Modules", page.titleText.getText().toString());
		assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/module/Page.ashx?DynaID=1")));
		// The first layout must hold 14 children, and text() fails on any of the twelve labels
		// below that is missing.
		assertEquals(14, all(ModulePageLayout.class).get(0).getChildCount());
		for (String t : new String[] { "Today", "Sections", "Nothing yet", "Read the article", "Weekend trip",
				"First row", "News", "Plain list", "Harbour office", "Forum: best walks", "Umbrella", "Plain entry" })
			text(t);
		assertEquals(3, all(MyGallery.class).size());
		assertEquals(1, all(MyGridView.class).size());
		assertEquals(3, all(MyListView.class).size());
		assertEquals("Search the lists", all(EditText.class).get(0).getHint().toString());
	}

	@Test
	public void refusedPageShowsServerMessage() {
		fromMain("Closed page");
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("This page is not open yet.", shadowOf(d).getMessage().toString());
		// A refused page shows the server's message with only the positive button, and confirming
		// it finishes the page.
		assertEquals(View.GONE, d.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertTrue(page.isFinishing());
	}

	@Test
	public void tapRunsNoneOneOrChoosesAmongActions() {
		open();
		// An entry with no action starts nothing, one action starts its target directly, and two
		// actions go to ContentActivityGroup with the WallItem holding both actions.
		text("Nothing yet").performClick();
		assertNull(next());
		text("Article").performClick();
		assertEquals(ContentShowActivity.class.getName(), next());
		text("Two ways").performClick();
		Intent group = shadowOf(page).getNextStartedActivity();
		assertEquals(ContentActivityGroup.class.getName(), group.getComponent().getClassName());
		assertEquals(2, ((WallItem) group.getSerializableExtra("mitem")).actions.size());
	}

	@Test
	public void searchOpensEncodedWordThroughLauncher() {
		open();
		all(EditText.class).get(0).setText("news");
		text("Search").performClick();
		Intent i = shadowOf(page).getNextStartedActivity();
		assertEquals(CListActivity.class.getName(), i.getComponent().getClassName());
		// The search word is passed on as "&Keyword=<word>" in the ActionItem's actionParam.
		assertEquals("&Keyword=news", ((ActionItem) i.getSerializableExtra("ActionItem")).actionParam);
		// With a login string set, each list request must also carry LoginStr. Words containing
		// "&", a space and a non-ASCII letter must come back unchanged after parsing the query.
		// The string is reset to empty at the end for other tests.
		ServerConfig.loginString = "tok";
		for (String word : new String[] { "tea & cake", "grün" }) {
			all(EditText.class).get(0).setText(word);
			text("Search").performClick();
			// n is the request count before the list activity starts, so get(n) is the first
			// request it makes.
			int n = TestSupport.dataRequests().size();
			Robolectric.buildActivity(CListActivity.class, shadowOf(page).getNextStartedActivity()).setup();
			assertTrue(TestSupport.waitFor(() -> TestSupport.dataRequests().size() > n));
			String req = TestSupport.dataRequests().get(n);
			Map<String, String> q = StubServer.parseQuery(req.substring(req.indexOf('?') + 1));
			assertEquals(req, word, q.get("Keyword"));
			assertEquals(req, "tok", q.get("LoginStr"));
		}
		ServerConfig.loginString = "";
	}

	private static Set<Thread> carouselThreads() {
		// Carousel loops are recognised only by the thread name "carousel". The snapshot taken
		// before open excludes threads from earlier tests.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("carousel"))
				.collect(Collectors.toSet());
	}

	@Test
	public void carouselsStepTurnAtStartAndDotsFollow() {
		Set<Thread> before = carouselThreads();
		open();
		ArrayList<MyGallery> g = all(MyGallery.class);
		MyGallery auto = g.get(0), dot = g.get(1), manual = g.get(2);
		PointPageView dots = all(PointPageView.class).get(0);
		// The auto gallery is expected to move from 1 to 0 and later to 1 again on its own, and
		// the dot gallery to reach 1 as well. The manual gallery stays at 0, and the PointPageView
		// follows the dot gallery's selection.
		auto.setSelection(1);
		assertTrue(TestSupport.waitFor(() -> auto.getSelectedItemPosition() == 0));
		assertTrue(TestSupport.waitFor(() -> auto.getSelectedItemPosition() == 1 && dot.getSelectedItemPosition() == 1));
		TestSupport.idle();
		assertEquals(1, dots.getPageIndex());
		assertEquals(0, manual.getSelectedItemPosition());
		dot.setSelection(2);
		TestSupport.idle();
		assertEquals(2, dots.getPageIndex());
		Set<Thread> loops = carouselThreads();
		loops.removeAll(before);
		// Exactly two new loops run, one each for the auto and dot galleries, and all of them must
		// end once the activity is destroyed.
		assertEquals(2, loops.size());
		controller.destroy();
		assertTrue(TestSupport.waitFor(() -> loops.stream().noneMatch(Thread::isAlive)));
	}

	@Test
	public void weiboWallRowsPicturesAndPressedColour() {
		open();
		ListAdapter wall = all(MyListView.class).get(2).getAdapter();
		// The wall list has four view types, one for each of rows 0 to 3. The pictures in row 0
		// and row 1 each open ImageViewDialogActivity with their own URL.
		assertEquals(4, wall.getViewTypeCount());
		assertEquals(0, wall.getItemViewType(0));
		assertEquals(1, wall.getItemViewType(1));
		assertEquals(2, wall.getItemViewType(2));
		assertEquals(3, wall.getItemViewType(3));
		View weibo = row(2, 0);
		weibo.findViewById(R.id.wall_picture).performClick();
		Intent i = shadowOf(page).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("http://img.example/blue.png", i.getStringExtra("SourceID"));
		weibo.findViewById(R.id.wall_retweet_picture).performClick();
		assertEquals("http://img.example/placeholder.png",
				shadowOf(page).getNextStartedActivity().getStringExtra("SourceID"));
		row(2, 1).findViewById(R.id.wall_picture).performClick();
		assertEquals(ImageViewDialogActivity.class.getName(), next());

		View odd = row(2, 1);
		// ACTION_DOWN should switch row 1 to the row_pressed colour, and ACTION_UP should restore
		// its stripe colour.
		odd.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(page.getResources().getColor(R.color.row_pressed), bg(odd));
		odd.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(0xFFEEF3FA, bg(odd));
	}

	@Test
	public void textAlignAndColumnWidth() {
		open();
		int w = page.getResources().getDisplayMetrics().widthPixels;
		TextView label = (TextView) text("Article");
		assertEquals(Gravity.CENTER, label.getGravity());
		// The column width is (w - 20) / 3 - 3 in integer arithmetic: a 480-pixel width gives 460
		// / 3 - 3 = 150. Grid icons are square, w / 4 on each side.
		assertEquals((w - 20) / 3 - 3, label.getLayoutParams().width);
		assertEquals(Gravity.CENTER, ((TextView) text("Today")).getGravity());
		MyGridView grid = all(MyGridView.class).get(0);
		View cell = grid.getAdapter().getView(0, null, grid).findViewById(R.id.icon);
		assertEquals(w / 4, cell.getLayoutParams().width);
		assertEquals(w / 4, cell.getLayoutParams().height);
	}

	@Test
	public void stripesByPositionForStyles8And9() {
		open();
		assertEquals(0xFFFFFFFF, bg(row(0, 0)));
		assertEquals(0xFFEEF3FA, bg(row(0, 1)));
		assertEquals(0xFFFAFAFA, bg(row(1, 0)));
		assertEquals(0xFFE8EEF5, bg(row(1, 1)));
		MyListView l = all(MyListView.class).get(0);
		assertEquals(0xFFEEF3FA, bg(l.getAdapter().getView(1, row(0, 0), l)));
		assertEquals(View.VISIBLE, row(0, 0).findViewById(R.id.divider).getVisibility());
	}

	@Test
	public void emptyTitleSummaryImageAndDateAreHidden() {
		open();
		MyGridView grid = all(MyGridView.class).get(0);
		// Empty fields are hidden: grid cell 1 loses its label. The bare row hides its summary,
		// date and image and gives the title a minimum of two lines.
		assertEquals(View.VISIBLE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.label).getVisibility());
		assertEquals(View.GONE, grid.getAdapter().getView(1, null, grid).findViewById(R.id.label).getVisibility());
		View full = row(0, 0), bare = row(0, 1);
		assertEquals(View.VISIBLE, full.findViewById(R.id.summary).getVisibility());
		assertEquals(View.VISIBLE, full.findViewById(R.id.date).getVisibility());
		assertEquals(View.GONE, bare.findViewById(R.id.summary).getVisibility());
		assertEquals(View.GONE, bare.findViewById(R.id.date).getVisibility());
		assertEquals(View.GONE, bare.findViewById(R.id.image).getVisibility());
		assertEquals(2, ((TextView) bare.findViewById(R.id.item_title)).getMinLines());
	}
}
