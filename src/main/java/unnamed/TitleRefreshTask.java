/*
 * Refreshes the menu list and title from the activity's page data, and does nothing until page
 * data exists. Inner mode targets the group's shared menu bar and title and parses the title as
 * HTML; otherwise the activity's own views get the plain title.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1798030.ContentActivityGroup;
import cn.ralrotra.client1798030.ContentShowActivity;

public final class TitleRefreshTask implements Runnable {
        private ContentShowActivity activity;
        public TitleRefreshTask(ContentShowActivity activity)
        {
        	this.activity=activity;
        }
	public final void run() {
			   if (activity.pageData !=null)
			   {
			   if (!activity.innerMode)
			   {
				activity.menuBar.setlistAdapter(activity,activity.menuItems );
				activity.titleText.setText(activity.pageData.title);
			   }
			   else
			   {

				   ContentActivityGroup.menuBar.setlistAdapter(activity,activity.menuItems );
				   ContentActivityGroup.titleText.setText(Html.fromHtml(activity.pageData.title));
				
			   }
			   }
		   }
}
