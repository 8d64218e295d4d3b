/*
 * Posted by HtmlLoadTask after a successful load to push menu items and the page title into the
 * views. It has no null check because pageData is already set when it is posted. Inner mode uses
 * ContentActivityGroup's shared views and parses the title as HTML.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1798030.ContentActivityGroup;

final class TitleUpdateTask implements Runnable {
         private HtmlLoadTask loader;
          TitleUpdateTask(HtmlLoadTask caller)
          {
        	  loader=caller;
          }
		public final void run() {
			   if (!loader.activity.innerMode)
			   {
				loader.activity.menuBar.setlistAdapter(loader.activity,loader.activity.menuItems );
				loader.activity.titleText.setText(loader.activity.pageData.title);
			   }
			   else
			   {

				   ContentActivityGroup.menuBar.setlistAdapter(loader.activity,loader.activity.menuItems );
				   ContentActivityGroup.titleText.setText(Html.fromHtml(loader.activity.pageData.title));
				
			   }
		   }
	   }
