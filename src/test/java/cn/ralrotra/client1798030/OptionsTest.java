/*
 * Covers the options screen, local settings, the update check and the background check for new
 * content. CheckNewService schedules a repeating alarm for CheckAlarmReceiver. The receiver reads
 * the stub server's account data, moves lastID forward, adds to unreadCount and posts notification
 * 1, whose intent opens AlarmAlert, which in turn opens main. setUp resets loginString and
 * unreadCount because both are static and survive between tests, and it binds prefs to the default
 * preferences file the settings screen writes. TuisongService is only checked for scheduling the
 * same receiver.
 */
package cn.ralrotra.client1798030;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import cn.ralrotra.push.TuisongService;
import server.StubServer;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	private StubServer server;
	private Application app;
	private SharedPreferences prefs;

	@Before
	public void setUp() {
		server = TestSupport.server();
		app = RuntimeEnvironment.getApplication();
		prefs = app.getSharedPreferences("cn.ralrotra.client1798030_preferences", 0);
		ServerConfig.loginString = "";
		CheckAlarmReceiver.unreadCount = 0;
	}

	private OptionListActivity options() {
		return Robolectric.buildActivity(OptionListActivity.class).setup().get();
	}

	private static View row(OptionListActivity a, int i) {
		return a.listView.getAdapter().getView(i, null, a.listView);
	}

	private static String next(android.app.Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	private static String message(AlertDialog d) {
		return shadowOf(d).getMessage().toString();
	}

	@Test
	public void optionRowsOpenTheirScreens() {
		OptionListActivity a = options();
		assertEquals("Options", a.titleText.getText().toString());
		// The options screen hides both the menu button and the menu bar.
		assertEquals(View.GONE, a.btn_menu.getVisibility());
		assertEquals(View.GONE, a.menuBar.getVisibility());
		String[] labels = { "Account", "Local settings", "Check for update", "File browser", "About", "Exit" };
		assertEquals(6, a.listView.getAdapter().getCount());
		for (int i = 0; i < 6; i++) {
			assertEquals(labels[i], ((TextView) row(a, i).findViewById(R.id.label)).getText().toString());
			assertNotNull(((ImageView) row(a, i).findViewById(R.id.icon)).getDrawable());
		}
		row(a, 1).performClick();
		assertEquals(LocalSettingsActivity.class.getName(), next(a));
		row(a, 3).performClick();
		assertEquals(FileListActivity.class.getName(), next(a));
		// The account row asks for confirmation first; only the positive button opens
		// ManageAccountActivity. About shows the version, and Exit finishes the screen.
		row(a, 0).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertEquals(ManageAccountActivity.class.getName(), next(a));
		row(a, 4).performClick();
		assertTrue(message(ShadowAlertDialog.getLatestAlertDialog()).contains("Current version：1.0"));
		row(a, 5).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void updateCheckShowsNewerVersion() {
		OptionListActivity a = options();
		row(a, 2).performClick();
		assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The expected message joins the current version, the latest version and the notes with
		// newlines, using the full-width colon. Confirming opens the APK download URL with
		// ACTION_VIEW.
		assertEquals("Current version：1.0\nLatest version：1.2\nUpdate info：Faster lists and a new settings page.",
				message(d));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1:18080/download/client1798030-1.2.apk", view.getDataString());
	}

	@Test
	public void updateCheckSameVersionAndNoServer() {
		// Setting the installed versionName to the server's latest, 1.2, makes the check show a
		// toast instead of a dialog.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.2";
		OptionListActivity a = options();
		row(a, 2).performClick();
		assertTrue(TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null));
		assertEquals("You have the latest version (1.2).", ShadowToast.getTextOfLatestToast());
		// Once the server is stopped, the next check should toast a refusal. The finally block
		// restarts the server for later tests even if the wait fails.
		StubServer.stop();
		try {
			row(a, 2).performClick();
			assertTrue(TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast().contains("refused")));
		} finally {
			server = TestSupport.server();
		}
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void localSettingsListenersTakeEffect() {
		LocalSettingsActivity s = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		CheckBoxPreference on = (CheckBoxPreference) s.findPreference("bgnotification");
		assertEquals("Off", on.getSummary());
		assertEquals("Every 30 minutes", s.findPreference("interval").getSummary());
		assertEquals("8" + s.getString(R.string.hour_suffix), s.findPreference("starttime").getSummary());
		// The listeners are called directly, bypassing Preference's own saving, so the prefs
		// assertions show that the listeners write the values themselves. Turning notifications on
		// starts CheckNewService and turning them off stops it.
		on.getOnPreferenceChangeListener().onPreferenceChange(on, true);
		assertEquals("On", on.getSummary());
		assertTrue(prefs.getBoolean("bgnotification", false));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		on.getOnPreferenceChangeListener().onPreferenceChange(on, false);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		Preference vibrate = s.findPreference("vibrate");
		vibrate.getOnPreferenceChangeListener().onPreferenceChange(vibrate, true);
		assertEquals("On", vibrate.getSummary());
		Preference end = s.findPreference("endtime");
		end.getOnPreferenceChangeListener().onPreferenceChange(end, "20");
		assertEquals("20" + s.getString(R.string.hour_suffix), end.getSummary());
		assertEquals("20", prefs.getString("endtime", ""));
	}

	@Test
	public void intervalListenerPicksTheChosenName() {
		LocalSettingsActivity s = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		ListPreference interval = (ListPreference) s.findPreference("interval");
		// Choosing "60" should show "Every hour" and restart the service (stop, then start) so the
		// new interval takes effect.
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "60");
		assertEquals("Every hour", interval.getSummary());
		assertEquals("60", prefs.getString("interval", ""));
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	private ShadowAlarmManager alarms() {
		return shadowOf(app.getSystemService(AlarmManager.class));
	}

	private Notification check(String lastId) {
		// Forces notifications on with start and end hour both 0, which these tests expect to
		// allow a check, and sets lastID before running the receiver once. Returns notification 1,
		// or null when none was posted.
		prefs.edit().putBoolean("bgnotification", true).putString("starttime", "0").putString("endtime", "0")
				.putString("lastID", lastId).commit();
		new CheckAlarmReceiver().onReceive(app, new Intent(app, CheckAlarmReceiver.class));
		TestSupport.settle();
		return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
	}

	@Test
	public void serviceSchedulesChecksThatNotify() {
		prefs.edit().putBoolean("bgnotification", true).putBoolean("vibrate", true).commit();
		ServiceController<CheckNewService> c = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
		// The default interval is 30 minutes, expressed in milliseconds, and the alarm's
		// PendingIntent targets CheckAlarmReceiver.
		assertEquals(30 * 60000L, alarm.getIntervalMs());
		assertEquals(CheckAlarmReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// The window runs from the next hour to the one after, wrapping at 24 (at hour 23 it is 0
		// to 1), so it excludes the current hour and the receiver must make no data request.
		prefs.edit().putString("starttime", "" + (h + 1) % 24).putString("endtime", "" + (h + 2) % 24).commit();
		int before = TestSupport.dataRequests().size();
		new CheckAlarmReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
		TestSupport.settle();
		assertEquals(before, TestSupport.dataRequests().size());
		// From lastID 101 the stub's data moves lastID to 102 and adds one unread item. The
		// vibrate pref set above shows up as DEFAULT_VIBRATE.
		Notification n = check("101");
		assertEquals("102", prefs.getString("lastID", ""));
		assertEquals(1, CheckAlarmReceiver.unreadCount);
		assertTrue((n.defaults & Notification.DEFAULT_VIBRATE) != 0);
		assertEquals("New photos from the old town", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		c.destroy();
		assertNull(alarms().peekNextScheduledAlarm());
	}

	@Test
	public void newCheckKeepsLastIdOnZeroOrEmpty() {
		// A lastID already at 102 finds nothing new, and the non-numeric "abc" is left as it is.
		// Neither case posts a notification or counts as unread.
		assertNull(check("102"));
		assertEquals("102", prefs.getString("lastID", ""));
		assertNull(check("abc"));
		assertEquals("abc", prefs.getString("lastID", ""));
		assertEquals(0, CheckAlarmReceiver.unreadCount);
	}

	@Test
	public void notificationCarriesTheLatestExtras() throws Exception {
		check("0");
		JSONObject extra = new JSONObject().put("id", 103).put("content", "Late news").put("zhuiType", 2).put("zhuiId", 21);
		// Item 103 is appended to the stub's shared account data, and removed again at index 2 in
		// the finally block so later tests see the original two items.
		server.data("account").getJSONArray("newContent").put(extra);
		Notification n;
		try {
			n = check("102");
		} finally {
			server.data("account").getJSONArray("newContent").remove(2);
		}
		// unreadCount builds up across checks: the check from 0 and the check from 102 together
		// reach 3.
		assertEquals(3, CheckAlarmReceiver.unreadCount);
		// The notification's AlarmAlert intent carries the newest item's content, its id as a
		// long, zhuiType and zhuiId as ints, and SCID and SoftID.
		Bundle b = shadowOf(n.contentIntent).getSavedIntent().getExtras();
		assertEquals(AlarmAlert.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals("Late news", b.getString("NewContent"));
		assertEquals(103L, b.getLong("NewLastID"));
		assertEquals(2, b.getInt("ZhuiType"));
		assertEquals(21, b.getInt("ZhuiID"));
		assertTrue(b.containsKey("SCID") && b.containsKey("SoftID"));
	}

	@Test
	public void alertOpensMainWithTheExtrasOrDismisses() {
		Intent i = new Intent(app, AlarmAlert.class).putExtra("SCID", 3).putExtra("SoftID", 4).putExtra("NewLastID", 102L)
				.putExtra("NewContent", "Hello").putExtra("ZhuiType", 2).putExtra("ZhuiID", 21);
		AlarmAlert a = Robolectric.buildActivity(AlarmAlert.class, i).setup().get();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Hello", message(d));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		Intent m = shadowOf(a).getNextStartedActivity();
		assertEquals(main.class.getName(), m.getComponent().getClassName());
		// The positive button starts main in a new task with the alert's extras and finishes the
		// alert. The negative button only finishes it.
		assertTrue((m.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertEquals(4, m.getIntExtra("SoftID", 0));
		assertEquals(102L, m.getLongExtra("NewLastID", 0));
		assertEquals(21, m.getIntExtra("ZhuiID", 0));
		assertTrue(a.isFinishing());
		AlarmAlert b = Robolectric.buildActivity(AlarmAlert.class, i).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertTrue(b.isFinishing());
		assertNull(shadowOf(b).getNextStartedActivity());
	}

	@Test
	public void socketPushRunsTheSameCheck() {
		prefs.edit().putBoolean("bgnotification", true).commit();
		// Starting TuisongService with notifications on should schedule the same
		// CheckAlarmReceiver alarm.
		Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
		assertEquals(CheckAlarmReceiver.class.getName(),
				shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
	}
}
