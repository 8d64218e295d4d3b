/*
 * Submit button handler that reads the trimmed user name and password and, when both are
 * non-empty, runs LoginRunnable on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client1798030.LoginActivity;

// 提交按钮被点击
final class LoginSubmitClickListener implements View.OnClickListener
{
	final LoginLayout layout;
	private EditText password;
	private EditText username;

	LoginSubmitClickListener(LoginLayout paramLoginLayout, LoginActivity paramLoginActivity,
			EditText username, EditText password) {
		this.layout = paramLoginLayout;
		this.username = username;
		this.password = password;
	}

	public final void onClick(View paramView)
	{
		String name = this.username.getText().toString().trim();
		String pass = this.password.getText().toString().trim();
		// If either field is empty after trimming, nothing happens and no message is shown. Every
		// click with both fields filled starts its own thread.
		if ((name != null) && (pass != null) && (!name.equals("")) && (!pass.equals("")))
			new Thread(new LoginRunnable(this, name, pass)).start();
	}

}
