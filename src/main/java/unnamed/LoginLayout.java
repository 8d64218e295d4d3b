package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.LoginActivity;

public final class LoginLayout extends RelativeLayout
{
	final LoginActivity activity;
	public LoginLayout(LoginActivity paramLoginActivity, Context paramContext)
	{
		super(paramContext);
		this.activity = paramLoginActivity;
		inflate(paramContext, 2130903085, this);
		this.activity.initView();
		this.activity.leftLayout.setVisibility(View.VISIBLE);
		this.activity.titlebar.setVisibility(View.VISIBLE);
		this.activity.btn_left.setImageDrawable(getResources().getDrawable(2130837562));
		this.activity.btn_left.setOnClickListener(new LoginBackClickListener(this ,paramLoginActivity));
		this.activity.btn_menu.setOnClickListener(new LoginMenuClickListener(this, paramLoginActivity));
		this.activity.titlebar.setOnTouchListener(new LoginTitleTouchListener(this, paramLoginActivity));
		setOnTouchListener(new LoginLayoutTouchListener(this, paramLoginActivity));
		this.activity.menuBar.setlistAdapter(paramLoginActivity, null);
		this.activity.titleText.setText(getResources().getString(2131165335));
		EditText localEditText1 = (EditText) findViewById(2131296376);
		EditText localEditText2 = (EditText) findViewById(2131296461);
		TextView localTextView = (TextView) findViewById(2131296462);
		localTextView.setOnClickListener(new LoginSubmitClickListener(this, paramLoginActivity, localEditText1, localEditText2));
	}
}
