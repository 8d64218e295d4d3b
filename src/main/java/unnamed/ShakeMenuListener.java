/*
 * Opens or closes the shake activity's side menu each time the title-bar menu button is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.CShakeActivity;

final class ShakeMenuListener implements View.OnClickListener {
    private ShakeView shakeView;

    ShakeMenuListener(ShakeView shakeView, CShakeActivity activity) {
    	this.shakeView = shakeView;
    }

    public final void onClick(View view) {
    	shakeView.activity.menuBar.toggleMenu();
    }
}
