/*
 * Builds a web page screen's view tree and wires it to the WebActivity. The inflate must come
 * first: the WebView and the back and forward buttons are found in it, and the WebView is stored
 * on the activity for the listeners to use. Outside inner mode it also sets up the activity's own
 * title bar, and a touch on that bar goes to MenuHideTouchListener.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.WebActivity;

/** Root view of a web page screen: address bar, WebView with loading overlay, back/forward bar. */
public final class WebViewHolder extends LinearLayout {
	final WebActivity activity;
	float downX, moveX;

	public WebViewHolder(final WebActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.web_page, this);
		activity.webView = (WebView) findViewById(R.id.web_view);
		// One back listener serves both the page's back button and, outside inner mode, the title
		// bar's left button.
		BackClickListener3 back = new BackClickListener3(this, activity);
		findViewById(R.id.web_back).setOnClickListener(back);
		findViewById(R.id.web_forward).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Forward does nothing when there is no forward history.
				if (activity.webView.canGoForward())
					activity.webView.goForward();
			}
		});
		if (!activity.innerMode) {
			activity.initView();
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.btn_left.setImageResource(R.drawable.ic_home_arrow);
			activity.btn_left.setOnClickListener(back);
			activity.btn_menu.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					activity.menuBar.toggleMenu();
				}
			});
			activity.titlebar.setOnTouchListener(new MenuHideTouchListener(this, activity));
		}
		activity.webView.setOnTouchListener(new SwipeTouchListener(this, activity));
	}
}
