/*
 * Title bar touch handler for a standalone action screen: any touch hides the activity's menu bar
 * and returns false, so the title bar views still receive the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.ActionActivity;

final class TitleBarTouchListener implements android.view.View.OnTouchListener {
	private ActionLayout parentLayout;
	
	TitleBarTouchListener(final ActionLayout layout, final ActionActivity activity) {
		parentLayout = layout;
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		final ActionActivity actionActivity = parentLayout.actionActivity;
		
		actionActivity.menuBar.hideMenu();
		
		return false;
	}
}
