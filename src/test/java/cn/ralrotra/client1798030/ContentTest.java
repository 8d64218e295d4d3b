/*
 * Tests the HTML content screens: ContentShowActivity, which renders an article's spans into HTML
 * passed to loadDataWithBaseURL, plus the commodity and web pages. open builds the intent for a
 * named root item from TestSupport.root, checks that it targets the expected class, and settles
 * the load; html then reads the last HTML the WebView received. Link taps are simulated by calling
 * the WebViewClient's shouldOverrideUrlLoading with app schemes such as img:, nav: and down:, and
 * results are read from started intents, dialogs and the htmlshow preferences.
 */
package cn.ralrotra.client1798030;

import static cn.ralrotra.client1798030.TestSupport.root;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.TextSizeMenuListener;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
	private Context ctx;

	@Before
	public void setUp() {
		TestSupport.server();
		ctx = RuntimeEnvironment.getApplication();
	}

	private <T extends android.app.Activity> T open(Class<T> cls, String title) throws Exception {
		Intent i = ActionLauncher.buildIntent(ctx, root(title), "");
		// Fails early if the root item would open a different screen than the test expects.
		assertEquals(cls.getName(), i.getComponent().getClassName());
		T a = Robolectric.buildActivity(cls, i).setup().get();
		TestSupport.settle();
		return a;
	}

	private static String html(WebView w) {
		return shadowOf(w).getLastLoadDataWithBaseURL().data;
	}

	/** Reloads a's page into a WebView that counts the calls it gets off the UI thread. */
	private static int reloadOffUiCalls(ContentShowActivity a) {
		// Swaps in an anonymous WebView that counts getSettings and loadDataWithBaseURL calls made
		// off the main looper, then refreshes. The counter is atomic because it may be bumped from
		// a worker thread; a result of 0 means refresh touched the WebView only on the UI thread.
		final AtomicInteger off = new AtomicInteger();
		a.webView = new WebView(a) {
			private void count() {
				if (Looper.myLooper() != Looper.getMainLooper())
					off.incrementAndGet();
			}

			@Override
			public WebSettings getSettings() {
				count();
				return super.getSettings();
			}

			@Override
			public void loadDataWithBaseURL(String base, String data, String mime, String encoding, String history) {
				count();
				super.loadDataWithBaseURL(base, data, mime, encoding, history);
			}
		};
		a.refresh();
		TestSupport.settle();
		return off.get();
	}

	private static void link(ContentShowActivity a, String url) {
		// true means the activity handled the scheme itself instead of letting the WebView load
		// the URL.
		assertTrue(shadowOf(a.webView).getWebViewClient().shouldOverrideUrlLoading(a.webView, url));
		TestSupport.settle();
	}

	private static Intent next(android.app.Activity a) {
		return shadowOf(a).getNextStartedActivity();
	}

	private static void touch(View v, int action, float x) {
		// Down time 0 with the current event time at height 10; only the action and x differ
		// between callers.
		v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0));
	}

	@Test
	public void articleShowsHeadingSpansAndMenu() throws Exception {
		ContentShowActivity a = open(ContentShowActivity.class, "Article");
		assertEquals("Spring in the hills", a.titleText.getText().toString());
		String h = html(a.webView);
		assertTrue(h.contains("Spring in the hills</div>"));
		assertTrue(h.contains("2026-03-01 08:00"));
		assertTrue(h.contains("From:Hill Times"));
		assertTrue(h.contains("Snow&nbsp;melts&nbsp;early."));
		assertEquals(101, a.menuItems.get(0).type);
		assertEquals("Commodity", a.menuItems.get(1).title);
		// Network images are blocked while the page loads, and onPageFinished lifts the block.
		assertTrue(a.webView.getSettings().getBlockNetworkImage());
		shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, "about:blank");
		assertFalse(a.webView.getSettings().getBlockNetworkImage());
		// The first page is the only history entry; a refresh must run on the UI thread and render
		// the same body text again.
		assertEquals(1, a.history.size());
		assertFalse(a.loading);
		assertEquals(0, reloadOffUiCalls(a));
		assertTrue(html(a.webView).contains("Snow&nbsp;melts&nbsp;early."));
	}

	@Test
	public void refusalOffersActionsAndRetryReloads() throws Exception {
		ContentShowActivity a = open(ContentShowActivity.class, "Members article");
		// The refusal dialog lists three entries, Sign in first. Entry 1 re-requests the article,
		// adding one ActionID=29 request and showing a fresh dialog, whose Sign in entry starts an
		// ActionActivity.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		ShadowAlertDialog sd = shadowOf(d);
		assertEquals("Members only: please sign in.", sd.getTitle().toString());
		assertEquals(3, sd.getItems().length);
		assertEquals("Sign in", sd.getItems()[0].toString());
		assertFalse(a.loading);
		int before = articleRequests();
		sd.clickOnItem(1);
		TestSupport.settle();
		assertEquals(before + 1, articleRequests());
		assertNotSame(d, ShadowAlertDialog.getLatestAlertDialog());
		sd = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		sd.clickOnItem(0);
		assertEquals(ActionActivity.class.getName(), next(a).getComponent().getClassName());
	}

	private static int articleRequests() {
		// Counts article requests for ActionID 29 among everything the stub server logged,
		// iterating an array taken from the log.
		int n = 0;
		for (String r : TestSupport.server().requests.toArray(new String[0]))
			if (r.startsWith("/content/Article") && r.contains("ActionID=29"))
				n++;
		return n;
	}

	@Test
	public void linksOpenTheirScreens() throws Exception {
		ContentShowActivity a = open(ContentShowActivity.class, "Article");
		// img: opens AlbumActivity with the article's image URLs in piclist.
		link(a, "img:http://127.0.0.1:18080/img/placeholder.png");
		Intent i = next(a);
		assertEquals(AlbumActivity.class.getName(), i.getComponent().getClassName());
		assertArrayEquals(new String[] { "http://127.0.0.1:18080/img/placeholder.png",
				"http://127.0.0.1:18080/img/blue.png" }, i.getStringArrayExtra("piclist"));
		// video: and link: to a media file both open MediaPlayerActivity with the URL as SourceID;
		// innerurl: opens WebActivity, and an actionitem: JSON opens that item's screen.
		link(a, "video:http://127.0.0.1:18080/img/tone.wav");
		i = next(a);
		assertEquals(MediaPlayerActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("http://127.0.0.1:18080/img/tone.wav", i.getStringExtra("SourceID"));
		link(a, "link:http://127.0.0.1:18080/img/tone.wav");
		assertEquals(MediaPlayerActivity.class.getName(), next(a).getComponent().getClassName());
		link(a, "innerurl:http://127.0.0.1:18080/img/blue.png");
		assertEquals(WebActivity.class.getName(), next(a).getComponent().getClassName());
		link(a, "actionitem:" + new JSONObject().put("actionType", 2).put("uiControl", 2).put("actionId", 22));
		assertEquals(CommodityDetailPageActivity.class.getName(), next(a).getComponent().getClassName());
		// Two actions in actionitems: give a chooser with three entries.
		link(a, "actionitems:[{\"title\":\"One\",\"actionType\":3},{\"title\":\"Two\",\"actionType\":3}]");
		assertEquals(3, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
		// down: asks first; after confirming, the file is accepted in either the external Download
		// folder or the app files dir.
		link(a, "down:http://127.0.0.1:18080/img/blue.png");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(TestSupport.waitFor(() -> new File(ctx.getExternalFilesDir("Download"), "blue.png").isFile()
				|| new File(ctx.getFilesDir(), "blue.png").isFile()));
		// An ordinary http URL is not intercepted and is left to the WebView.
		assertFalse(shadowOf(a.webView).getWebViewClient().shouldOverrideUrlLoading(a.webView, "http://x.org/"));
	}

	@Test
	public void navLinksBuildHistoryAndBackReturns() throws Exception {
		ContentShowActivity a = open(ContentShowActivity.class, "Article");
		// link:105 opens another article and nav:106 pages within it, growing history to 3.
		// btn_left steps back one entry, onBackPressed returns to the first (history 1), and
		// btn_left with one entry left finishes the screen.
		link(a, "link:105");
		assertEquals("Part two", a.titleText.getText().toString());
		link(a, "nav:106");
		assertTrue(html(a.webView).contains("Page&nbsp;two&nbsp;of"));
		assertEquals(3, a.history.size());
		a.btn_left.performClick();
		TestSupport.settle();
		assertEquals("Part two", a.titleText.getText().toString());
		a.onBackPressed();
		TestSupport.settle();
		assertEquals(1, a.history.size());
		assertEquals("Spring in the hills", a.titleText.getText().toString());
		a.btn_left.performClick();
		assertTrue(a.isFinishing());
	}

	/**
	 * Feeds the sliding view a DOWN at x 10 and a MOVE to x 100 and returns whether it intercepts
	 * the move; the answer differs only by the state left from the webView touches made before it.
	 */
	private static boolean slides(cn.ralrotra.client1798030.component.SlidingView v) {
		v.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		return v.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 100, 10, 0));
	}

	@Test
	public void menuTogglesTouchesHideAndEdgeSwipeSlides() throws Exception {
		ContentShowActivity a = open(ContentShowActivity.class, "Article");
		// Any touch on the page or the title bar hides an open menu. A rightward drag on the page
		// from x 10 lets the main view slide, while a leftward drag from x 100 does not.
		a.btn_menu.performClick();
		assertEquals(View.VISIBLE, a.menuBar.getVisibility());
		touch(a.webView, MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.GONE, a.menuBar.getVisibility());
		a.btn_menu.performClick();
		touch(a.titlebar, MotionEvent.ACTION_DOWN, 200);
		assertEquals(View.GONE, a.menuBar.getVisibility());
		touch(a.webView, MotionEvent.ACTION_DOWN, 10);
		touch(a.webView, MotionEvent.ACTION_MOVE, 100);
		assertTrue(slides(a.mainview));
		touch(a.webView, MotionEvent.ACTION_DOWN, 100);
		touch(a.webView, MotionEvent.ACTION_MOVE, 10);
		assertFalse(slides(a.mainview));
	}

	@Test
	public void actionsOptionsAndShare() throws Exception {
		ContentShowActivity a = open(ContentShowActivity.class, "Article");
		// The actions button lists the article's three menu items, Commodity first; share starts
		// ShareActivity with the title and the item.
		a.findViewById(R.id.content_actions).performClick();
		CharSequence[] items = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
		assertEquals("Commodity", items[0].toString());
		assertEquals(3, items.length);
		a.findViewById(R.id.content_share).performClick();
		Intent i = next(a);
		assertEquals(ShareActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("Spring in the hills", i.getStringExtra("Title"));
		assertNotNull(i.getSerializableExtra("ActionItem"));
		// The options popup holds two checkboxes: images off stores ShowImg 0 and re-renders with
		// 【Show image】 links without adding a history entry, and original replaces the rendering
		// with the article's source HTML exactly.
		a.findViewById(R.id.content_options).performClick();
		assertEquals(View.VISIBLE, ContentShowActivity.getPopupView(a).getVisibility());
		((CheckBox) a.findViewById(R.id.content_opt_images)).setChecked(false);
		TestSupport.settle();
		assertEquals(0, prefs().getInt("ShowImg", 1));
		assertTrue(html(a.webView).contains("【Show image】"));
		assertEquals(1, a.history.size());
		((CheckBox) a.findViewById(R.id.content_opt_original)).setChecked(true);
		TestSupport.settle();
		assertEquals("<p>Snow melts early. The rivers rise.</p>", html(a.webView));
		// A touch on the page hides the options popup.
		touch(a.webView, MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.GONE, ContentShowActivity.getPopupView(a).getVisibility());
	}

	private android.content.SharedPreferences prefs() {
		return ctx.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
	}

	@Test
	public void textSizeChoiceIsStoredAndApplied() throws Exception {
		ContentShowActivity a = open(ContentShowActivity.class, "Article");
		// Choosing entry 2 stores TextAppearance_Large under txtSize, sets the WebView text zoom
		// to 150, closes the dialog and re-renders the same text.
		new TextSizeMenuListener(a).onMenuItemClick(null);
		ShadowAlertDialog sd = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		sd.clickOnItem(2);
		TestSupport.settle();
		assertEquals(android.R.style.TextAppearance_Large, prefs().getInt("txtSize", 0));
		assertEquals(150, a.webView.getSettings().getTextZoom());
		assertFalse(a.textSizeDialog.isShowing());
		assertTrue(html(a.webView).contains("Snow&nbsp;melts&nbsp;early."));
	}

	@Test
	public void commodityPageShowsServerHtml() throws Exception {
		// The commodity page loads server HTML with the server root as base URL, so relative links
		// resolve against it; images are not blocked, and the menu starts with Buy.
		CommodityDetailPageActivity a = open(CommodityDetailPageActivity.class, "Commodity");
		assertEquals(0, reloadOffUiCalls(a));
		assertEquals("Hill tea", a.titleText.getText().toString());
		assertEquals("http://127.0.0.1:18080/", shadowOf(a.webView).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(html(a.webView).contains("Spring leaves, 250 g."));
		assertTrue(a.hasWebContent);
		assertFalse(a.webView.getSettings().getBlockNetworkImage());
		assertEquals("Buy", a.menuItems.get(0).title);
	}

	@Test
	public void webPageLoadsSourceWithUserNameAndGoesBack() throws Exception {
		// The user name stored in the login preferences is sent as the user query value of the
		// loaded page URL.
		ctx.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", "ann").commit();
		WebActivity a = open(WebActivity.class, "Web page");
		assertEquals("http://127.0.0.1:18080/img/blue.png?user=ann", shadowOf(a.webView).getLastLoadedUrl());
		// btn_left goes back in the WebView while it can, and web_back finishes the screen once it
		// cannot; a page touch hides both the menu and the overlay.
		shadowOf(a.webView).setCanGoBack(true);
		a.btn_left.performClick();
		assertEquals(1, shadowOf(a.webView).getGoBackInvocations());
		assertFalse(a.isFinishing());
		shadowOf(a.webView).setCanGoBack(false);
		a.findViewById(R.id.web_back).performClick();
		assertTrue(a.isFinishing());
		a.btn_menu.performClick();
		touch(a.webView, MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.GONE, a.menuBar.getVisibility());
		assertEquals(View.GONE, WebActivity.getOverlayView(a).getVisibility());
	}

	@Test
	public void spansRenderEveryKind() throws Exception {
		// Spaces become &nbsp; one for one, line breaks become <br/>, and text style goes into a
		// div style. Images go through the resize handler with LimitWidth, JSON in action hrefs is
		// escaped with &quot;, and an empty action list renders nothing.
		ContentShowActivity a = open(ContentShowActivity.class, "Article");
		String h = html(a.webView);
		assertTrue(h.contains("<div style=\"color:#336699;background-color:#ffffcc;\"><strong>Snow&nbsp;melts&nbsp;early.<br/>The&nbsp;&nbsp;rivers&nbsp;rise.</strong></div>"));
		assertTrue(h.contains("<a href=\"link:105\">Read&nbsp;part&nbsp;two</a>"));
		assertTrue(h.contains("<a href=\"img:http://127.0.0.1:18080/img/blue.png\"><img src=\"http://127.0.0.1:18080/utility/ImageShow.ashx?LimitWidth="));
		assertTrue(h.contains("<a href=\"link:105\"><img src="));
		assertTrue(h.contains("<a href=\"link:http://127.0.0.1:18080/img/tone.wav\">【Play media】</a>"));
		assertTrue(h.contains("<a href=\"down:http://127.0.0.1:18080/img/blue.png\">Brochure</a><br />"));
		assertTrue(h.contains("<a href=\"video:http://127.0.0.1:18080/img/tone.wav\">Watch&nbsp;the&nbsp;river</a>"));
		assertTrue(h.contains("<a href=\"down:http://127.0.0.1:18080/img/placeholder.png\">Download"));
		assertTrue(h.contains("<a href=\"innerurl:http://127.0.0.1:18080/img/blue.png?user={0}\">Open"));
		assertTrue(h.contains("<a href=\"nav:106\">Next&nbsp;page</a>"));
		assertTrue(h.contains("<hr style=\"border:1px solid black\"/>"));
		assertTrue(h.contains("<center><a href=\"action:{&quot;title&quot;:&quot;Commodity&quot;"));
		assertTrue(h.contains("<a href=\"actionitems:[{&quot;title&quot;"));
		assertFalse(h.contains("Empty action list"));
		assertTrue(h.contains("<a href=\"actionitem:{&quot;title&quot;:&quot;More&quot;"));
		assertTrue(h.contains("<img src=\"http://127.0.0.1:18080/img/blue.png\"/> </a>"));
	}

	@Test
	public void nightModeAndImagesOffChangeTheHtml() throws Exception {
		// The preferences are written before opening so the first render uses them: with images
		// off each picture becomes a 【Show image】 link that keeps its target, and night mode sets
		// a black background with light grey text.
		prefs().edit().putInt("ShowImg", 0).putBoolean("NightMode", true).commit();
		ContentShowActivity a = open(ContentShowActivity.class, "Article");
		String h = html(a.webView);
		assertTrue(h.contains("<a href=\"img:http://127.0.0.1:18080/img/blue.png\">【Show image】</a>"));
		assertTrue(h.contains("<a href=\"link:105\">【Show image】</a>"));
		assertFalse(h.contains("/utility/ImageShow"));
		assertTrue(h.contains("<body style=\"background-color:#000000;color:#cccccc\">"));
	}

	@Test
	public void missingAppOpensTheArticlePage() throws Exception {
		// An item for an app that is not installed opens an article page that names the missing
		// package instead.
		ContentShowActivity a = open(ContentShowActivity.class, "Other app");
		assertEquals("App not installed", a.titleText.getText().toString());
		assertTrue(html(a.webView).contains("com.example.other is not on this phone."));
	}
}
