/*
 * Back button handler for the manage-account screen that finishes the activity reached through
 * ManageAccountLayout, without setting any result.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.ManageAccountActivity;

final class ManageAccountBackClickListener implements View.OnClickListener {
	private ManageAccountLayout layout;

	ManageAccountBackClickListener(ManageAccountLayout paramManageAccountLayout, ManageAccountActivity paramManageAccountActivity) {
		this.layout = paramManageAccountLayout;
	}

	public final void onClick(View paramView) {
		this.layout.activity.finish();
	}
}
