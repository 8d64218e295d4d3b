/*
 * Forwards the WebView's loading progress to the image viewer activity's window progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client1798030.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient
{
	private ImageViewerActivity activity;

	public ImageViewerChromeClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onProgressChanged(WebView paramWebView, int paramInt)
	{
		// WebView reports 0 to 100 while Activity.setProgress expects 0 to 10000, so 45 becomes
		// 4500 and 100 fills the bar.
		this.activity.setProgress(paramInt * 100);
	}
}
