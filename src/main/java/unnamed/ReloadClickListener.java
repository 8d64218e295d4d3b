/*
 * Tap handler for the tip row of the weibo detail list: shows the activity's stored progress
 * dialog, then starts the activity's reload runnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.WeiboDetailPageActivity;

final class ReloadClickListener implements android.view.View.OnClickListener
{
	private WeiboDetailAdapter adapter;
	ReloadClickListener(WeiboDetailAdapter weiboDetailAdapter){
		adapter = weiboDetailAdapter;
	}
    public void onClick(View view)
    {
        WeiboDetailPageActivity.getProgressDialog(adapter.activity).show();
        (new Thread(WeiboDetailPageActivity.getReloadRunnable(adapter.activity))).start();
    }
}
