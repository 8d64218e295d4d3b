/*
 * Builds the login screen. It inflates the login layout into itself and has the activity set up
 * its shared title bar. It then wires the back, menu and touch handlers, empties the menu's list
 * and hooks the submit button to the two input fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.LoginActivity;
import cn.ralrotra.client1798030.R;

public final class LoginLayout extends RelativeLayout
{
	final LoginActivity activity;
	public LoginLayout(LoginActivity paramLoginActivity, Context paramContext)
	{
		super(paramContext);
		this.activity = paramLoginActivity;
		inflate(paramContext, R.layout.login, this);
		// The lines below use the activity's leftLayout, titlebar, btn_left and btn_menu, so
		// initView runs right after inflating.
		this.activity.initView();
		this.activity.leftLayout.setVisibility(View.VISIBLE);
		this.activity.titlebar.setVisibility(View.VISIBLE);
		this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_arrow));
		this.activity.btn_left.setOnClickListener(new LoginBackClickListener(this ,paramLoginActivity));
		this.activity.btn_menu.setOnClickListener(new LoginMenuClickListener(this, paramLoginActivity));
		this.activity.titlebar.setOnTouchListener(new LoginTitleTouchListener(this, paramLoginActivity));
		// Touches on the title bar or the screen body hide the drop-down menu; only btn_menu shows
		// it.
		setOnTouchListener(new LoginLayoutTouchListener(this, paramLoginActivity));
		this.activity.menuBar.setlistAdapter(paramLoginActivity, null);
		this.activity.titleText.setText(getResources().getString(R.string.login_title));
		EditText userNameEdit = (EditText) findViewById(R.id.user_name);
		EditText passwordEdit = (EditText) findViewById(R.id.user_password);
		TextView submit = (TextView) findViewById(R.id.login_submit);
		// The submit listener keeps the two EditText views themselves and reads their text at
		// click time.
		submit.setOnClickListener(new LoginSubmitClickListener(this, paramLoginActivity, userNameEdit, passwordEdit));
	}
}
