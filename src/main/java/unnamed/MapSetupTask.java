/*
 * UI-thread setup that MapLoadTask posts after items load. It centers the map on the first item,
 * sets zoom and controls, builds the item overlay and adds it to the map. It then creates a hidden
 * bubble view that MapItemOverlay later positions on taps.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import cn.ralrotra.client1798030.CListMapActivity;
import cn.ralrotra.client1798030.R;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

 final class MapSetupTask
  implements Runnable
{
    private MapLoadTask owner;
	private GeoPoint point;

    MapSetupTask(MapLoadTask owner, GeoPoint point)
     {
        this.owner = owner;
        this.point = point;
    }
	
	 public final void run()
   {
     CListMapActivity.getMapController(owner.activity).setCenter(this.point);
     // Zoom level 14 is the fixed starting zoom for every load.
     CListMapActivity.getMapController(owner.activity).setZoom(14);
     CListMapActivity.getMapController(owner.activity).enableClick(true);
     CListMapActivity.mapView.setBuiltInZoomControls(true);

     Drawable marker = owner.activity.getResources().getDrawable(R.drawable.icon_mark);
     // The marker needs explicit bounds at its intrinsic size; a drawable whose bounds were never
     // set draws nothing.
     marker.setBounds(0, 0,marker.getIntrinsicWidth(), marker.getIntrinsicHeight());

     // Constructing the overlay fills activity.overlayItems, so it must come before the addItem
     // call that passes that list.
     owner.activity.itemOverlay = new MapItemOverlay(owner.activity,
         marker, CListMapActivity.getItems(owner.activity),CListMapActivity.mapView);

     CListMapActivity.mapView.getOverlays().add(owner.activity.itemOverlay);
     owner.activity.itemOverlay.addItem(owner.activity.overlayItems);

     CListMapActivity.mapView.refresh();
     CListMapActivity.bubbleView = owner.activity.getLayoutInflater().inflate(R.layout.bubble, null);

     // Added with no point, then hidden until a marker tap moves it with updateViewLayout.
     CListMapActivity.mapView.addView(CListMapActivity.bubbleView, 
     new MapView.LayoutParams(LayoutParams.WRAP_CONTENT,
       LayoutParams.WRAP_CONTENT, null, 0));

     CListMapActivity.bubbleView.setVisibility(View.GONE);
  }
}
