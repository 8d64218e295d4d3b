/*
 * Posted by HtmlLoadTask to load the activity's generated HTML into its WebView, with an empty
 * base URL and network images blocked. Exceptions are printed and ignored.
 */
package unnamed;

import cn.ralrotra.client1798030.ContentShowActivity;

final class WebDataLoadTask implements Runnable {
	private HtmlLoadTask loader;
   	  WebDataLoadTask(HtmlLoadTask caller)
   {
   	  loader=caller;
   }
	public final void run() {
		try {
		
			loader.activity.webView.getSettings().setBlockNetworkImage(true);
			Logger.log("AppDebug","ReadyLoadData");
			loader.activity.webView.loadDataWithBaseURL("",
					ContentShowActivity.getHtml(loader.activity), "text/html",
					"utf-8", "");		
			   Logger.log("AppDebug","StartLoadData");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
