/*
 * Opens the tapped gallery entry. When the position lies inside the activity's content list, it
 * picks the entry's action and starts it after preparing the activity for navigation.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1798030.CListGalleryActivity;

//列表项目的点击事件
final class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
    private GalleryHolder holder;

    GalleryItemClickListener(GalleryHolder holder, CListGalleryActivity listgallery){
        this.holder = holder;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
    	if (CListGalleryActivity.getContentItems(holder.activity).size() > 0) {
    		if(CListGalleryActivity.getContentItems(holder.activity).size()>i){
    			MapContentItem mapcontentitem = (MapContentItem)CListGalleryActivity.getContentItems(holder.activity).get(i);
    				// Entries whose action list is null or empty are ignored.
    				if(mapcontentitem.actions != null && mapcontentitem.actions.size() > 0){
    					ActionItem actionitem = mapcontentitem.actions.get(0);
    					// Starts from the first action and replaces it with the first one marked
    					// isDefault; with actions [A, B default, C default] the result is B, and
    					// with none marked it stays A.
    					int j = 0;
    					do {
    						if (j < mapcontentitem.actions.size()) {
    							if (mapcontentitem.actions.get(j).isDefault) {
    								actionitem = mapcontentitem.actions.get(j);
    								break;
    							}
    							j++;
    						} else {
    							break;
    						}
    					} while (true);
    					// 实现跳转
    					if (actionitem != null) {
    						CListGalleryActivity.prepareNavigation(holder.activity);
    						ActionLauncher.startActionActivity(holder.activity, actionitem);
    					}
    				}
    		}
    	}
    }
}
