/*
 * Back-button listener for the map list that finishes its activity on click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.CListMapActivity;

public final class MapBackListener implements View.OnClickListener
{
	private CListMapActivity activity;
	 public MapBackListener(CListMapActivity activity)
	 {this.activity = activity; }
	 
	 @Override
	public final void onClick  (View v)
	 {
		 activity.finish();			
	 }
}
