/*
 * Launches the action of a tapped grid image. The first action marked isDefault wins, otherwise
 * the first action is used, and nothing happens when the item has no actions. The activity is
 * prepared for navigation before the action starts.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.CListGridActivity;

// 自定义网格图片的点击事件
final class GridGalleryItemClickListener implements View.OnClickListener {
    private GridGalleryAdapter adapter;
    private MapContentItem item;

    GridGalleryItemClickListener(GridGalleryAdapter viewHolder, MapContentItem items) {
    	adapter = viewHolder;
    	item = items;
    }

    public final void onClick(View view) {
    	if(item.actions != null && item.actions.size() > 0) {
    		// 获取该数据的动作信息
    		ActionItem actionitem = item.actions.get(0);
    		int i = 0;
    		while(i < item.actions.size()) {
    			if (item.actions.get(i).isDefault) {
                    // 优先使用标记为默认的动作
                    actionitem = item.actions.get(i);
                    break;
                }
                i++;
    		}
    		// 实现跳转
    		if(actionitem != null) {
    			CListGridActivity.prepareNavigation(adapter.activity);
    			ActionLauncher.startActionActivity(adapter.activity, actionitem);
     		}
    	} 
    }
}
