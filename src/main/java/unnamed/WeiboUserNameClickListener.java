/*
 * Opens the author's page through ActionLauncher, starting from the adapter's activity, when the
 * author has an action. Without one the tap does nothing.
 */
package unnamed;

import android.view.View;

/** Opens the page of the commenter whose name was tapped. */
final class WeiboUserNameClickListener implements View.OnClickListener {
	private final WeiboDetailAdapter adapter;
	private final WeiboItem item;

	WeiboUserNameClickListener(WeiboDetailAdapter adapter, WeiboItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public void onClick(View v) {
		if (item.user.action != null)
			ActionLauncher.startActionActivity(adapter.activity, item.user.action);
	}
}
