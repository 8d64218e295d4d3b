/*
 * Tests the post screen (WeiboDetailPageActivity) and the person screen (PersonDetailPageActivity)
 * against the stub server. Each one is opened through ActionLauncher.buildIntent, so every run
 * also checks the routing from an ActionItem to its screen. The item's actionId and sourceId pick
 * the server response: actionId 23 with sourceId "103" gives a post and with "nope" gives an
 * error, 24 gives a person, and 25 and 99 give refusals. A serverName the stub does not answer on
 * gives a failed load. The tests then read the rendered views and adapters, and use Robolectric
 * shadows to see dialogs and the next activity started.
 */
package cn.ralrotra.client1798030;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
	private StubServer server;

	@Before
	public void setUp() {
		server = TestSupport.server();
	}

	/**
	 * Always action type 2 with zid 1; uiControl chooses the screen (3 for a post, 301 for a
	 * person) and actionId with sourceId chooses the fixture.
	 */
	private static ActionItem item(int uiControl, int actionId, String sourceId) {
		ActionItem i = new ActionItem();
		i.actionType = 2;
		i.uiControl = uiControl;
		i.actionId = actionId;
		i.zid = 1;
		i.sourceId = sourceId;
		return i;
	}

	/**
	 * Checking the routed class before launching means a routing change fails here, not later as a
	 * missing view.
	 */
	private static <T extends BaseActivity> T open(Class<T> type, ActionItem item) {
		Intent intent = ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(), item, "");
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T a = Robolectric.buildActivity(type, intent).setup().get();
		TestSupport.settle();
		return a;
	}

	/**
	 * The id must name a TextView inside row, or the cast fails.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void weiboPageShowsPostAndComments() {
		WeiboDetailPageActivity a = open(WeiboDetailPageActivity.class, item(3, 23, "103"));
		assertEquals("Weibo", a.titleText.getText().toString());
		assertEquals("Ann", text(a.getWindow().getDecorView(), R.id.user_name));
		assertEquals("First snow on the hills", text(a.getWindow().getDecorView(), R.id.weibodetailpage_weibotip_tv));
		assertEquals("Reposts 3", text(a.getWindow().getDecorView(), R.id.weibodetailpage_repost));
		// The post has two comments; each getView call below passes a null convertView, so every
		// row is inflated fresh.
		ListAdapter comments = WeiboDetailPageActivity.getListView(a).getAdapter();
		assertEquals(2, comments.getCount());
		View bob = comments.getView(0, null, null);
		assertEquals("Lovely", text(bob, R.id.weibodetailpage_weibo_content));
		// The second comment has no body, so its content view is hidden rather than shown empty.
		assertEquals(View.GONE, comments.getView(1, null, null).findViewById(R.id.weibodetailpage_weibo_content).getVisibility());
		// Tapping a commenter's name opens that person's page.
		bob.findViewById(R.id.weibodetailpage_user_name).performClick();
		assertEquals(PersonDetailPageActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void weiboFailureIsATipRowThatReloads() {
		WeiboDetailPageActivity a = open(WeiboDetailPageActivity.class, item(3, 23, "nope"));
		// A failed load is shown as the first list row, a tip holding the server's message, not as
		// a dialog.
		View tip = WeiboDetailPageActivity.getListView(a).getAdapter().getView(0, null, null);
		assertEquals("No such page: nope", text(tip, R.id.forlistitem_weibotip));
		// Clicking the tip must send exactly one new request and leave the progress dialog closed
		// once loading is done.
		int before = TestSupport.dataRequests().size();
		tip.performClick();
		TestSupport.settle();
		assertEquals(before + 1, TestSupport.dataRequests().size());
		assertFalse(WeiboDetailPageActivity.getProgressDialog(a).isShowing());
	}

	@Test
	public void personPageShowsHeaderRowsAndOpensPictures() {
		// uiControl 301 routes to the person screen; actionId 24 gives a person with a header and
		// three list rows.
		PersonDetailPageActivity a = open(PersonDetailPageActivity.class, item(301, 24, ""));
		View root = a.getWindow().getDecorView();
		assertEquals("Ann", a.titleText.getText().toString());
		assertEquals("Ann Lee", text(root, R.id.person_title));
		assertEquals("40", text(root, R.id.person_row2_value));
		ListAdapter rows = PersonDetailPageActivity.getListView(a).getAdapter();
		// Row 1 quotes another item: its quote block is shown, while its own image and source line
		// are hidden.
		assertEquals(3, rows.getCount());
		View quoted = rows.getView(1, null, null);
		assertEquals(View.VISIBLE, quoted.findViewById(R.id.person_item_quote).getVisibility());
		assertEquals(View.GONE, quoted.findViewById(R.id.person_item_image).getVisibility());
		assertEquals(View.GONE, quoted.findViewById(R.id.person_item_from).getVisibility());
		// The average rate is rendered as the avg_rate_prefix string followed by the value, "4.5"
		// here.
		assertEquals(a.getString(R.string.avg_rate_prefix) + "4.5", text(quoted, R.id.quote_avg_rate));
		// Tapping an image opens ImageViewDialogActivity with that image's source as SourceID; the
		// quoted image and row 0's image each pass their own file name.
		quoted.findViewById(R.id.quote_image).performClick();
		Intent image = shadowOf(a).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), image.getComponent().getClassName());
		assertEquals("placeholder.png", image.getStringExtra("SourceID"));
		rows.getView(0, null, null).findViewById(R.id.person_item_image).performClick();
		assertEquals("blue.png", shadowOf(a).getNextStartedActivity().getStringExtra("SourceID"));
		// Tapping the whole of row 2 opens a post page.
		rows.getView(2, null, null).performClick();
		assertEquals(WeiboDetailPageActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void personRefusalOffersActionsAndMore() {
		// actionId 25 is refused with a choice dialog of two entries, and its last entry is
		// "More".
		PersonDetailPageActivity a = open(PersonDetailPageActivity.class, item(301, 25, ""));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, d.getListView().getAdapter().getCount());
		assertEquals("More", d.getListView().getAdapter().getItem(1).toString());
		// Loading must already be over while the refusal dialog waits for the user's choice.
		assertFalse(PersonDetailPageActivity.isLoading(a));
		int before = TestSupport.dataRequests().size();
		// Choosing "More" sends exactly one request and then shows a new dialog, whose first entry
		// opens a post.
		shadowOf(d).clickOnItem(1);
		TestSupport.settle();
		assertEquals(before + 1, TestSupport.dataRequests().size());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(WeiboDetailPageActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void personRefusalWithAllLoadedOffersNoMore() {
		// actionId 99 is refused with nothing more to load; the message becomes the dialog title.
		PersonDetailPageActivity a = open(PersonDetailPageActivity.class, item(301, 99, ""));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No such article: 99", shadowOf(d).getTitle().toString());
		// The dialog has no list view at all, so it offers no choices.
		assertNull(d.getListView());
		// A reload once the window is laid out sets the title on the UI thread, with no error dialog.
		d.dismiss();
		// Advancing the main looper by one second lets the window finish layout before the reload.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Setting a different title first means the final title check can only pass if the reload
		// writes the title again.
		a.setTitle("Person");
		// The load runnable runs on a plain background thread; both results are read only after
		// settling.
		new Thread(PersonDetailPageActivity.getLoadRunnable(a)).start();
		TestSupport.settle();
		assertEquals("No such article: 99", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals("No such article: 99", a.getTitle().toString());
	}

	@Test
	public void personErrorRetryReloads() {
		// Pointing serverName elsewhere makes the first load fail, and the error dialog offers a
		// retry.
		ActionItem down = item(301, 24, "");
		down.serverName = "http://127.0.0.1:18099";
		PersonDetailPageActivity a = open(PersonDetailPageActivity.class, down);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button is labelled with R.string.retry.
		assertEquals(a.getString(R.string.retry), d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// The retry reads the activity's own item, so serverName is cleared there before clicking.
		PersonDetailPageActivity.getActionItem(a).serverName = "";
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.settle();
		// After the retry succeeds, the header shows the person's full name.
		assertEquals("Ann Lee", text(a.getWindow().getDecorView(), R.id.person_title));
	}
}
