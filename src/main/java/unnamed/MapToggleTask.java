/*
 * Switches location tracking on or off for the map screen. It flips the activity's tracking flag
 * and then applies the new state: start the location client, request a fix, enable the compass and
 * show the pressed button; or stop the client, disable the compass and show the normal button.
 */
package unnamed;

import cn.ralrotra.client1798030.CListMapActivity;
import cn.ralrotra.client1798030.R;

final class MapToggleTask implements Runnable
 {
      private MapToggleListener  owner;
   MapToggleTask(MapToggleListener owner)
      {
          this.owner = owner;
      }
      public final void run()
      {
      	// The flag is flipped first, and the branch below follows the new value.
      	CListMapActivity.setTracking(owner.activity,!CListMapActivity.isTracking(owner.activity));
          if (CListMapActivity.isTracking(owner.activity))
          {
          	// The isStarted checks avoid starting an already running client or stopping one that
          	// is not running.
          	if (!owner.activity.locationClient.isStarted())
          	{
          		owner.activity.locationClient.start();
          	}

          	CListMapActivity.enableLocation(owner.activity);
          	owner.activity.locationClient.requestLocation();
          	owner.activity.locationOverlay.enableCompass();
          	CListMapActivity.getLocateButton(owner.activity).setBackgroundResource(R.drawable.btn_location_pressed);
          }
          else
          {
          	if (owner.activity.locationClient.isStarted())
          	{
          		owner.activity.locationClient.stop();
          	}

          	owner.activity.locationOverlay.disableCompass();
          	CListMapActivity.getLocateButton(owner.activity).setBackgroundResource(R.drawable.btn_location_normal);
          }
      }
  }
