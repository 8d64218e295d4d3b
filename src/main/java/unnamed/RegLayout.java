/*
 * Builds the registration screen: it inflates the register layout into itself, sets up the
 * activity's title bar with a back arrow, a menu toggle and touch handlers that hide the menu, and
 * wires the submit button to a handler that holds the four input fields.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.RegActivity;

public final class RegLayout extends RelativeLayout
{
  final RegActivity activity;

  public RegLayout(RegActivity paramRegActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramRegActivity;
    // Inflating into this view must come first; the findViewById calls below search this view's
    // children and would return null without it.
    inflate(paramContext, R.layout.register, this);
    // initView() runs before any of the activity's title bar fields are touched below.
    this.activity.initView();
    this.activity.leftLayout.setVisibility(View.VISIBLE);
    this.activity.titlebar.setVisibility(View.VISIBLE);
    this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_arrow));
    this.activity.btn_left.setOnClickListener(new RegCloseListener(this, paramRegActivity));
    this.activity.btn_menu.setOnClickListener(new RegMenuClickListener(this, paramRegActivity));
    this.activity.titlebar.setOnTouchListener(new RegMenuTouchListener(this, paramRegActivity));
    RegLayoutTouchListener localRegLayoutTouchListener = new RegLayoutTouchListener(this, paramRegActivity);
    setOnTouchListener(localRegLayoutTouchListener);
    // The menu is given a null item list here, whereas loaded pages pass their menu items.
    this.activity.menuBar.setlistAdapter(paramRegActivity, null);
    TextView localTextView = this.activity.titleText;
    String str = getResources().getString(R.string.register_title);
    localTextView.setText(str);
    EditText userNameEdit = (EditText)findViewById(R.id.reg_username);
    EditText passwordEdit = (EditText)findViewById(R.id.reg_password);
    EditText phoneEdit = (EditText)findViewById(R.id.reg_phone);
    EditText emailEdit = (EditText)findViewById(R.id.reg_email);
    TextView submit = (TextView)findViewById(R.id.reg_submit);
    // The submit handler keeps the EditText views, not their text, so it reads what is typed at
    // the moment of the click.
    submit.setOnClickListener(new RegSubmitListener(this, paramRegActivity, userNameEdit, passwordEdit, phoneEdit, emailEdit));
  }
}
