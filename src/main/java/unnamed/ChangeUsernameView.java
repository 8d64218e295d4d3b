/*
 * Builds the change-username screen as a RelativeLayout. It inflates the "changeusername" layout
 * into itself and configures the host activity's shared title bar with back, menu and touch
 * listeners. It also wires the submit button to a listener holding the password and new-name
 * fields. All listeners reach the activity through the host field.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.ChangeUsernameActivity;
import cn.ralrotra.client1798030.R;

public final class ChangeUsernameView extends RelativeLayout
{
final ChangeUsernameActivity host;

public ChangeUsernameView(ChangeUsernameActivity host, Context context)
{
    super(context);
    this.host = host;
    // Inflating with this as the root puts the layout's children inside this view, which the
    // findViewById calls below depend on.
    this.inflate(context, R.layout.changeusername, this);


    // Called before any of the host's title-bar widgets are touched.
    host.initView();
    host.leftLayout.setVisibility(View.VISIBLE);
    host. titlebar.setVisibility(View.VISIBLE);
    host.btn_left.setImageDrawable( getResources().getDrawable(R.drawable.ic_home_arrow));

    host.btn_left.setOnClickListener(new ChangeUsernameBackListener(this, host));
    host.btn_menu.setOnClickListener(new ChangeUsernameMenuListener(this, host));

    host.titlebar.setOnTouchListener(new ChangeUsernameTitleTouchListener(this, host));
    setOnTouchListener(new ChangeUsernameTouchListener(this, host));

    this.host.menuBar.setlistAdapter(host,null);
    host.titleText.setText(getResources().getString(R.string.changeusername));


    EditText  pswFiled;
    EditText  usernameFiled;
    // The submit listener receives these two fields and reads them only when a request runs.
    pswFiled=(EditText) findViewById( R.id.content_group_changeusername_psw);
    usernameFiled=(EditText) findViewById( R.id.content_group_changeusername_username);

    TextView btnsubmit=(TextView) findViewById(R.id.content_group_modifypass_btnsubmit);
    btnsubmit.setOnClickListener(new ChangeUsernameSubmitListener(this,host,pswFiled,usernameFiled));

}
}
