/*
 * Menu button handler for a standalone action screen: each click calls toggleMenu on the menu bar
 * of the ActionActivity held by the layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.ActionActivity;

final class MenuClickListener implements android.view.View.OnClickListener {
	private ActionLayout parentLayout;
	
	MenuClickListener(final ActionLayout layout, final ActionActivity activity) {
		parentLayout = layout;
	}
	
	@Override
	public final void onClick(final View v) {
		final ActionActivity actionActivity = parentLayout.actionActivity;
		
		actionActivity.menuBar.toggleMenu();
	}
}
