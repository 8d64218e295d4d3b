/*
 * Map overlay of content items with a tap-to-preview, tap-again-to-open flow. The constructor
 * converts each item's latitude and longitude strings into GeoPoints. Each placed item gets a
 * marker in the activity's overlayItems list and is kept in this overlay's items list. The first
 * tap on a marker moves the shared bubble view to it, shows the item's title and records it as
 * selected. A second tap on the selected marker clears the selection and launches that item's
 * default action.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import cn.ralrotra.client1798030.CListMapActivity;
import cn.ralrotra.client1798030.MapCardActivity;
import cn.ralrotra.client1798030.R;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay
{
  private TextView label;

   private CListMapActivity activity;

   /**
    * Holds only items with both coordinates, in the order their markers were appended to
    * overlayItems.
    */
   private ArrayList items;
   private GeoPoint[] points;

     public MapItemOverlay(CListMapActivity activity,
      Drawable mark,ArrayList items,MapView view)
     {
         super(mark,view);
         this.activity = activity;
         this.items = new ArrayList();

        this.points = new GeoPoint[items.size()];

      for (int i = 0; i < this.points.length; i++)
       {
              // Items with an empty latitude or longitude get no marker and are left out of items;
              // their points slot stays null.
              if (((MapContentItem) items.get(i)).data.location.longitude.equals("") 
              || ((MapContentItem) items.get(i)).data.location.latitude.equals("")) continue;

              // Coordinates become integer microdegrees by multiplying by 1e6 and truncating; for
              // example "39.915" becomes 39915000.
              this.points[i] = new GeoPoint((int) (Double.parseDouble(((MapContentItem) items.get(i)).data.location.latitude) * 1e6),
                   (int) (Double.parseDouble(((MapContentItem) items.get(i)).data.location.longitude) * 1e6));


              activity.overlayItems.add(new com.baidu.mapapi.map.OverlayItem(points[i], "", ""));
              this.items.add(items.get(i));
            }            
         
     }

  protected final boolean onTap(int paramInt)
  {
    // A tap on the already selected marker opens the item; a tap on any other marker only previews
    // it.
    if (CListMapActivity.getSelectedIndex(activity) == paramInt)
    {
      MapContentItem mapCardItem = (MapContentItem) items.get(CListMapActivity.getSelectedIndex(activity));
      
      if (mapCardItem.actions != null && mapCardItem.actions.size() > 0)
      {            
        // The first action is the fallback; the loop replaces it with the first action flagged
        // isDefault.
        ActionItem defaultAction = mapCardItem.actions.get(0);
  
        for (int i = 0; i < mapCardItem.actions.size(); i = i + 1)
        {
        
          if (mapCardItem.actions.get(i).isDefault)
          {
            defaultAction = mapCardItem.actions.get(i);
            break;
          }
        }
      // Selection is cleared to -1 before launching, so the next tap on this marker previews it
      // again; an item with no actions keeps its selection and does nothing.
      if(defaultAction!=null)
       {
        CListMapActivity.setSelectedIndex(activity,-1);
        
        // Type 16 opens MapCardActivity with the item's location; any other type goes through
        // ActionLauncher.
        if (defaultAction.type == 16)
        {
            Intent intent = new Intent(activity, MapCardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putSerializable("mapitem", mapCardItem.data.location);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
        else
        {
                 ActionLauncher.startActionActivity(activity, defaultAction);
        }
        
       }
      }
    }
    else
    {
      GeoPoint itemPoint = ((OverlayItem)activity.overlayItems.get(paramInt)).getPoint();
      // The bubble is moved to the tapped marker's point before being made visible.
      CListMapActivity.mapView.updateViewLayout(CListMapActivity.bubbleView, 
          new MapView.LayoutParams(LayoutParams.WRAP_CONTENT, 
          LayoutParams.WRAP_CONTENT, itemPoint, 1));
      CListMapActivity.bubbleView.setVisibility(View.VISIBLE);

      label = (TextView)CListMapActivity.bubbleView.findViewById(R.id.map_bubble_title);
      label.setText(((MapContentItem) items.get(paramInt)).data.location.title);
      CListMapActivity.setSelectedIndex(activity,paramInt);
    }
    // Always reports the tap as handled.
    return true;
  }
  
public final boolean onTap(GeoPoint p, MapView mapView)
 {
    // Any tap on the map hides the bubble before the base class processes it.
    CListMapActivity.bubbleView.setVisibility(View.GONE);
        return super.onTap(p, mapView);
  }
}
