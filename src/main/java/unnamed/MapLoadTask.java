/*
 * Worker-thread task that fetches the map's items and hands the first item's position to the UI
 * setup. It stores the response on the activity and, on success, saves the item list. It converts
 * the first item's coordinates to microdegrees and posts MapSetupTask through the activity's
 * handler. An empty list, a blank or malformed coordinate, or a failed request throws; the
 * exception is printed and the map is not set up.
 */
package unnamed;

import android.os.Handler;

import cn.ralrotra.client1798030.CListMapActivity;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLoadTask implements Runnable
{
   final CListMapActivity activity;

    public MapLoadTask(CListMapActivity activity) {this.activity = activity; }

	public final void run()
	{
		try
		{
			// Fetches page 1; the result is kept on the activity as well as used here.
			activity.response = Logger.fetchItems(activity, activity.actionItem, 1, 0, false);

			if (activity.response.result.success)
			{
			 CListMapActivity.setItems(activity,activity.response.contentItems);

		    // Latitude and longitude are scaled by 1E6 and truncated to int, the GeoPoint unit.
		    int blatitude = (int)(Double.parseDouble(((MapContentItem) CListMapActivity.getItems(activity).get(0)).data.location.latitude)
		    						* 1E6);
		    int blongitude = (int)(Double.parseDouble(((MapContentItem) CListMapActivity.getItems(activity).get(0)).data.location.longitude)
		    						* 1E6);

		    final GeoPoint point = new GeoPoint(blatitude, blongitude);	    

		     Handler handler =  CListMapActivity.getHandler(activity);
		     handler.post(new MapSetupTask(this, point));
		    }
		}
		 catch (Exception localException)
		{localException.printStackTrace(); }
	}
}
