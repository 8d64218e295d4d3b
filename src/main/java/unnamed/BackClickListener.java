/*
 * Back button handler for a standalone action screen: it finishes the ActionActivity held by the
 * layout, and the activity argument is not stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.ActionActivity;

final class BackClickListener implements android.view.View.OnClickListener {
	private ActionLayout parentLayout;
	
	BackClickListener(final ActionLayout layout, final ActionActivity activity) {
		parentLayout = layout;
	}
	
	@Override
	public final void onClick(final View v) {
		final ActionActivity actionActivity = parentLayout.actionActivity;
		
		actionActivity.finish();
	}
}
