/*
 * Finishes the shake activity, reached through the ShakeView, when the title-bar back button is
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.CShakeActivity;

final class ShakeBackListener implements View.OnClickListener {
    private ShakeView shakeView;

    ShakeBackListener(ShakeView shakeView, CShakeActivity activity) {
    	this.shakeView = shakeView;
    }

    public final void onClick(View view) {
    	shakeView.activity.finish();
    }
}
