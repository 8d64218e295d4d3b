/*
 * Click handler that reaches the content activity through its ContentHolder and calls showOptions
 * on it each time the bound view is clicked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1798030.ContentShowActivity;

final class ContentOptionClickListener implements OnClickListener {

	private ContentHolder holder;

	ContentOptionClickListener(ContentHolder contentHolder,
			ContentShowActivity contentShowActivity) {

		this.holder = contentHolder;
	}

	@Override
	public final void onClick(View v) {

		holder.activity.showOptions();
	}
}
