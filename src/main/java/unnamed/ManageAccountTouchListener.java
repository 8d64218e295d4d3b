/*
 * Touch listener for the account management screen that hides the activity's menu bar on any
 * touch; returning false lets the view go on handling the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1798030.ManageAccountActivity;

final class ManageAccountTouchListener implements OnTouchListener {

	private ManageAccountLayout holder;

	ManageAccountTouchListener(ManageAccountLayout manageAccountLayout,
			ManageAccountActivity managerAccountActivity) {

		this.holder = manageAccountLayout;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {

		holder.activity.menuBar.hideMenu();
		return false;
	}
}
