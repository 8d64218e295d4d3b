/*
 * Robolectric tests of the account screens against a stub server. Each test drives a real
 * activity: it fills EditTexts, clicks submit and waits with TestSupport.settle for the request
 * and its UI callback. It then checks the screen state, toasts, saved preferences,
 * ServerConfig.loginString and the users the stub server stores. loginString is a static shared by
 * every test, so setUp clears it before each one.
 */
package cn.ralrotra.client1798030;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	private StubServer server;
	private Context ctx;

	@Before
	public void setUp() {
		server = TestSupport.server();
		ctx = RuntimeEnvironment.getApplication();
		ServerConfig.loginString = "";
	}

	private static <T extends Activity> T start(Class<T> c) {
		// setup runs the activity through create, start and resume, so its views exist before the
		// test touches them.
		return Robolectric.buildActivity(c).setup().get();
	}

	/**
	 * values are matched to ids by index, so they need at least as many entries. settle must
	 * follow the click so the request and its result reach the UI before any assertion.
	 */
	private static void submit(Activity a, int button, int[] ids, String... values) {
		for (int i = 0; i < ids.length; i++)
			((EditText) a.findViewById(ids[i])).setText(values[i]);
		a.findViewById(button).performClick();
		TestSupport.settle();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private SharedPreferences login() {
		// The "login" preferences file holds the loginstr, username and password keys read by the
		// assertions below.
		return ctx.getSharedPreferences("login", 0);
	}

	private LoginActivity logIn(String user, String pass) {
		LoginActivity a = start(LoginActivity.class);
		submit(a, R.id.login_submit, new int[] { R.id.user_name, R.id.user_password }, user, pass);
		return a;
	}

	private String register(String pass) {
		// nanoTime gives a fresh name on every call, so repeated runs never hit the taken-name
		// check.
		String name = "u" + System.nanoTime();
		RegActivity a = start(RegActivity.class);
		submit(a, R.id.reg_submit, new int[] { R.id.reg_username, R.id.reg_password }, name, pass);
		// A finished registration screen is the sign that registration succeeded.
		assertTrue(a.isFinishing());
		return name;
	}

	private boolean stored(String name) throws Exception {
		// Reads the stub server's stored accounts directly rather than through the app.
		JSONArray users = server.data("account").getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			if (users.getJSONObject(i).getString("userName").equals(name))
				return true;
		return false;
	}

	@Test
	public void manageAccountRowsOpenTheirScreens() {
		ManageAccountActivity a = start(ManageAccountActivity.class);
		assertEquals("Manage account", a.titleText.getText().toString());
		ListView list = a.listView;
		// next and labels follow row order; clicking row i must start next[i].
		Class<?>[] next = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
				UserInfoActivity.class };
		String[] labels = { "Change user name", "Change password", "Log in", "User info" };
		assertEquals(4, list.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			assertEquals(labels[i], list.getAdapter().getItem(i));
			shadowOf(list).performItemClick(i);
			// getNextStartedActivity removes the intent it returns, so each loop step sees only
			// its own click's screen.
			assertEquals(next[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
		// The menu button must show the menu bar, and the left button must finish the screen.
		a.btn_menu.performClick();
		assertEquals(View.VISIBLE, a.menuBar.getVisibility());
		a.btn_left.performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void logInSavesTheToken() {
		// The padded name checks trimming: "demo" is what gets saved. The token is 32 characters
		// and stored under loginstr. The password is neither saved nor present in the last
		// request.
		LoginActivity a = logIn(" demo ", "demo123");
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(32, ServerConfig.loginString.length());
		assertEquals(ServerConfig.loginString, login().getString("loginstr", ""));
		assertEquals("demo", login().getString("username", ""));
		assertEquals("", login().getString("password", "x"));
		assertFalse(TestSupport.lastDataRequest().contains("demo123"));
	}

	@Test
	public void wrongPasswordShowsTheServerMessage() {
		// A refused login keeps the screen open, shows the server's own message and leaves
		// loginString empty.
		LoginActivity a = logIn("demo", "nope");
		assertFalse(a.isFinishing());
		assertEquals("Wrong user name or password.", ShadowToast.getTextOfLatestToast());
		assertEquals("", ServerConfig.loginString);
	}

	@Test
	public void emptyFieldSendsNothing() {
		// A password of only spaces counts as empty. Comparing request counts before and after
		// shows nothing was sent, and no toast appears.
		int before = TestSupport.dataRequests().size();
		LoginActivity a = logIn("demo", "   ");
		assertEquals(before, TestSupport.dataRequests().size());
		assertFalse(a.isFinishing());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void noServerShowsTheError() {
		// With the stub stopped, login and registration both stay open and show a
		// connection-refused error. finally gets a running server back through TestSupport.server
		// for later tests.
		StubServer.stop();
		try {
			LoginActivity a = logIn("demo", "demo123");
			assertFalse(a.isFinishing());
			assertTrue(ShadowToast.getTextOfLatestToast().contains("refused"));
			// Resetting toasts makes the next check see only the registration toast.
			ShadowToast.reset();
			RegActivity r = start(RegActivity.class);
			submit(r, R.id.reg_submit, new int[] { R.id.reg_username, R.id.reg_password }, "newbie", "pw");
			assertFalse(r.isFinishing());
			assertTrue(ShadowToast.getTextOfLatestToast().contains("refused"));
		} finally {
			server = TestSupport.server();
		}
	}

	@Test
	public void registerStoresTheUserAndLogsIn() throws Exception {
		// Registering also logs in, saving the name and token. The password field's name must not
		// appear in the request.
		String name = register("pw1");
		assertFalse(TestSupport.lastDataRequest().contains("PassWord"));
		assertTrue(stored(name));
		assertEquals(name, login().getString("username", ""));
		assertEquals(ServerConfig.loginString, login().getString("loginstr", ""));
		// Clearing the token forces a real login, which shows the new password works.
		ServerConfig.loginString = "";
		assertTrue(logIn(name, "pw1").isFinishing());
	}

	@Test
	public void takenNameIsRefused() throws Exception {
		RegActivity a = start(RegActivity.class);
		// demo already exists, so the server refuses and names the taken user. The phone field
		// still travels in the request as UserPhone.
		submit(a, R.id.reg_submit, new int[] { R.id.reg_username, R.id.reg_password, R.id.reg_phone },
				"demo", "other", "123");
		assertFalse(a.isFinishing());
		assertEquals("The user name demo is taken.", ShadowToast.getTextOfLatestToast());
		assertEquals("", ServerConfig.loginString);
		assertTrue(TestSupport.lastDataRequest().contains("UserPhone=123"));
	}

	@Test
	public void userInfoLoggedOutOffersLogInRegisterOrCancel() {
		// Logged out, the screen shows an empty name, an unset password and a Log in button.
		UserInfoActivity a = start(UserInfoActivity.class);
		assertEquals("User name：", text(a, R.id.user_name));
		assertEquals("Password：(not set)", text(a, R.id.user_password));
		assertEquals("Log in", text(a, R.id.user_logout));
		a.findViewById(R.id.user_logout).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the dialog. The neutral one opens registration and
		// finishes this screen.
		d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertFalse(d.isShowing());
		assertFalse(a.isFinishing());
		a.findViewById(R.id.user_logout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		TestSupport.idle();
		assertEquals(RegActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void logOutClearsTheToken() {
		// Logs in first so there is a token to clear.
		logIn("demo", "demo123");
		String token = ServerConfig.loginString;
		UserInfoActivity a = start(UserInfoActivity.class);
		assertEquals("User name：demo", text(a, R.id.user_name));
		assertEquals("Password：(not set)", text(a, R.id.user_password));
		// Stars appear only when a password is saved, so a fresh screen is started after one is
		// written.
		login().edit().putString("password", "demo123").commit();
		assertEquals("Password：******", text(start(UserInfoActivity.class), R.id.user_password));
		a.findViewById(R.id.user_logout).performClick();
		// Negative keeps the token. Positive clears the token and the saved name, resets TSID and
		// haveSend in the default preferences, and finishes with result code 1.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertEquals(token, ServerConfig.loginString);
		a.findViewById(R.id.user_logout).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
		assertEquals("", ServerConfig.loginString);
		assertEquals("", login().getString("loginstr", "x"));
		assertEquals("", login().getString("username", "x"));
		SharedPreferences def = ctx.getSharedPreferences("cn.ralrotra.client1798030_preferences", 0);
		assertEquals("", def.getString("TSID", "x"));
		assertFalse(def.getBoolean("haveSend", true));
		assertEquals(1, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
	}

	@Test
	public void changeNameSavesNewTokenAndName() throws Exception {
		// The new name is the old one plus "x". The server issues a new token, which is saved, and
		// only the new name stays stored.
		String name = register("pw2");
		String token = ServerConfig.loginString;
		ChangeUsernameActivity a = start(ChangeUsernameActivity.class);
		submit(a, R.id.content_group_modifypass_btnsubmit, new int[] { R.id.content_group_changeusername_psw,
				R.id.content_group_changeusername_username }, "pw2", name + "x");
		assertTrue(a.isFinishing());
		assertEquals("User name changed.", ShadowToast.getTextOfLatestToast());
		assertFalse(TestSupport.lastDataRequest().contains("PassWord"));
		assertEquals(name + "x", login().getString("username", ""));
		assertNotEquals(token, ServerConfig.loginString);
		assertEquals(ServerConfig.loginString, login().getString("loginstr", ""));
		assertTrue(stored(name + "x"));
		assertFalse(stored(name));
	}

	@Test
	public void changePasswordReplacesTheOldOne() {
		// After the change, real logins show the old password fails and the new one works.
		String name = register("old1");
		ChangePasswordActivity a = start(ChangePasswordActivity.class);
		submit(a, R.id.tv_submit, new int[] { R.id.oldpass, R.id.newpass }, "old1", "new1");
		assertTrue(a.isFinishing());
		assertEquals("Password changed.", ShadowToast.getTextOfLatestToast());
		assertFalse(TestSupport.lastDataRequest().contains("PassWord"));
		assertFalse(logIn(name, "old1").isFinishing());
		assertTrue(logIn(name, "new1").isFinishing());
	}

	@Test
	public void editWithoutValidTokenIsRefused() {
		// A token the server does not know keeps both edit screens open with the log-in-first
		// message.
		ServerConfig.loginString = "forged";
		ChangePasswordActivity a = start(ChangePasswordActivity.class);
		submit(a, R.id.tv_submit, new int[] { R.id.oldpass, R.id.newpass }, "demo123", "x");
		assertFalse(a.isFinishing());
		assertEquals("Please log in first.", ShadowToast.getTextOfLatestToast());
		ChangeUsernameActivity b = start(ChangeUsernameActivity.class);
		submit(b, R.id.content_group_modifypass_btnsubmit, new int[] { R.id.content_group_changeusername_psw,
				R.id.content_group_changeusername_username }, "demo123", "hacker");
		assertFalse(b.isFinishing());
		assertEquals("Please log in first.", ShadowToast.getTextOfLatestToast());
	}
}
