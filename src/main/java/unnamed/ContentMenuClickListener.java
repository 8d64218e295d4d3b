/*
 * Click handler for the content screen's menu button; each click toggles the activity's menu bar,
 * which it reaches through the shared ContentHolder.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1798030.ContentShowActivity;

final class ContentMenuClickListener implements OnClickListener {

	private ContentHolder holder;

	ContentMenuClickListener(ContentHolder contentHolder,
			ContentShowActivity contentShowActivity) {

		this.holder = contentHolder;
	}

	@Override
	public final void onClick(View v) {

		holder.activity.menuBar.toggleMenu();
	}
}
