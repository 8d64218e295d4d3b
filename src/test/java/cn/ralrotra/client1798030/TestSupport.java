/*
 * Helpers the activity tests share for reaching the stub server and for waiting on background
 * work. settle and waitFor both keep idling Robolectric's main looper, because results from the
 * app's background threads arrive as tasks posted there. settle stops once busy(), which reads
 * every thread's stack, finds no app thread working; waitFor stops as soon as its condition holds.
 * Both give up after 10 seconds: settle silently, waitFor by returning false for the caller to
 * assert.
 */
package cn.ralrotra.client1798030;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import org.json.JSONArray;

import server.StubServer;
import unnamed.ActionItem;

/** Shared test helpers: the stub server, and waiting for the app's background work. */
public final class TestSupport {
	private TestSupport() {
	}

	/** Starts the stub server once per JVM. */
	public static StubServer server() {
		return StubServer.start();
	}

	/** The requests so far that are not image downloads, which may still land from earlier screens. */
	public static List<String> dataRequests() {
		// The lock is held while the log is filtered into a new list, which keeps out writers that
		// synchronize on the same list; later requests do not change the returned copy.
		synchronized (server().requests) {
			return server().requests.stream().filter(r -> !r.contains("ImageShow.ashx"))
					.collect(Collectors.toList());
		}
	}

	/** The last request that is not an image download. */
	public static String lastDataRequest() {
		List<String> r = dataRequests();
		// Throws IndexOutOfBoundsException when no data request has been logged yet.
		return r.get(r.size() - 1);
	}

	/** Runs the main looper and waits until no app thread is busy, twice in a row (max 10 s). */
	public static void settle() {
		long end = System.currentTimeMillis() + 10000;
		int quiet = 0;
		// Stops after three quiet checks in a row, each after idling the looper and sleeping 20
		// ms; a busy check resets the count, so quiet, busy, quiet, quiet, quiet takes five
		// rounds. After 10 seconds it stops without failing.
		while (quiet < 3 && System.currentTimeMillis() < end) {
			idle();
			quiet = busy() ? 0 : quiet + 1;
			sleep(20);
		}
		// One more idle runs whatever the last quiet round posted to the main looper.
		idle();
	}

	/** Idles the main looper until cond holds (max 10 s); returns whether it does. */
	public static boolean waitFor(Callable<Boolean> cond) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (System.currentTimeMillis() < end) {
				idle();
				if (cond.call())
					return true;
				sleep(20);
			}
			// A last check after the deadline; any exception from cond, here or in the loop,
			// becomes an AssertionError.
			return cond.call();
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** The visible TextView showing text, below v. */
	static View find(View v, String text) {
		// An invisible or gone view hides its whole subtree; otherwise the search goes depth first
		// in child order and returns the first TextView whose text equals text exactly, or null
		// when none does.
		if (v.getVisibility() != View.VISIBLE)
			return null;
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null)
					return f;
			}
		return null;
	}

	/** Clicks v or its nearest clickable parent. */
	static void tap(View v) {
		// Throws when no view up the chain has a click listener, because the walk ends at a parent
		// that is not a View.
		while (!v.hasOnClickListeners())
			v = (View) v.getParent();
		v.performClick();
	}

	static ActionItem root(String title) throws Exception {
		// Looks in list "1" of the server's "core" data for the item with exactly this title; a
		// missing title fails with an AssertionError naming it.
		JSONArray items = TestSupport.server().data("core").getJSONObject("lists").getJSONObject("1")
				.getJSONArray("items");
		for (int i = 0; i < items.length(); i++)
			if (items.getJSONObject(i).getString("title").equals(title))
				return ActionItem.fromJson(items.getJSONObject(i));
		throw new AssertionError(title);
	}

	public static void idle() {
		// Runs the tasks currently queued on the main looper, on the test thread.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A thread is busy while it runs app code (not parked in a queue or a looper), also while it waits
	 * for a lock, or inside a request for a lock that other downloads share.
	 */
	private static boolean busy() {
		// Skips the calling thread, threads with no stack and threads whose top frame is
		// nativePollOnce, an idle looper. A thread is app work when any frame is in unnamed.,
		// cn.ralrotra. or AsyncTask, and network work when any frame is in java.net or sun.net.
		// App work counts as busy when RUNNABLE or BLOCKED, or in any state while inside network
		// code; an app thread in WAITING outside network code does not count.
		for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			Thread t = e.getKey();
			StackTraceElement[] st = e.getValue();
			if (t == Thread.currentThread() || st.length == 0 || st[0].getMethodName().equals("nativePollOnce"))
				continue;
			boolean app = false, net = false;
			for (StackTraceElement f : st) {
				String c = f.getClassName();
				app |= c.startsWith("unnamed.") || c.startsWith("cn.ralrotra.") || c.startsWith("android.os.AsyncTask");
				net |= c.startsWith("java.net.") || c.startsWith("sun.net.");
			}
			Thread.State s = t.getState();
			if (app && (s == Thread.State.RUNNABLE || s == Thread.State.BLOCKED || net))
				return true;
		}
		return false;
	}

	private static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// Restores the interrupt flag instead of throwing, so the polling loops keep going
			// until their deadline.
			Thread.currentThread().interrupt();
		}
	}
}
