/*
 * Click listener for the locate button. It posts a MapToggleTask to the activity's handler instead
 * of switching tracking inside onClick.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import cn.ralrotra.client1798030.CListMapActivity;

public final class MapToggleListener implements View.OnClickListener
{
  final CListMapActivity activity;

   public MapToggleListener(CListMapActivity activity)
   {this.activity = activity;}

 	 public final void onClick (View v)
  	{
  		 Handler handler = CListMapActivity.getHandler(activity);

  		 handler.post(new MapToggleTask(this));
 	 }
}
