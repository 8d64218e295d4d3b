/*
 * Drives the action screens and ActionLauncher under Robolectric against the stub server that
 * TestSupport.server starts before each test. Tests build ActionItem values with item, then open
 * them either as an ActionActivity list from ActionLauncher.buildIntent or as a server action
 * through startActionForResult. They wait with TestSupport.waitFor for background loads and read
 * the outcome from dialogs, toasts and started intents. ShadowAlertDialog remembers the latest
 * dialog across steps, so tests reset it before the step whose dialog they want to read.
 */
package cn.ralrotra.client1798030;

import static cn.ralrotra.client1798030.TestSupport.find;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import cn.ralrotra.client1798030.component.AlertDialogActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.SearchBarLayout;
import unnamed.ServerConfig;
import unnamed.TitleBarLayout;
import unnamed.WallItem;

@RunWith(RobolectricTestRunner.class)
public class ActionTest {
	@Before
	public void setUp() {
		TestSupport.server();
		// ServerConfig.loginString is static and outlives a single test, so it is blanked here to
		// give every test the same starting login value.
		ServerConfig.loginString = "";
	}

	/**
	 * Fills zid 1, an empty param and source id, and a title of "t" plus the id, so item(4, 51, 1)
	 * is titled "t51". In these tests type 3 opens an ActionActivity list and type 4 runs an
	 * action whose answer shows in a dialog.
	 */
	static ActionItem item(int type, int actionId, int uiControl) {
		ActionItem i = new ActionItem();
		i.actionType = type;
		i.actionId = actionId;
		i.zid = 1;
		i.uiControl = uiControl;
		i.actionParam = "";
		i.sourceId = "";
		i.title = "t" + actionId;
		return i;
	}

	/** The latest dialog that is not a wait dialog, once it shows. */
	static AlertDialog dialog() {
		// Polls because the answer arrives from a background request. A ProgressDialog is itself
		// an AlertDialog, so without the instanceof check a showing wait spinner would end the
		// wait. The assert fails the test if waitFor gives up first.
		assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message(AlertDialog d) {
		// String.valueOf turns a null message into the text "null", so startsWith and contains on
		// the result never meet a null.
		return String.valueOf(shadowOf(d).getMessage());
	}

	/**
	 * Builds the list with setup, which runs create through resume, and returns only once a row
	 * with text firstRow is in contentLayout, so callers can tap rows without racing the load.
	 */
	private ActionActivity openList(int actionId, String firstRow) {
		Intent intent = ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(), item(3, actionId, 0), "");
		ActionActivity a = Robolectric.buildActivity(ActionActivity.class, intent).setup().get();
		assertTrue(TestSupport.waitFor(() -> find(a.contentLayout, firstRow) != null));
		return a;
	}

	/** Runs a server action from a fresh screen and presses the result dialog's button. */
	private Activity runAndClose(int actionId, int uiControl, String expected) {
		// A bare Activity is the caller, so any finish, result code or started intent seen
		// afterwards comes from ActionLauncher's handling of the answer.
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// Clears the previous dialog so that dialog() waits for this action's answer and not an
		// older one.
		ShadowAlertDialog.reset();
		ActionLauncher.startActionForResult(a, item(4, actionId, uiControl), "", null);
		AlertDialog d = dialog();
		// The message doubles as the failure text, so a mismatch reports what the server actually
		// answered.
		assertTrue(message(d), message(d).startsWith(expected));
		// The negative button is always the one pressed; what it then does depends on uiControl
		// and on whether the answer was a success.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.settle();
		return a;
	}

	@Test
	public void actionScreenListsEntriesAndTheirForm() {
		ActionActivity a = openList(3, "Leave a message");
		assertEquals("Action tools", a.titleText.getText().toString());
		assertFalse(a.progressDialog.isShowing());
		// loadFinished is waited for separately from the first row, so the test does not assume
		// both are set at the same moment.
		assertTrue(TestSupport.waitFor(() -> a.loadFinished));
		assertNotNull(find(a.contentLayout, "Download the guide"));
		// the text line: edit, keep, clear
		a.displayLayout.performClick();
		assertEquals(View.VISIBLE, a.editLayout.getVisibility());
		SearchBarLayout bar = (SearchBarLayout) a.editLayout;
		SearchBarLayout.getEditText(bar).setText("hello");
		SearchBarLayout.getButton(bar).performClick();
		assertEquals("hello", a.selection);
		assertEquals("hello", ((TextView) a.displayLayout).getText().toString());
		// Reopening the bar and tapping its text view clears everything: selection becomes null,
		// the edit text empties, and the display line returns while the bar hides.
		a.displayLayout.performClick();
		SearchBarLayout.getTextView(bar).performClick();
		assertNull(a.selection);
		assertEquals(View.VISIBLE, a.displayLayout.getVisibility());
		assertEquals(View.GONE, a.editLayout.getVisibility());
		assertEquals("", SearchBarLayout.getEditText(bar).getText().toString());
	}

