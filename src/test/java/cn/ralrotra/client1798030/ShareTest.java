/*
 * Robolectric tests that build the sharing, payment, web shell and code scanner screens against
 * the stub server and check what each shows, starts or sends. Before each test the shared server
 * is fetched and ServerConfig.loginString is reset. After each test PayService goes back to
 * answering unpaid, so among these tests only payPaidOnlyWhenTestSaysSo sees a paid answer. The
 * server's request log is never cleared between tests, so tests that check for requests count them
 * before and after the action and compare. Background work is driven through TestSupport.waitFor
 * and settle, which run the main looper until the condition holds or the app's threads are quiet.
 */
package cn.ralrotra.client1798030;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import payment.PayService;
import com.google.zxing.client.android.CaptureActivity;

import cn.ralrotra.client1798030.wxapi.WXEntryActivity;
import server.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.PayResult;
import unnamed.PayResultHandler;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * Shared with every other test through StubServer.start, so its requests list keeps growing
	 * across the whole run.
	 */
	private StubServer server;

	@Before
	public void setUp() {
		server = TestSupport.server();
		ServerConfig.loginString = "";
	}

	@After
	public void tearDown() {
		PayService.answerPaid(false);
	}

	/**
	 * Opens a ShareActivity through setup() for an article item whose sourceId is "101", with
	 * title as the "Title" extra; refusalShowsMessageAndClosesWaitDialog passes an empty title to
	 * make the share refuse.
	 */
	private ShareActivity share(String title) {
		ActionItem article = ActionTest.item(2, 21, 0);
		article.sourceId = "101";
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
				.putExtra("ActionItem", article).putExtra("Title", title);
		return Robolectric.buildActivity(ShareActivity.class, i).setup().get();
	}

	/**
	 * Builds the row's view from the adapter and hands it to performItemClick, so the list's item
	 * listener runs with both position and id set to position even though no rows are laid out.
	 */
	private static void tapRow(ShareActivity a, int position) {
		a.listView.performItemClick(a.listView.getAdapter().getView(position, null, a.listView), position, position);
	}

	/**
	 * Counts logged requests that contain "share2aiidnew", reading an array copy of the log rather
	 * than iterating the live list.
	 */
	private int shareRequests() {
		int n = 0;
		for (String r : server.requests.toArray(new String[0]))
			n += r.contains("share2aiidnew") ? 1 : 0;
		return n;
	}

	@Test
	public void shareOpensFollowUpActions() {
		ShareActivity a = share("Hill tea");
		// Row 2 must lead, per the asserts below, to an ActionActivity intent with IsForShare
		// true, ShareType 3 and no ActionItem.
		tapRow(a, 2);
		assertTrue(TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null));
		// Settling after the start lets the share screen close its progress dialog and finish
		// before those are checked.
		TestSupport.settle();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ActionActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("IsForShare", false));
		assertEquals(3, next.getIntExtra("ShareType", 0));
		assertNull(next.getSerializableExtra("ActionItem"));
		assertTrue(a.isFinishing());
		assertFalse(a.progressDialog.isShowing());
		// Taken before the follow-up screen is built, so an equal count at the end shows that
		// screen made no data request of its own.
		int before = TestSupport.dataRequests().size();
		ActionActivity list = Robolectric.buildActivity(ActionActivity.class, next).setup().get();
		assertTrue(TestSupport.waitFor(() -> TestSupport.find(list.contentLayout, "Count my share") != null));
		assertEquals("Share: Hill tea", list.titleText.getText().toString());
		assertNotNull(TestSupport.find(list.contentLayout, "Write the text message"));
		assertEquals(before, TestSupport.dataRequests().size());
	}

	@Test
	public void refusalShowsMessageAndClosesWaitDialog() {
		ShareActivity a = share("");
		// Row 3 with the empty title gives the refusal alert; after settling, the wait dialog must
		// be closed, the sharing flag cleared and the screen still open.
		tapRow(a, 3);
		AlertDialog d = ActionTest.dialog();
		assertEquals("Nothing to share: the article has no title.", ActionTest.message(d));
		TestSupport.settle();
		assertFalse(a.progressDialog.isShowing());
		assertFalse(ShareActivity.isSharing(a));
		assertFalse(a.isFinishing());
	}

	@Test
	public void weChatTypesNeedWeChat() {
		ShareActivity a = share("Hill tea");
		int before = shareRequests();
		// The WeChat stub reports the app as not installed, so row 0 shows the not-installed
		// message and the share request count stays as before.
		tapRow(a, 0);
		assertEquals(a.getString(R.string.share_to_weixin_wxnotinstalled), ActionTest.message(ActionTest.dialog()));
		TestSupport.settle();
		assertEquals(before, shareRequests());
	}

	@Test
	public void busyShareIgnoresSecondTap() {
		ShareActivity a = share("Hill tea");
		// Marks a share as already running, so the tap below must send nothing, start nothing and
		// leave the flag set.
		ShareActivity.setSharing(a, true);
		int before = shareRequests();
		tapRow(a, 2);
		TestSupport.settle();
		assertEquals(before, shareRequests());
		assertNull(shadowOf(a).getNextStartedActivity());
		assertTrue(ShareActivity.isSharing(a));
	}

	@Test
	public void weChatCallbackShowsToastAndCloses() {
		// With "_wxapi_baseresp_errcode" present the stub's handleIntent calls onResp; -2 is
		// ERR_USER_CANCEL in the stub's BaseResp, which must give the cancel toast.
		Intent resp = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
				.putExtra("_wxapi_command_type", 2).putExtra("_wxapi_baseresp_errcode", -2);
		WXEntryActivity w = Robolectric.buildActivity(WXEntryActivity.class, resp).setup().get();
		assertEquals(w.getString(R.string.wx_result_cancel), ShadowToast.getTextOfLatestToast());
		assertTrue(w.isFinishing());
		// Clears the first toast so the null check below belongs to the second intent only.
		ShadowToast.reset();
		// Without an errcode the intent counts as a request (onReq): the screen must still finish
		// but show no toast.
		Intent req = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
				.putExtra("_wxapi_command_type", 4);
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, req).setup().get().isFinishing());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Opens PaylistActivity from the intent that ActionLauncher.buildIntent makes for a pay item;
	 * the tests expect two pay rows.
	 */
	private PaylistActivity paylist() {
		ActionItem pay = ActionTest.item(15, 31, 5);
		Intent i = ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(), pay, "");
		return Robolectric.buildActivity(PaylistActivity.class, i).setup().get();
	}

	private static String payAlert(PaylistActivity p, int row) {
		// Clears earlier dialogs so ActionTest.dialog reads the one this click opens; the row's
		// own view is clicked with performClick rather than through the list.
		ShadowAlertDialog.reset();
		p.listView.getAdapter().getView(row, null, p.listView).performClick();
		return ActionTest.message(ActionTest.dialog());
	}

	@Test
	public void payAnswersUnpaidOrRefusal() {
		PaylistActivity p = paylist();
		assertEquals(2, p.payItems.size());
		// Row 0 with PayService answering unpaid must show the alpay_error_6001 text, and the last
		// data request must have carried PayType=1; row 1 is refused with a fixed message.
		assertEquals(p.getString(R.string.alpay_error_6001), payAlert(p, 0));
		assertTrue(TestSupport.lastDataRequest().contains("PayType=1"));
		assertFalse(p.isFinishing());
		assertEquals("Web payment is not available in the app.", payAlert(p, 1));
		TestSupport.settle();
		assertFalse(p.progressDialog.isShowing());
	}

	@Test
	public void payPaidOnlyWhenTestSaysSo() {
		// Set before the screen is built; tearDown sets it back to false for the next test.
		PayService.answerPaid(true);
		PaylistActivity p = paylist();
		p.listView.getAdapter().getView(0, null, p.listView).performClick();
		assertTrue(TestSupport.waitFor(() -> p.isFinishing()));
		// A paid answer must finish the screen with result code 5.
		assertEquals(5, shadowOf(p).getResultCode());
	}

	private PaylistActivity handle(String text) throws Exception {
		PaylistActivity p = paylist();
		// Installs a PayResult whose JSON reports success before fetching the handler; the message
		// then goes straight to handleMessage, with what 1 and text as obj, so each branch runs
		// synchronously on the test thread.
		PaylistActivity.setPayResult(p, new PayResult("{\"result\":{\"success\":true},\"orderInfo\":\"x\",\"signKey\":\"k\"}"));
		PayResultHandler h = PaylistActivity.getPayParams(p);
		ShadowAlertDialog.reset();
		h.handleMessage(Message.obtain(h, 1, text));
		return p;
	}

	/** 9000 and another code through the whole flow are above; here bad text, a forged signature and none. */
	@Test
	public void payResultHandlerBranches() throws Exception {
		handle("garbage");
		assertEquals("garbage", ActionTest.message(ActionTest.dialog()));
		// A signature that does not verify and a missing one must both give pay_sign_error and
		// keep the screen open.
		PaylistActivity forged = handle("resultStatus={9000};memo={};result={partner=\"1\"&sign=\"0123\"}");
		assertFalse(forged.isFinishing());
		assertEquals(forged.getString(R.string.pay_sign_error), ActionTest.message(ActionTest.dialog()));
		PaylistActivity unsigned = handle("resultStatus={9000};memo={};result={partner=\"1\"}");
		assertFalse(unsigned.isFinishing());
		assertEquals(unsigned.getString(R.string.pay_sign_error), ActionTest.message(ActionTest.dialog()));
	}

	@Test
	public void webShellAsksBeforeLeaving() {
		PhoneGap g = Robolectric.buildActivity(PhoneGap.class).setup().get();
		// Back must show the exit question; the negative button must leave the web shell open with
		// result RESULT_CANCELED.
		g.onBackPressed();
		AlertDialog d = ActionTest.dialog();
		assertEquals(g.getString(R.string.web_exit_message), ActionTest.message(d));
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(g).getResultCode());
		assertFalse(g.isFinishing());
	}

	@Test
	public void scannerOpensForResultAndAnswersCancelled() throws Exception {
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		// "Scan" is looked up by title in the stub server's core list; the launcher must start
		// CaptureActivity for result with request code 60234 and the item (actionId 42) as extra.
		ActionLauncher.startActionActivity(home, TestSupport.root("Scan"));
		ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(60234, scan.requestCode);
		assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
		assertEquals(42, ((ActionItem) scan.intent.getSerializableExtra("ActionItem")).actionId);
		CaptureActivity c = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
		// The CaptureActivity stub sets RESULT_CANCELED in onCreate, so pressing back finishes it
		// with that code.
		c.onBackPressed();
		assertTrue(c.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(c).getResultCode());
	}
}
