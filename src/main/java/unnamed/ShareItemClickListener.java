/*
 * Handles a tap on a share target: shows a cancelable waiting dialog and starts a
 * ShareRequestRunnable for that position on a new thread. For types 1 and 2 it first checks the
 * API object; if that object exists and reports the app missing, it only shows a message.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1798030.MyApplication;
import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener
{
	final ShareActivity activity;
    public ShareItemClickListener(ShareActivity sactivity)
    {
    	activity = sactivity;
    }
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
    	// share types 1 and 2 need the WeChat app
    	if(ShareActivity.getShareItems(activity).get(i).type == 1 || ShareActivity.getShareItems(activity).get(i).type == 2){
    		// A null wxApi skips the check and goes on with the request, so sharing is blocked
    		// only when a non-null API reports the app missing.
    		if(MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled()){
        		ShareActivity.showMessage(activity, activity, activity.getString(R.string.share_to_weixin_wxnotinstalled));
        	}else{
                // Each tap creates a new progress dialog and stores it in the activity; the
                // request thread later dismisses it through getProgressDialog.
                ShareActivity.setProgressDialog(activity, new ProgressDialog(activity));
                ShareActivity.getProgressDialog(activity).setCancelable(true);
                ShareActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
                ShareActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.app_menu_waiting_notice));
                // Style 0 is ProgressDialog's spinner style, which shows an indeterminate wheel.
                ShareActivity.getProgressDialog(activity).setProgressStyle(0);
                ShareActivity.getProgressDialog(activity).show();
                new Thread(new ShareRequestRunnable(this, i)).start();
        	}
    	}else{
            ShareActivity.setProgressDialog(activity, new ProgressDialog(activity));
            ShareActivity.getProgressDialog(activity).setCancelable(true);
            ShareActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
            ShareActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.app_menu_waiting_notice));
            ShareActivity.getProgressDialog(activity).setProgressStyle(0);
            ShareActivity.getProgressDialog(activity).show();
            new Thread(new ShareRequestRunnable(this, i)).start();
    	}
    }
}
