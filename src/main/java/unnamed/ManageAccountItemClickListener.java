/*
 * Maps taps on the account management list to screens by row position: 0 opens username change, 1
 * password change, 2 login and 3 user info. Each one is started from the layout's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.ralrotra.client1798030.ChangePasswordActivity;
import cn.ralrotra.client1798030.ChangeUsernameActivity;
import cn.ralrotra.client1798030.LoginActivity;
import cn.ralrotra.client1798030.ManageAccountActivity;
import cn.ralrotra.client1798030.UserInfoActivity;

final class ManageAccountItemClickListener implements OnItemClickListener {

	private ManageAccountLayout holder;

	ManageAccountItemClickListener(ManageAccountLayout manageAccountLayout,
			ManageAccountActivity managerAccountActivity) {

		this.holder = manageAccountLayout;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View v,
			int position, long id) {

		Intent intent = new Intent();
		switch (position) {
		case 0:
			intent.setClass(this.holder.activity, ChangeUsernameActivity.class);
			break;
		case 1:
			intent.setClass(this.holder.activity, ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(this.holder.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(this.holder.activity, UserInfoActivity.class);
			break;
		}
		// The order of rows in the list must match these case numbers; moving a row means changing
		// its case here too.
		this.holder.activity.startActivity(intent);
	}
}
