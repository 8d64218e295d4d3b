package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1798030.ManageAccountActivity;

public final class ManageAccountLayout extends RelativeLayout
{
	final ManageAccountActivity activity;

	public ManageAccountLayout(ManageAccountActivity paramManageAccountActivity, Context paramContext)
	{
		super(paramContext);
		this.activity = paramManageAccountActivity;
		inflate(paramContext, 2130903118, this);
		this.activity.initView();
		this.activity.leftLayout.setVisibility(View.VISIBLE);
		this.activity.titlebar.setVisibility(View.VISIBLE);
		this.activity.listView = ((ListView)findViewById(2131296524));
		this.activity.listView.setDividerHeight(1);
		this.activity.btn_left.setImageDrawable(getResources().getDrawable(2130837562));
		this.activity.btn_left.setOnClickListener(new ManageAccountBackClickListener(this,paramManageAccountActivity));
		this.activity.btn_menu.setOnClickListener(new ManageAccountMenuClickListener(this, paramManageAccountActivity));
		this.activity.titlebar.setOnTouchListener(new ManageAccountMenuTouchListener(this, paramManageAccountActivity));
		setOnTouchListener(new ManageAccountTouchListener(this, paramManageAccountActivity));
		this.activity.menuBar.setlistAdapter(paramManageAccountActivity, null);
		this.activity.titleText.setText(getResources().getString(2131165268));
		String[] m = {this.activity.getString(2131165328),this.activity.getString(2131165243),this.activity.getString(2131165330),this.activity.getString(2131165331)};		
		this.activity.listView.setAdapter(new ArrayAdapter(paramManageAccountActivity,android.R.layout.simple_list_item_1, m));
		this.activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, paramManageAccountActivity));
	}
}
