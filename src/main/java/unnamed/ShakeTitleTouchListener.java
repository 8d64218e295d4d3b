/*
 * Hides the shake activity's side menu whenever the title bar is touched, returning false so the
 * touch is still handled normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.CShakeActivity;

final class ShakeTitleTouchListener implements View.OnTouchListener {
    private ShakeView shakeView;

    ShakeTitleTouchListener(ShakeView shakeView, CShakeActivity activity) {
    	this.shakeView = shakeView;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
    	shakeView.activity.menuBar.hideMenu();
        return false;
    }
}
