/*
 * Inner-mode content touch handler: it hides the shared group menu bar rather than an activity's
 * own, and returns false so the view still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.ActionActivity;
import cn.ralrotra.client1798030.ContentActivityGroup;

final class ContentTouchListener implements View.OnTouchListener {
	ContentTouchListener(final ActionLayout layout, final ActionActivity activity) {
	}
	
	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		ContentActivityGroup.menuBar.hideMenu();
		return false;
	}
}
