/*
 * WebView client for the image viewer that reports loading errors as a long toast and leaves page
 * completion to the default WebViewClient behaviour.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client1798030.ImageViewerActivity;
import cn.ralrotra.client1798030.R;

// 加载期间有错误发生时，仅文本提示
public final class ImageViewerWebViewClient extends WebViewClient
{
	private ImageViewerActivity activity;

	public ImageViewerWebViewClient(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onReceivedError(WebView paramWebView, int errorCode, String description, String failingUrl)
	{
		// The toast text is the localized error prefix, a colon and the WebView's description; the
		// failing page is not retried.
		Toast.makeText(this.activity, this.activity.getString(R.string.webview_error) + ": " + description, Toast.LENGTH_LONG).show();
	}

	public final void onPageFinished(WebView paramWebView, String paramString)
	{
		super.onPageFinished(paramWebView, paramString);
	}
}
