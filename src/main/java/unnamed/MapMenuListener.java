/*
 * Menu-button listener for the map screen; each click calls load on the activity's loader.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.CListMapActivity;

public final class MapMenuListener implements View.OnClickListener
{
	
	private CListMapActivity activity;
	
	  public MapMenuListener(CListMapActivity activity)
	  {this.activity = activity;}	 

	public void onClick(View v)
	{
		activity.loader.load();		
	}
}
