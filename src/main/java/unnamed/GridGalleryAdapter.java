/*
 * Shows content items as square image cells on the grid screen. It reads its list from the
 * activity at construction, and GridUpdateTask later points it at the grown list and calls
 * notifyDataSetChanged. Each bind requests the cell's image through the activity's image
 * downloader. It also attaches a click listener that launches the item's action.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client1798030.CListGridActivity;
import cn.ralrotra.client1798030.component.MyGridImageView;

import java.util.ArrayList;

public final class GridGalleryAdapter extends BaseAdapter  {   
	 ArrayList items;  
	 private Context context; 
	 final CListGridActivity activity;
	 
	 GridGalleryAdapter(CListGridActivity gridActivity, Context context) {
		 activity = gridActivity;
		 items = CListGridActivity.getContentItems(activity);
		 this.context = context;
	 }
	 
	 public final int getCount() { 
		 return items.size();
	 }
 
	 public final Object getItem(int position) 
	 {
		 return items.get(position); 
	 }
	 public final long getItemId(int position) {
		 return position;
	 } 
	public final View getView(int position, View convertView, ViewGroup parent) {
		 MapContentItem item = (MapContentItem) items.get(position);
		 MyGridImageView miv;
		 // New cells are square, cellSize on each side; a null item with nothing to recycle yields
		 // no view.
		 if (convertView == null) {
			 if (item == null) {
				 return null;
			 }
			 miv = new MyGridImageView(context, true);  
			 AbsListView.LayoutParams params = new AbsListView.LayoutParams(activity.cellSize, activity.cellSize);  
			 miv.setLayoutParams(params);
			 miv.setAdjustViewBounds(false);//boolean类型，用于设置Image view是否应该调整自己的边界来保持图片的纵横比例。		
		 } else {
			 miv = (MyGridImageView) convertView;
		 }		 
		// 组合组图的URL
		 String imageUrl = Logger.getImageUrl(context, item.imageUrl, activity.cellSize, activity.cellSize);
		 activity.imageDownload.download(context, imageUrl, miv, activity.graybmp, 0, 0, null, 0);
		 miv.setClickable(true);   
		 miv.setOnClickListener(new GridGalleryItemClickListener(this, item));
		 return miv; 
	 }
}