	@Test
	public void pickedImageIsShownAndCanBeRemoved() throws Exception {
		ActionActivity a = openList(3, "Leave a message");
		// The title bar's left panel starts an ACTION_GET_CONTENT pick for a result.
		TitleBarLayout.getLeftPanel(a.titleBarLayout).performClick();
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// A real 4x4 PNG in the cache dir is handed back as the pick result, so a decodable file
		// sits behind the returned Uri.
		File png = new File(a.getCacheDir(), "pic.png");
		FileOutputStream out = new FileOutputStream(png);
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
		assertNotNull(a.image);
		assertEquals(Uri.fromFile(png).toString(), a.imageUri);
		// The title bar's action button serves as remove: it is visible while an image is set, and
		// pressing it clears image and imageUri and hides itself.
		Button remove = TitleBarLayout.getActionButton(a.titleBarLayout);
		assertEquals(View.VISIBLE, remove.getVisibility());
		remove.performClick();
		assertNull(a.image);
		assertNull(a.imageUri);
		assertEquals(View.GONE, remove.getVisibility());
	}

	@Test
	public void downloadAsksThenSavesTheFile() throws Exception {
		ActionActivity a = openList(3, "Download the guide");
		// Reset so dialog() picks up the download confirmation rather than a dialog from loading
		// the list.
		ShadowAlertDialog.reset();
		find(a.contentLayout, "Download the guide").performClick();
		AlertDialog d = dialog();
		assertTrue(message(d).contains("Download the guide"));
		// Confirming starts the download; downloadedFile is set from a background step, hence the
		// wait, and the toast afterwards names the saved path.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(TestSupport.waitFor(() -> a.downloadedFile != null));
		TestSupport.settle();
		assertTrue(new String(Files.readAllBytes(a.downloadedFile.toPath()), "UTF-8").startsWith("Ralrotra guide"));
		assertTrue(ShadowToast.getTextOfLatestToast().contains(a.downloadedFile.getPath()));
	}

