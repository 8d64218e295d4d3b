/*
 * Builds the manage-account screen. It inflates the option_list layout and has the activity set up
 * its title bar. It stores the found ListView on the activity and wires the back, menu and touch
 * handlers. The list shows four plain text rows, and clicks on them go to
 * ManageAccountItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1798030.ManageAccountActivity;
import cn.ralrotra.client1798030.R;

public final class ManageAccountLayout extends RelativeLayout
{
	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity paramManageAccountActivity, Context paramContext)
	{
		super(paramContext);
		this.activity = paramManageAccountActivity;
		inflate(paramContext, R.layout.option_list, this);
		// The lines below use the activity's leftLayout, titlebar and buttons, so initView runs
		// right after inflating.
		this.activity.initView();
		this.activity.leftLayout.setVisibility(View.VISIBLE);
		this.activity.titlebar.setVisibility(View.VISIBLE);
		this.activity.listView = ((ListView)findViewById(R.id.option_list));
		this.activity.listView.setDividerHeight(1);
		this.activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_arrow));
		this.activity.btn_left.setOnClickListener(new ManageAccountBackClickListener(this,paramManageAccountActivity));
		this.activity.btn_menu.setOnClickListener(new ManageAccountMenuClickListener(this, paramManageAccountActivity));
		this.activity.titlebar.setOnTouchListener(new ManageAccountMenuTouchListener(this, paramManageAccountActivity));
		setOnTouchListener(new ManageAccountTouchListener(this, paramManageAccountActivity));
		this.activity.menuBar.setlistAdapter(paramManageAccountActivity, null);
		this.activity.titleText.setText(getResources().getString(R.string.manage_account));
		// The click listener receives the clicked position, so positions 0 to 3 map to change
		// name, change password, login and user info in this order. Reordering this array changes
		// which entry each position means.
		String[] m = {this.activity.getString(R.string.menu_change_name),this.activity.getString(R.string.menu_change_password),this.activity.getString(R.string.menu_login),this.activity.getString(R.string.menu_user_info)};		
		this.activity.listView.setAdapter(new ArrayAdapter(paramManageAccountActivity,android.R.layout.simple_list_item_1, m));
		this.activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, paramManageAccountActivity));
	}
}
