/*
 * Content touch handler for a standalone action screen: any touch hides the activity's own menu
 * bar and returns false, so the view's own touch handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.ActionActivity;

final class ContentMenuTouchListener implements android.view.View.OnTouchListener {
	private ActionLayout parentLayout;
	
	ContentMenuTouchListener(final ActionLayout layout, final ActionActivity activity) {
		parentLayout = layout;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		final ActionActivity actionActivity = parentLayout.actionActivity;
		
		actionActivity.menuBar.hideMenu();
		
		return false;
	}
}
