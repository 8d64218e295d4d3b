/*
 * Location callback for the map's tracking mode. Each non-null fix updates the activity's location
 * data and overlay, refreshes the map, and animates to the new position. A null location and POI
 * results are ignored.
 */
package unnamed;

import cn.ralrotra.client1798030.CListMapActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener
{
	private CListMapActivity activity;

	public MapLocationListener(CListMapActivity activity){this.activity = activity;}

	@Override
	public final void onReceiveLocation (BDLocation location)
	{	
		if (location != null)
		{
			activity.locationData.latitude = location.getLatitude();
			activity.locationData.longitude = location.getLongitude();
			activity.locationData.accuracy = location.getRadius();
			// Radius is stored as accuracy and getDerect as direction before the overlay receives
			// the data.
			activity.locationData.direction = location.getDerect();
			activity.locationOverlay.setData(activity.locationData);
			CListMapActivity.mapView.refresh();
			// Coordinates are scaled to microdegrees, and a what=1 message from the activity's
			// handler goes with the animation.
			CListMapActivity.getMapController(activity).animateTo(new GeoPoint((int) (activity.locationData.latitude * 1e6),
					(int) (activity.locationData.longitude * 1e6)), CListMapActivity.getHandler(activity).obtainMessage(1));
		}

	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation){}
}
