/*
 * Reloads the grid for a tapped GridItem. It copies the item's param into the current action and
 * restarts at page 1 with reset set, so GridUpdateTask clears the old lists. Then it shows a
 * spinner dialog and starts the load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client1798030.CListGridActivity;
import cn.ralrotra.client1798030.R;

//自定义网格项目的点击事件
final class GridItemClickListener implements View.OnClickListener {
	private GridItemAdapter adapter;
    private GridItem item;

    GridItemClickListener(GridItemAdapter viewHolder, GridItem items) {
    	adapter = viewHolder;
    	item = items;
    }

    public final void onClick(View view) {
    	CListGridActivity.prepareNavigation(adapter.activity);
    	adapter.activity.page = 1;
    	adapter.activity.actionItem.actionParam = item.param;
    	CListGridActivity.setReset(adapter.activity, true);
    	// A new dialog is made per click; GridUpdateTask dismisses it after a successful load, and
    	// the load task's exception path dismisses it too.
    	adapter.activity.progressDialog = new ProgressDialog(view.getContext());
    	// 设置风格为圆形，旋转的  
    	adapter.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	adapter.activity.progressDialog.setMessage(adapter.activity.getString(R.string.progress_waiting));  
        // 设置ProgressDialog 是否可以按退回按键取消  
    	adapter.activity.progressDialog.setCancelable(true);
    	adapter.activity.progressDialog.setCanceledOnTouchOutside(true);
    	adapter.activity.progressDialog.show();
    	new Thread(CListGridActivity.getLoadTask(adapter.activity)).start();
    }
}
