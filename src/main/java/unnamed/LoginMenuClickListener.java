/*
 * Click handler for the login menu button that shows the activity's menuBar; the login touch
 * listeners hide it again.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.LoginActivity;

final class LoginMenuClickListener implements View.OnClickListener
{
	private LoginLayout layout;

	LoginMenuClickListener(LoginLayout paramLoginLayout,LoginActivity paramLoginActivity) {
		this.layout = paramLoginLayout;
	}

	public final void onClick(View paramView)
	{
		this.layout.activity.menuBar.showMenu();
	}

}
