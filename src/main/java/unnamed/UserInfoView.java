/*
 * Builds the account screen inside the activity: inflates the layout, lets the activity bind its
 * shared title bar widgets, wires the back, menu and touch listeners, and fills the name, password
 * and logout rows from the login preferences. The login string read here is handed to
 * LogoutClickListener, which picks its dialog from it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.UserInfoActivity;

/**
 * Account screen. Shows the stored user name and, masked, whether a password is stored, plus a
 * button to log out or, when not logged in, to log in.
 */
public final class UserInfoView extends RelativeLayout
{
	final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        UserInfoView.inflate(context, R.layout.user_info, this);
        // The activity's leftLayout, titlebar, btn_left, btn_menu and titleText are used only
        // after initView has been called.
        activity.initView();
        activity.leftLayout.setVisibility(View.VISIBLE);
        activity.titlebar.setVisibility(View.VISIBLE);
        activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.bt_back));
        activity.btn_left.setOnClickListener(new UserInfoBackListener(this, activity));
        activity.btn_menu.setOnClickListener(new UserInfoMenuListener(this, activity));
        activity.titlebar.setOnTouchListener(new UserInfoTitleTouchListener(this, activity));
        setOnTouchListener(new UserInfoTouchListener(this, activity));
        activity.menuBar.setlistAdapter(activity, null);
        activity.titleText.setText(getResources().getString(R.string.user_INFO_TITLE));
        SharedPreferences sharedpreferences = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Both values default to empty when missing, so a first run shows an empty name and the
        // not-set password text.
        String username = sharedpreferences.getString("username", "");
        String password = sharedpreferences.getString("password", "");
        ((TextView)findViewById(R.id.user_name)).setText((new StringBuilder(String.valueOf(activity.getString(R.string.user_INFO_TITLE_USERNAME)))).append("：").append(username).toString());
        TextView passwordText = (TextView)findViewById(R.id.user_password);
        // A stored password is never shown, only a mask; an empty one is replaced by a placeholder
        // string.
        String passwordShown = "******";
        if("".equals(password))
            passwordShown = activity.getString(R.string.password_not_set);
        passwordText.setText((new StringBuilder(String.valueOf(activity.getString(R.string.user_INFO_TITLE_PASSWORD)))).append("：").append(passwordShown).toString());
        TextView logoutButton = (TextView)findViewById(R.id.user_logout);
        String loginstr = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        // When logged in, the button keeps its layout text; it switches to the login label only
        // when no login string is stored. The listener captures this same value, so a later login
        // or logout is not reflected until the view is rebuilt.
        if(loginstr.equals(""))
            logoutButton.setText(getResources().getString(R.string.logout_button_login));
        logoutButton.setOnClickListener(new LogoutClickListener(this, activity, loginstr));
    }
}
