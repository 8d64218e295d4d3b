/*
 * Refreshes the grid screen's menu and title from the last loaded page data. It uses the
 * activity's own menu bar and title when standalone and the static ones of ContentActivityGroup in
 * inner mode. It does nothing until page data exists.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1798030.CListGridActivity;
import cn.ralrotra.client1798030.ContentActivityGroup;

/** 
 * 网格列表菜单和标题刷新任务 
 *
 */

public final class GridRefreshTask implements Runnable {
	private CListGridActivity activity;
	
	public GridRefreshTask(CListGridActivity gridActivity) {
		activity = gridActivity;
	}

	public final void run() { 
		if(activity.pageData != null) {
			if(!activity.innerMode) {
				// 刷新菜单数据
				activity.menuBar.setlistAdapter(activity, activity.pageData.menuItems);
				// 设置标题文本  
				activity.titleText.setText(Html.fromHtml(activity.pageData.title));
			} else {
				// 位于ContentActivityGroup中时使用其菜单和标题
				ContentActivityGroup.menuBar.setlistAdapter(activity, activity.pageData.menuItems);
				ContentActivityGroup.titleText.setText(Html.fromHtml(activity.pageData.title));
			}
		}
	}
}
