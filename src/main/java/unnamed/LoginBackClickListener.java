/*
 * Back button handler for the login screen that finishes the activity reached through the
 * LoginLayout, without setting any result.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.LoginActivity;

// 返回按钮被点击
final class LoginBackClickListener implements View.OnClickListener
{
	private LoginLayout layout;

	LoginBackClickListener(LoginLayout paramLoginLayout ,LoginActivity paramLoginActivity) {
		this.layout = paramLoginLayout;
	}

	public final void onClick(View paramView)
	{
		this.layout.activity.finish();
	}
}
