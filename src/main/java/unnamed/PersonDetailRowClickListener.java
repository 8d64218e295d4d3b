/*
 * Handles a tap on a person-page row. When the row's ListItem has an action, ActionLauncher starts
 * it; otherwise the tap does nothing. The adapter's context is cast to Activity, so it must be
 * one.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** A tap on a row runs the row's action, if it has one. */
final class PersonDetailRowClickListener implements View.OnClickListener {
	private final PersonDetailAdapter adapter;
	private final ListItem item;

	PersonDetailRowClickListener(PersonDetailAdapter adapter, ListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		if (item.action != null)
			ActionLauncher.startActionActivity((Activity) adapter.context, item.action);
	}
}
