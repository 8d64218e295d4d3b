/*
 * On any touch of a person-page row, hides the menu bar that currently owns the screen and lets
 * the touch carry on. The adapter's context is cast to PersonDetailPageActivity, so only that
 * activity's adapter can use this listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.ContentActivityGroup;
import cn.ralrotra.client1798030.PersonDetailPageActivity;

/** A touch on a row hides the menu (the group's inside a group) and lets the touch go on. */
final class PersonDetailRowTouchListener implements View.OnTouchListener {
	private final PersonDetailAdapter adapter;

	PersonDetailRowTouchListener(PersonDetailAdapter adapter) {
		this.adapter = adapter;
	}

	public boolean onTouch(View v, MotionEvent event) {
		PersonDetailPageActivity a = (PersonDetailPageActivity) adapter.context;
		// In inner mode the page lives inside ContentActivityGroup, whose shared static menu bar
		// is the one on screen; otherwise the activity's own bar is hidden.
		if (PersonDetailPageActivity.isInnerMode(a))
			ContentActivityGroup.menuBar.hideMenu();
		else
			a.menuBar.hideMenu();
		// False keeps the event unconsumed, so scrolling and the row's click listener still work.
		return false;
	}
}
