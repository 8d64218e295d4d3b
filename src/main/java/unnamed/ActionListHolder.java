/*
 * Gives a row's click listener a route back to the adapter and, through it, to the ActionActivity.
 */
package unnamed;

/** Holder of one action row: the adapter whose activity runs the row's action. */
public final class ActionListHolder {
	final ActionListAdapter adapter;

	ActionListHolder(ActionListAdapter adapter) {
		this.adapter = adapter;
	}
}
