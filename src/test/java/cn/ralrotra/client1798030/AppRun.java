/*
 * Starts main against the stub server and prints the activity class, its titleText and every
 * visible text. With the open property set, it taps the matching entry, builds the activity that
 * tap started and prints that screen instead.
 */
package cn.ralrotra.client1798030;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Starts the app: the stub server, then the launcher activity main; prints what the screen shows.
 * Run: mvn -q test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false [-Dopen="entry title"]
 * With open, it taps that entry of main and prints the screen it opens instead.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
	@Test
	public void run() throws Exception {
		TestSupport.server();
		Activity a = Robolectric.buildActivity(main.class).setup().get();
		TestSupport.settle();
		Activity next = a;
		String open = System.getProperty("open");
		if (open != null) {
			View entry = TestSupport.find(a.getWindow().getDecorView(), open);
			if (entry == null)
				throw new AssertionError("no entry " + open);
			TestSupport.tap(entry);
			Intent i = Shadows.shadowOf(a).getNextStartedActivity();
			// If the tap starts nothing, or an intent without a component, the intent is printed
			// and the run ends.
			if (i == null || i.getComponent() == null) {
				System.out.println("started: " + i);
				return;
			}
			next = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i)
					.setup().get();
			TestSupport.settle();
		}
		System.out.println("activity: " + next.getClass().getName());
		TextView title = next.findViewById(R.id.titleText);
		System.out.println("title: " + (title == null ? "" : title.getText()));
		System.out.println("texts:");
		print(next.getWindow().getDecorView());
		// Dialogs draw in their own window, outside the activity's decor view, so a showing dialog
		// is reported separately by its title.
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing())
			System.out.println("dialog showing: " + Shadows.shadowOf(d).getTitle());
	}

	private static void print(View v) {
		// Depth-first walk: a hidden view prunes its whole subtree, and each visible TextView with
		// text prints on its own line indented by two spaces.
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println("  " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