	@Test
	public void messageActionNeedsTextThenAnswersWithFollowUp() {
		ActionActivity a = openList(3, "Leave a message");
		ShadowAlertDialog.reset();
		// Without a selection the tap gives a prompt asking for text instead of running the
		// action.
		find(a.contentLayout, "Leave a message").performClick();
		assertEquals("Please enter a text first.", message(dialog()));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		ShadowAlertDialog.reset();
		// Sets the text the action sends directly, bypassing the edit bar.
		a.selection = "see you";
		find(a.contentLayout, "Leave a message").performClick();
		assertTrue(TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null));
		// The answer comes back as an AlertDialogActivity intent carrying the ReturnCode text and
		// Status true; building that activity from the intent shows a follow-up button, and
		// pressing it runs the vote action.
		Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(AlertDialogActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getStringExtra("ReturnCode").endsWith("saved: see you"));
		assertTrue(next.getBooleanExtra("Status", false));
		AlertDialogActivity alert = Robolectric.buildActivity(AlertDialogActivity.class, next).setup().get();
		assertEquals("Vote too", alert.runButton.getText().toString());
		alert.runButton.performClick();
		assertTrue(message(dialog()).startsWith("Thank you! Votes so far:"));
	}

	@Test
	public void refusedListOffersClose() {
		// For id 99 the list load is refused: the dialog has no visible positive button, and its
		// negative button finishes the list screen.
		Intent intent = ActionLauncher.buildIntent(RuntimeEnvironment.getApplication(), item(3, 99, 0), "");
		ActionActivity a = Robolectric.buildActivity(ActionActivity.class, intent).setup().get();
		AlertDialog d = dialog();
		assertEquals("This list is closed for now.", message(d));
		assertFalse(d.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void networkErrorShowsItsMessage() {
		// Port 1 on the loopback host refuses connections, so the request fails; any non-empty
		// message is accepted because its wording comes from the failure. Closing it leaves the
		// caller running.
		ActionItem broken = item(4, 51, 1);
		broken.serverName = "http://127.0.0.1:1";
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.startActionForResult(a, broken, "", null);
		AlertDialog d = dialog();
		assertTrue(message(d).length() > 0);
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(a.isFinishing());
	}

	@Test
	public void resultButtonFollowsUiControlOnSuccessOnly() {
		// uiControl 1 finishes the caller after the close; 6 also finishes it and sets result code
		// 2.
		assertTrue(runAndClose(51, 1, "Thank you!").isFinishing());
		Activity six = runAndClose(51, 6, "Thank you!");
		assertTrue(six.isFinishing());
		assertEquals(2, shadowOf(six).getResultCode());
		// 7 and 8 both return to main with CLEAR_TOP and SINGLE_TOP set, and only 8 adds RELOAD
		// true.
		for (int ui : new int[] { 7, 8 }) {
			Intent home = shadowOf(runAndClose(52, ui, "Signed in.")).getNextStartedActivity();
			assertEquals(main.class.getName(), home.getComponent().getClassName());
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
			assertEquals(ui == 8, home.getBooleanExtra("RELOAD", false));
		}
		// Other controls such as 3 leave the caller alone, and a refused answer (action 53) does
		// nothing even with uiControl 1, so these effects follow success only.
		Activity other = runAndClose(51, 3, "Thank you!");
		assertFalse(other.isFinishing());
		assertNull(shadowOf(other).getNextStartedActivity());
		Activity refused = runAndClose(53, 1, "Voting has closed.");
		assertFalse(refused.isFinishing());
		assertNull(shadowOf(refused).getNextStartedActivity());
	}

	@Test
	public void chooserEndsWithCancelAndRunsTheTappedEntry() {
		// The chooser for this entry lists its actions and then a cancel entry: 4 labels, "Leave a
		// message" first and the cancel string last. Picking cancel starts nothing.
		ActionActivity a = openList(3, "Not on this phone");
		ShadowAlertDialog.reset();
		find(a.contentLayout, "Not on this phone").performClick();
		AlertDialog d = dialog();
		CharSequence[] labels = shadowOf(d).getItems();
		assertEquals(4, labels.length);
		assertEquals("Leave a message", labels[0].toString());
		assertEquals(a.getString(R.string.cancel), labels[3].toString());
		shadowOf(d).clickOnItem(3);
		TestSupport.settle();
		assertNull(shadowOf(a).getNextStartedActivity());
		// A one-entry list passed to showActionChooser still shows a dialog, and picking entry 0
		// starts an ActionActivity with ActionID 2.
		ArrayList<ActionItem> list = new ArrayList<ActionItem>();
		list.add(item(3, 2, 0));
		ActionLauncher.showActionChooser(a, list);
		shadowOf(dialog()).clickOnItem(0);
		Intent next = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(ActionActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("ActionID", 0));
	}

	@Test
	public void actionByIdAndUrlRequest() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// fetchActionDetail resolves an id in the background: 61 yields an item that opens with
		// ActionID 3, while 404 only toasts. openUrlTask POSTs to the action URL and shows the
		// answer as a dialog.
		ActionLauncher.fetchActionDetail(a, 61);
		assertTrue(TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null));
		assertEquals(3, shadowOf(a).getNextStartedActivityForResult().intent.getIntExtra("ActionID", 0));
		ActionLauncher.fetchActionDetail(a, 404);
		assertTrue(TestSupport.waitFor(() -> "No such action: 404".equals(ShadowToast.getTextOfLatestToast())));
		ShadowAlertDialog.reset();
		ActionLauncher.openUrlTask(a, "http://127.0.0.1:18080/action/Do.ashx?ActionID=51", "POST");
		assertTrue(message(dialog()).startsWith("Thank you! Votes so far:"));
	}

	static void swipeRight(View v) {
		// Sends DOWN at x 5, MOVE at 60, MOVE at 300 and UP at 300 (actions 0, 2, 2, 1; k 3 reuses
		// xs[2]) at y 100, one millisecond apart, straight to v.
		long t = android.os.SystemClock.uptimeMillis();
		int[] xs = { 5, 60, 300 };
		for (int k = 0; k < 4; k++)
			v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + k, k == 0 ? 0 : k == 3 ? 1 : 2, xs[Math.min(k, 2)], 100, 0));
	}

	@Test
	public void groupShowsDefaultActionInsideAndSwitches() {
		// The second action is marked default, so the group opens with selected 1, hosts it as
		// local activity item1 in inner mode, and shows its title.
		WallItem w = new WallItem();
		w.title = "Two ways";
		w.actions = new ArrayList<ActionItem>();
		w.actions.add(item(3, 3, 0));
		w.actions.add(item(3, 2, 0));
		w.actions.get(1).isDefault = true;
		w.actions.get(0).title = "Tools";
		w.actions.get(1).title = "More";
		ContentActivityGroup g = Robolectric.buildActivity(ContentActivityGroup.class,
				new Intent().putExtra("mitem", w)).setup().get();
		assertEquals(1, g.selected);
		ActionActivity inner = (ActionActivity) g.getLocalActivityManager().getActivity("item1");
		assertTrue(inner.innerMode);
		assertTrue(TestSupport.waitFor(() -> find(inner.contentLayout, "Sign in to vote") != null));
		assertEquals("More", ContentActivityGroup.titleText.getText().toString());
		// titleText, groupMainView and menuBar are static fields of ContentActivityGroup. The test
		// swipes right across the main view before tapping Tools in group_list, which sets
		// selected to 0 and starts item0.
		swipeRight(ContentActivityGroup.groupMainView);
		find(g.findViewById(R.id.group_list), "Tools").performClick();
		assertEquals(0, g.selected);
		ActionActivity tools = (ActionActivity) g.getLocalActivityManager().getActivity("item0");
		assertTrue(tools.innerMode);
		assertTrue(TestSupport.waitFor(() -> find(tools.contentLayout, "Leave a message") != null));
		// group_back hides an open menu without finishing; group_close finishes the group.
		ContentActivityGroup.menuBar.showMenu();
		g.findViewById(R.id.group_back).performClick();
		assertEquals(View.GONE, ContentActivityGroup.menuBar.getVisibility());
		assertFalse(g.isFinishing());
		g.findViewById(R.id.group_close).performClick();
		assertTrue(g.isFinishing());
	}
}
