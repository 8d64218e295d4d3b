/*
 * Builds a zoomable WebView screen for one image. The title bar shows the ActionItem title, the
 * touch and close handling is delegated to helper listeners, and a menu of two rows (types 100 and
 * 105) is rendered by ImageViewerMenuAdapter. The page loaded and the stored picture URL share one
 * query under the server's /media/ path, and getImageData returns the latter.
 */
package cn.ralrotra.client1798030;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.ArrayList;

import cn.ralrotra.client1798030.component.MenuBar;
import unnamed.ActionItem;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerCloseClickListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerMenuAdapter;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebViewClient;
import unnamed.ServerConfig;

/** Shows the server's page of the image named by "SourceID" (actionType 11) in a WebView. */
public class ImageViewerActivity extends BaseActivity {
	public MenuBar imageMenu;
	public WebView webView;
	private String imageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The progress feature has to be requested before the layout is set.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_viewer);
		initView();
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		String source = getIntent().getStringExtra("SourceID");
		titlebar.setVisibility(View.VISIBLE);
		titleText.setText(item == null ? "" : item.title);
		titlebar.setOnTouchListener(new ImageViewerTouchListener(this));
		btn_menu.setOnClickListener(new ImageViewerCloseClickListener(this));

		imageMenu = (MenuBar) findViewById(R.id.image_menu);
		ArrayList<ActionItem> rows = new ArrayList<ActionItem>();
		for (int type : new int[] { 100, 105 }) {
			ActionItem row = new ActionItem();
			row.type = type;
			rows.add(row);
		}
		ImageViewerMenuAdapter adapter = new ImageViewerMenuAdapter(this, this, rows);
		// Rows are added as plain child views, not through an adapter view, so the menu is fixed
		// at these two.
		for (int i = 0; i < adapter.getCount(); i++)
			imageMenu.addView(adapter.getView(i, null, imageMenu));

		webView = (WebView) findViewById(R.id.image_web);
		WebSettings s = webView.getSettings();
		s.setSupportZoom(true);
		s.setBuiltInZoomControls(true);
		s.setUseWideViewPort(true);
		s.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new ImageViewerWebViewClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));

		String base = ServerConfig.getServerUrl(this, item == null ? "" : item.serverName) + "/media/";
		// The query is the configured extension, the encoded SourceID (empty if missing), ZID and
		// ActionID when an item exists, then the common params, e.g. base + "ImagePage" +
		// ".ext?SourceID=a%20b&ZID=…".
		String query = "." + ServerConfig.extension + "?SourceID=" + Uri.encode(source == null ? "" : source)
				+ (item == null ? "" : "&ZID=" + item.zid + "&ActionID=" + item.actionId)
				+ ServerConfig.getCommonParams(this);
		imageUrl = base + "ImageFile" + query;
		webView.loadUrl(base + "ImagePage" + query);
	}

	/** URL of the picture itself (what the menu's save row downloads). */
	public static String getImageData(ImageViewerActivity a) {
		return a.imageUrl;
	}
}
