/*
 * Builds the weibo detail page inside its activity and hands each child view to the activity
 * through static setters; later code reaches those views through the matching getters. It then
 * sets up the shared title bar and its listeners, creates and shows a waiting dialog, and starts
 * the activity's load runnable on a new thread. Views are bound and the dialog is stored before
 * the loader thread starts, so all of them are in place when it runs.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.WeiboDetailPageActivity;
import cn.ralrotra.client1798030.component.MyListView;
import cn.ralrotra.client1798030.component.MyScrollView;

public final class WeiboDetailView extends RelativeLayout
{
	final WeiboDetailPageActivity activity;

    public WeiboDetailView(WeiboDetailPageActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        // Inflation must come first, because every findViewById below searches the layout just
        // added to this view.
        WeiboDetailView.inflate(context, R.layout.weibodetailpage, this);
        // The scroll view is stored here, before the touch listener is attached to it further down
        // through getScrollView.
        WeiboDetailPageActivity.setScrollView(activity, (MyScrollView)findViewById(R.id.weiboLyScroll));

        WeiboDetailPageActivity.setUserIcon(activity, (ImageView)findViewById(R.id.weibodetailpage_user_icon));
        WeiboDetailPageActivity.setUserNameView(activity, (TextView)findViewById(R.id.user_name));
        WeiboDetailPageActivity.setImageLayout(activity, (RelativeLayout)findViewById(R.id.weibodetailpage_weiboimageview));
        WeiboDetailPageActivity.setTipLayout(activity, (RelativeLayout)findViewById(R.id.weibodetailpage_weibotip));
        WeiboDetailPageActivity.setCommentLayout(activity, (RelativeLayout)findViewById(R.id.weibodetailpage_weibo_lycomment));
        WeiboDetailPageActivity.setTipTextView(activity, (TextView)findViewById(R.id.weibodetailpage_weibotip_tv));
        WeiboDetailPageActivity.setWeiboImageView(activity, (ImageView)findViewById(R.id.weibodetailpage_imageview));
        WeiboDetailPageActivity.setPicHintLayout(activity, (RelativeLayout)findViewById(R.id.weibodetailpage_pichintlayout));
        WeiboDetailPageActivity.setPhotoHintView(activity, (TextView)findViewById(R.id.weibodetailpage_photo_hint));
        WeiboDetailPageActivity.setPublishTimeView(activity, (TextView)findViewById(R.id.weibodetailpage_publish_time));
        WeiboDetailPageActivity.setPublishFromIcon(activity, (ImageView)findViewById(R.id.weibodetailpage_publish_from_img));
        WeiboDetailPageActivity.setPublishFromView(activity, (TextView)findViewById(R.id.weibodetailpage_publish_from_kehuduan));
        WeiboDetailPageActivity.setRepostView(activity, (TextView)findViewById(R.id.weibodetailpage_repost));
        WeiboDetailPageActivity.setCommentView(activity, (TextView)findViewById(R.id.weibodetailpage_comment));
        WeiboDetailPageActivity.setReportView(activity, (TextView)findViewById(R.id.weibodetailpage_report));
        WeiboDetailPageActivity.setMoreView(activity, (TextView)findViewById(R.id.weibodetailpage_list_top_tv_more));
        WeiboDetailPageActivity.setListView(activity, (MyListView)findViewById(R.id.weibodetailpage_list_listview));

			// Divider height is in pixels, so rows are separated by a one-pixel line.
			WeiboDetailPageActivity.getListView(activity).setDividerHeight(1);
        
            // As on the account screen, the activity's leftLayout, titlebar, btn_left and btn_menu
            // are read only after initView.
            activity.initView();
            activity.leftLayout.setVisibility(View.VISIBLE);
            activity.titlebar.setVisibility(View.VISIBLE);
            activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.bt_back));
            activity.btn_left.setOnClickListener(new WeiboDetailBackListener(this, activity));
            activity.btn_menu.setOnClickListener(new WeiboDetailMenuListener(this, activity));
            activity.titlebar.setOnTouchListener(new WeiboDetailTitleTouchListener(this, activity));
            WeiboDetailPageActivity.getScrollView(activity).setOnTouchListener(new WeiboDetailScrollTouchListener(this, activity));
        
        // Each construction creates a new progress dialog and stores it in the activity;
        // ReloadClickListener later shows this same stored dialog again.
        WeiboDetailPageActivity.setProgressDialog(activity, new ProgressDialog(activity));
        // Style 0 is the spinner style, and the dialog can be dismissed with back or by touching
        // outside it.
        WeiboDetailPageActivity.getProgressDialog(activity).setProgressStyle(0);
        WeiboDetailPageActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.app_menu_waiting_notice));
        WeiboDetailPageActivity.getProgressDialog(activity).setCancelable(true);
        WeiboDetailPageActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
        // The dialog is shown before the thread starts, so it is already visible when loading
        // begins.
        WeiboDetailPageActivity.getProgressDialog(activity).show();
        (new Thread(WeiboDetailPageActivity.getLoadRunnable(activity))).start();
    }

}
