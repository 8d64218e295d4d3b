/*
 * Opens or closes the change-password activity's side menu on each click of the menu button,
 * reaching the menu bar through the page's activity field.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.ChangePasswordActivity;

//左下角菜单弹出
final class ChangePasswordMenuListener implements View.OnClickListener {
	private ChangePasswordPage changePasswordView;

	ChangePasswordMenuListener(ChangePasswordPage changePasswordPage, ChangePasswordActivity paramChangePasswordActivity) {
		changePasswordView = changePasswordPage;
	}

	public final void onClick(View paramView) {
		changePasswordView.activity.menuBar.toggleMenu();
	}

}
