/*
 * Back-button handler for the content screen that reaches the activity through its ContentHolder.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1798030.ContentShowActivity;

final class ContentBackClickListener implements OnClickListener {

	private ContentHolder holder;

	ContentBackClickListener(ContentHolder contentHolder,
			ContentShowActivity contentShowActivity) {

		this.holder = contentHolder;
	}

	@Override
	public final void onClick(View v) {

		// With more than one history entry it calls goBack; with one or none it finishes the
		// activity instead.
		if (holder.activity.history.size() > 1) {
			holder.activity.goBack();
		} else {
			holder.activity.finish();
		}
	}
}
