/*
 * Minimal web container: a JavaScript-enabled WebView fills the screen and loads the launch
 * intent's data URL, or else the server's root, and it handles Back itself.
 */
package cn.ralrotra.client1798030;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.CancelDialogListener;
import unnamed.ExitDialogListener;
import unnamed.ServerConfig;

/**
 * Web shell: shows the page of the intent's data (else the server's start page). Back goes back
 * in the page history; at its start it asks whether to leave the application.
 */
public class PhoneGap extends Activity {
	public WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		// Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
		// to another app.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		setContentView(webView);
		webView.loadUrl(getIntent().getDataString() != null ? getIntent().getDataString()
				: ServerConfig.getServerUrl(this, "") + "/");
	}

	@Override
	public void onBackPressed() {
		// Back first walks the page history; the exit dialog appears only when there is no page to
		// return to.
		if (webView.canGoBack()) {
			webView.goBack();
			return;
		}
		new AlertDialog.Builder(this).setTitle(R.string.web_exit_title).setMessage(R.string.web_exit_message)
				.setPositiveButton(android.R.string.ok, new ExitDialogListener(this))
				.setNegativeButton(R.string.cancel, new CancelDialogListener(this)).show();
	}
}
