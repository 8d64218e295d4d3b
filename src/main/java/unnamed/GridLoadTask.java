/*
 * Fetches one page for the grid activity's current action and page on a background thread, then
 * hands results to the UI thread through the activity's handler. On success it posts a success
 * task, copies paging into the activity and posts GridUpdateTask. An unsuccessful result posts
 * GridMessageTask, and an exception posts GridLoadFailureTask.
 */
package unnamed;

import cn.ralrotra.client1798030.CListGridActivity;

/** 
 * 网格列表数据加载线程 
 *
 */ 
public final class GridLoadTask implements Runnable  {  	
	final CListGridActivity activity;
	public GridLoadTask(CListGridActivity gridActivity) {
		activity = gridActivity;
	}
	
	@Override
	public final void run() {
		activity.loading = true;
		try {
			// 获取网络数据
			activity.pageData = Logger.fetchGalleryPage(activity, activity.actionItem, activity.page, 0, activity.refresh);
			// The refresh flag applies to this one fetch only.
			activity.refresh = false;
			if (!activity.pageData.result.success) { 
				final ActionResult result = activity.pageData.result;
				final String msg = activity.pageData.result.message;
				// 处理加载失败的情况
				activity.handler.post(new GridMessageTask(this, result, msg));
			} else {
				// 执行加载成功的操作
				activity.handler.post(new GridLoadSuccessTask(this));
				
				activity.pageCount = activity.pageData.paging.pageCount;
				activity.page = activity.pageData.paging.page;
				
				// 更新网格列表界面
				activity.handler.post(new GridUpdateTask(this));
			} 
		} catch (Exception e) {			
			// 处理加载失败的情况 
			activity.progressDialog.dismiss(); 
			activity.loading = false; 
			activity.handler.post(new GridLoadFailureTask(this, e));  
		}
	}
}
