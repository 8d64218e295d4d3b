/*
 * Tests the home screen, the mapping from an ActionItem to a screen in ActionLauncher.buildIntent,
 * and the HTTP and server-config helpers, all against a local StubServer under Robolectric. setUp
 * gets the shared stub server and clears the static ServerConfig.loginString, so a token set by
 * one test never reaches the request URLs that another test checks. The screen tests start through
 * startMain, which waits until the home list has rendered before any assertion runs. The routing
 * tests build items with item and reduce each resulting Intent to one string with target, so a
 * single string compare covers each branch.
 */
package cn.ralrotra.client1798030;

import static cn.ralrotra.client1798030.TestSupport.find;
import static cn.ralrotra.client1798030.TestSupport.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import cn.ralrotra.client1798030.modulepage.ModulePageActivity;
import server.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HttpHelper;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
	private StubServer server;
	private Context ctx;

	@Before
	public void setUp() {
		server = TestSupport.server();
		ctx = RuntimeEnvironment.getApplication();
		// loginString is static and survives from one test to the next in the same JVM; clearing
		// it here means the saved-login test and commonParamsCarryTheLoginToken do not depend on
		// the order the tests run in.
		ServerConfig.loginString = "";
	}

	/**
	 * The root list arrives asynchronously from the stub server, so this blocks until the "Picture
	 * grid" entry is in the view tree and fails if it never appears; it then settles, so that taps
	 * and request counts see a loaded screen.
	 */
	private main startMain() {
		main m = Robolectric.buildActivity(main.class).setup().get();
		assertTrue(TestSupport.waitFor(() -> find(m.getWindow().getDecorView(), "Picture grid") != null));
		TestSupport.settle();
		return m;
	}

	@Test
	public void mainShowsRootEntriesWithSavedLogin() {
		// The login preference is written before the activity is built, so main has to read it at
		// launch for the token to show up as LoginStr in its first request.
		ctx.getSharedPreferences("login", 0).edit().putString("loginstr", "tok42").commit();
		// Taking the request count first lets the test pick out the exact request made by this
		// launch, whatever earlier tests have sent.
		int before = TestSupport.dataRequests().size();
		main m = startMain();
		assertEquals("Ralrotra", m.titleText.getText().toString());
		View root = m.getWindow().getDecorView();
		for (String t : new String[] { "Modules", "Article", "Pay", "Call us", "Scan" })
			assertNotNull(t, find(root, t));
		// The first request after launch must be for the root list, with ActionID=1 and ZID=0, and
		// it must carry the saved token.
		String req = TestSupport.dataRequests().get(before);
		assertTrue(req, req.startsWith("/action/Show.ashx?ActionID=1&ZID=0") && req.contains("LoginStr=tok42"));

		// Comparing against n shows that the RELOAD extra caused a new request, rather than
		// counting the one sent at launch.
		int n = TestSupport.dataRequests().size();
		m.onNewIntent(new Intent(m, main.class).putExtra("RELOAD", true));
		assertTrue(TestSupport.waitFor(() -> TestSupport.dataRequests().size() > n));
	}

	@Test
	public void tapOpensTargetScreen() {
		main m = startMain();
		// The grid entry must lead to CListGridActivity with ActionID 11 taken from that entry.
		tap(find(m.getWindow().getDecorView(), "Picture grid"));
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(CListGridActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(11, i.getIntExtra("ActionID", 0));
		// Every home entry is routed through buildIntent on a copy of the item. Targets inside
		// this app's package are looked up in the package manager, which throws for an activity
		// that is not declared, while dial or view intents with no component, or a component in
		// another package, are skipped.
		for (ActionItem e : m.showList.items) {
			Intent t = ActionLauncher.buildIntent(m, e.copy(), "");
			if (t != null && t.getComponent() != null && t.getComponent().getPackageName().equals(m.getPackageName()))
				try {
					m.getPackageManager().getActivityInfo(t.getComponent(), 0);
				} catch (Exception x) {
					fail(e.title + " opens " + t.getComponent() + ", not in the manifest");
				}
		}
	}

	@Test
	public void menuTogglesAndReachesOptions() {
		main m = startMain();
		// The menu bar starts hidden, and each click on the menu button toggles it.
		assertEquals(View.GONE, m.menuBar.getVisibility());
		m.btn_menu.performClick();
		assertEquals(View.VISIBLE, m.menuBar.getVisibility());
		m.btn_menu.performClick();
		assertEquals(View.GONE, m.menuBar.getVisibility());
		// The menu is opened again, so the drag below has something to close.
		m.btn_menu.performClick();
		// A drag on the home list reaches the list itself, not only its rows.
		View list = m.contentLayout.getChildAt(m.contentLayout.getChildCount() - 1);
		// The three events are a DOWN at y=200, then MOVEs to y=140 and y=80, which is a 120-pixel
		// upward drag dispatched to the list view itself; this drag must hide the menu.
		for (int k = 0; k < 3; k++)
			list.dispatchTouchEvent(MotionEvent.obtain(0, k, k == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 10, 200 - 60 * k, 0));
		assertEquals(View.GONE, m.menuBar.getVisibility());
		// Picking the options entry must close the menu as well as start OptionListActivity.
		m.btn_menu.performClick();
		tap(find(m.menuBar, ctx.getString(R.string.menu_options)));
		assertEquals(View.GONE, m.menuBar.getVisibility());
		assertEquals(OptionListActivity.class.getName(),
				shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * sourceId and actionParam are fixed, so only the action type and uiControl change between
	 * routing cases.
	 */
	private ActionItem item(int type, int ui) {
		ActionItem a = new ActionItem();
		a.actionType = type;
		a.uiControl = ui;
		a.sourceId = "s";
		a.actionParam = "&a=1";
		return a;
	}

	/**
	 * Gives null when no intent is built, the action for intents without a component such as dial
	 * or view, and otherwise the short class name, for example ".CListActivity".
	 */
	private String target(Context c, int type, int ui) {
		Intent i = ActionLauncher.buildIntent(c, item(type, ui), "");
		return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getShortClassName();
	}

	@Test
	public void buildIntentChoosesScreens() {
		// With a dynaId set, type 2 and uiControl 3 route to ModulePageActivity carrying DynaID=7;
		// the same pair without a dynaId goes to WeiboDetailPageActivity, as checked further down.
		ActionItem dyna = item(2, 3);
		dyna.dynaId = 7;
		Intent i = ActionLauncher.buildIntent(ctx, dyna, "");
		assertEquals(ModulePageActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(7, i.getIntExtra("DynaID", 0));

		// Index 0 is an unused placeholder, so list[ui] lines up with uiControl 1 to 6; uiControl
		// 5 and 6 both route to CListActivity.
		String[] list = { null, ".CListGridActivity", ".CListGalleryActivity", ".CListGridImgTxtActivity",
				".CListFullActivity", ".CListActivity", ".CListActivity" };
		for (int ui = 1; ui <= 6; ui++)
			assertEquals(list[ui], target(ctx, 1, ui));
		// uiControl 5 is set apart from 6 only by the BIGICON extra.
		assertTrue(ActionLauncher.buildIntent(ctx, item(1, 5), "").getBooleanExtra("BIGICON", false));
		// All four of these uiControl values share the shake screen.
		for (int ui : new int[] { 11, 12, 18, 19 })
			assertEquals(".CShakeActivity", target(ctx, 1, ui));
		// A uiControl that no case matches still yields an intent, and the intent carries the raw
		// value 42 as UIControl.
		assertEquals(42, ActionLauncher.buildIntent(ctx, item(1, 42), "").getIntExtra("UIControl", 0));
		assertEquals(".CommodityDetailPageActivity", target(ctx, 2, 2));
		assertEquals(".WeiboDetailPageActivity", target(ctx, 2, 3));
		assertEquals(".PersonDetailPageActivity", target(ctx, 2, 301));
		assertEquals(".ContentShowActivity", target(ctx, 2, 9));
		assertEquals(".ActionActivity", target(ctx, 3, 0));
		assertEquals(".PaylistActivity", target(ctx, 15, 0));
		assertEquals(".ImageViewerActivity", target(ctx, 11, 0));
		assertEquals(".ContentShowActivity", target(ctx, 14, 0));
		// Types 100 and 102 become system dial and view intents, while types 16 and 4 produce no
		// intent at all.
		assertEquals(Intent.ACTION_DIAL, target(ctx, 100, 0));
		assertEquals(Intent.ACTION_VIEW, target(ctx, 102, 0));
		assertNull(target(ctx, 16, 0));
		assertNull(target(ctx, 4, 0));
		// The dial intent's flags must be exactly FLAG_ACTIVITY_NEW_TASK, with no other flag set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, ActionLauncher.buildIntent(ctx, item(100, 0), "").getFlags());
	}

	@Test
	public void mapScreenOnlyWhenSwitchIsOne() {
		// With the default resources, uiControl 10 routes to the map screen.
		assertEquals(".CListMapActivity", target(ctx, 1, 10));
		// Only R.string.map_enabled is overridden, to "0"; every other lookup goes to the real
		// resources, so the switch is the one thing that changes.
		Context off = new ContextWrapper(ctx) {
			@Override
			public Resources getResources() {
				Resources r = super.getResources();
				return new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
					@Override
					public String getString(int id) {
						return id == R.string.map_enabled ? "0" : super.getString(id);
					}
				};
			}
		};
		// With the switch off, uiControl 10 falls back to CListActivity and still passes
		// UIControl=10 along.
		Intent i = ActionLauncher.buildIntent(off, item(1, 10), "");
		assertEquals(CListActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(10, i.getIntExtra("UIControl", 0));
	}

	@Test
	public void webUrlGetsUserNameAndCopyCarriesAddition() {
		// The stored username replaces every {0} in the sourceId, not only the first, so
		// "u={0}&v={0}" becomes "u=ann&v=ann".
		ctx.getSharedPreferences("login", 0).edit().putString("username", "ann").commit();
		ActionItem web = item(10, 0);
		web.sourceId = "http://x/?u={0}&v={0}";
		web.keepInHistory = true;
		// The addition "&b=2" is joined only onto the ActionItem copy inside the intent ("&a=1" +
		// "&b=2" = "&a=1&b=2"); the ActionParam extra and the caller's item keep "&a=1".
		Intent i = ActionLauncher.buildIntent(ctx, web, "&b=2");
		ActionItem copy = (ActionItem) i.getSerializableExtra("ActionItem");
		assertEquals("http://x/?u=ann&v=ann", i.getStringExtra("SourceID"));
		assertEquals("&a=1&b=2", copy.actionParam);
		assertEquals("&a=1", i.getStringExtra("ActionParam"));
		assertEquals("&a=1", web.actionParam);
		// When keepInHistory is true, FLAG_ACTIVITY_NO_HISTORY is left off; setting it to false
		// below adds that flag.
		assertEquals(0, i.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);

		web.keepInHistory = false;
		Intent j = ActionLauncher.buildIntent(ctx, web, "");
		assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, j.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY);
	}

	@Test
	public void httpHelperThrowsOnServerError() throws Exception {
		// The base URL comes from ServerConfig with an empty second argument, so it points at the
		// stub server.
		String base = ServerConfig.getServerUrl(ctx, "");
		try {
			// A non-numeric ActionID must come back as an IOException whose message contains the
			// status 500, not as a body.
			HttpHelper.request(ctx, base + "/action/Show.ashx?ActionID=x", 0, false, true);
			fail();
		} catch (IOException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("500"));
		}
		try {
			// An unknown path must raise an IOException that names 404.
			HttpHelper.request(ctx, base + "/nowhere/Page.ashx", 0, false, false);
			fail();
		} catch (IOException e) {
			assertTrue(e.getMessage().contains("404"));
		}
		// ActionID 99 gives a normal response whose body says "success":false; a refusal inside
		// the payload is not an HTTP error, so request returns it instead of throwing.
		String refused = HttpHelper.request(ctx, base + "/action/Show.ashx?ActionID=99", 0, false, false);
		assertTrue(refused.contains("\"success\":false"));
	}

	@Test
	public void commonParamsCarryTheLoginToken() {
		// The token must be percent-encoded, with the space as %20 and & as %26, so "a b&c" cannot
		// split into a second query parameter; the whole string starts with "&" so it can be
		// appended to an existing query.
		ServerConfig.loginString = "a b&c";
		String p = ServerConfig.getCommonParams(ctx);
		assertTrue(p, p.startsWith("&") && p.contains("&LoginStr=a%20b%26c"));
		ServerConfig.loginString = "";
		// An empty token still sends the LoginStr key, as the last parameter with an empty value.
		assertTrue(ServerConfig.getCommonParams(ctx).endsWith("&LoginStr="));
		assertEquals("http://127.0.0.1:18080", ServerConfig.getServerUrl(ctx, ""));
	}
}
