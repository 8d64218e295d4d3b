/*
 * In-app browser. onCreate installs WebViewHolder, titles the bar from the ActionItem, enables
 * JavaScript and loads the SourceID URL. While a page loads, the WebViewClient shows the overlay
 * and puts the URL in the top bar; when it finishes, the client hides the overlay, records the URL
 * and updates the forward icon. The static getters look their views up by id on every call.
 */
package cn.ralrotra.client1798030;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.WebViewHolder;

/** Shows the web page named by the SourceID extra (its "{0}" already replaced by ActionLauncher). */
public class WebActivity extends BaseActivity {
	public WebView webView;
	/** URLs of the pages loaded so far, in order. */
	public final ArrayList<String> historyList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new WebViewHolder(this));
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (titleText != null && item != null && item.title != null)
			titleText.setText(item.title);
		// webView is used without a check, so it must already be set once setContentView returns.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				getOverlayView(WebActivity.this).setVisibility(View.VISIBLE);
				((TextView) getTopBar(WebActivity.this)).setText(url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				getOverlayView(WebActivity.this).setVisibility(View.GONE);
				// A repeat of the last URL is not added: loading A, A, B, A records A, B, A.
				if (historyList.isEmpty() || !historyList.get(historyList.size() - 1).equals(url))
					historyList.add(url);
				// The forward icon turns grey when there is no page to go forward to.
				getForwardButton(WebActivity.this).setImageResource(
						view.canGoForward() ? R.drawable.bt_titlebar_go : R.drawable.bt_titlebar_go_grey);
			}
		});
		String url = getIntent().getStringExtra("SourceID");
		((TextView) getTopBar(this)).setText(url);
		webView.loadUrl(url);
	}

	@Override
	public void onBackPressed() {
		// An open menu bar, or no page to go back to, passes Back to the base class.
		if (menuBar.getVisibility() != View.VISIBLE && webView.canGoBack())
			webView.goBack();
		else
			super.onBackPressed();
	}

	public static ImageView getForwardButton(WebActivity a) {
		return (ImageView) a.findViewById(R.id.web_forward);
	}

	public static View getOverlayView(WebActivity a) {
		return a.findViewById(R.id.web_overlay);
	}

	public static View getTopBar(WebActivity a) {
		return a.findViewById(R.id.web_top_bar);
	}

	public static View getBottomBar(WebActivity a) {
		return a.findViewById(R.id.web_bottom_bar);
	}
}
