/*
 * Builds the grid list screen as a RelativeLayout. It inflates the grid layout, reads InnerMode
 * and the ActionItem from the launching intent, and sizes items to half the screen width. In inner
 * mode, touches hide the shared ContentActivityGroup menu; otherwise it sets up the activity's own
 * title bar and listeners. It then shows a cancelable spinner and starts the first page load on a
 * new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1798030.CListGridImgTxtActivity;
import cn.ralrotra.client1798030.CheckAlarmReceiver;
import cn.ralrotra.client1798030.R;

public final class GridActivityView extends RelativeLayout
{
final CListGridImgTxtActivity host;

public GridActivityView(CListGridImgTxtActivity host, Context context)
{
	super(context);
	this.host = host;
	this.inflate(context, R.layout.cardlistgrid, this);
	
	host.innerMode = host.getIntent().getBooleanExtra("InnerMode", false);
	// Opening this screen clears the unread counter that CheckNewContentThread increments.
	CheckAlarmReceiver.unreadCount = 0;

	host.gridView = (GridView) findViewById(R.id.content_group_cardlist_grid);

	host.actionItem = (ActionItem) host.getIntent().getSerializableExtra("ActionItem");

	DisplayMetrics dm = new DisplayMetrics();
	host.getWindowManager().getDefaultDisplay().getMetrics(dm);

	int screenWidth = dm.widthPixels;

	// A reported width of 0 falls back to 280, giving items 140 pixels; a 720-pixel screen gives
	// 360.
	if (screenWidth == 0)
	{
		screenWidth = 280;
	}

	host. itemWidth = (screenWidth / 2);

	if (host.innerMode)
	{
		host.gridView.setOnTouchListener(new GridInnerTouchListener(this,host));
	}
	else
	{
		host.initView();
		host.leftLayout.setVisibility(View.VISIBLE);
		host.titlebar.setVisibility(View.VISIBLE);
		host.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_arrow));
		host.btn_left.setOnClickListener(new GridBackListener(this,host));
		host.btn_menu.setOnClickListener(new GridMenuListener(this,host));
		host.titlebar.setOnTouchListener(new GridTitleTouchListener(this,host));
		host.gridView.setOnTouchListener(new GridTouchListener(this,host));
	}

	// The scroll listener is attached in both modes so later pages load on scroll.
	host.gridView.setOnScrollListener(new GridScrollListener(this,host));

	host.progressDialog = new ProgressDialog(context);
	host.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	host.progressDialog.setMessage(host.getString(R.string.doing));
	host.progressDialog.setCancelable(true);
	host.progressDialog.setCanceledOnTouchOutside(true);
	// The dialog is shown before the loader thread starts, so it is visible during the first
	// fetch.
	host.progressDialog.show();

	new Thread(CListGridImgTxtActivity.createLoader(host)).start();
}
}
