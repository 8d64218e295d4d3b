/*
 * Click handler that starts ShareActivity for the page on screen, passing the activity's current
 * action item and page title along as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1798030.ContentShowActivity;
import cn.ralrotra.client1798030.ShareActivity;

final class ContentShareClickListener implements OnClickListener {

	private ContentHolder holder;

	ContentShareClickListener(ContentHolder contentHolder,
			ContentShowActivity contentShowActivity) {

		this.holder = contentHolder;
	}

	@Override
	public final void onClick(View v) {

		Intent it = new Intent();
		it.setClass(holder.activity, ShareActivity.class);
		// Extras are looked up by key, so ActionItem and Title must match the names the receiving
		// activity reads.
		it.putExtra("ActionItem", holder.activity.actionItem);
		it.putExtra("Title", holder.activity.pageData.title);
		holder.activity.startActivity(it);

	}
}
