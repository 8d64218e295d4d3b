/*
 * Inflates the article layout into itself, publishes the WebView on the activity and attaches the
 * page's click and touch listeners. The title bar, back and menu buttons are set up only when the
 * activity is not in inner mode; the WebView, actions, options and share listeners are attached in
 * both modes.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.ralrotra.client1798030.ContentShowActivity;
import cn.ralrotra.client1798030.R;

/** Root view of an article page: tool bars, the WebView and the options panel, with their listeners. */
public final class ContentHolder extends LinearLayout {
	final ContentShowActivity activity;
	float downX, currentX;

	public ContentHolder(ContentShowActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		inflate(activity, R.layout.content_show, this);
		// Needs the inflate above, since findViewById finds nothing before the layout is inside
		// this view.
		activity.webView = (WebView) findViewById(R.id.content_web);
		if (!activity.innerMode) {
			activity.initView();
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.btn_left.setImageResource(R.drawable.ic_home_arrow);
			activity.btn_left.setOnClickListener(new ContentBackClickListener(this, activity));
			activity.btn_menu.setOnClickListener(new ContentMenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new ContentMenuTouchListener2(this, activity));
		}
		activity.webView.setOnTouchListener(new ContentMainTouchListener(this, activity));
		findViewById(R.id.content_actions).setOnClickListener(new ContentActionClickListener(this, activity));
		findViewById(R.id.content_options).setOnClickListener(new ContentOptionClickListener(this, activity));
		findViewById(R.id.content_share).setOnClickListener(new ContentShareClickListener(this, activity));
	}
}
