/*
 * Article viewer driven by the intent's ActionItem. webView must be set once setContentView
 * returns, because the client is attached on the next line. Every load goes through startLoad,
 * which runs HtmlLoadTask on a new thread with contentId, firstPage and mode as its inputs. The
 * history stack, pageData and htmlBuilder are shared with that task and with the other helpers
 * that receive this activity. Tapped links come back through openLink, which dispatches on the
 * scheme before the colon.
 */
package cn.ralrotra.client1798030;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Stack;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.ContentHolder;
import unnamed.ContentPage;
import unnamed.ContentSpan;
import unnamed.DialogShowTask;
import unnamed.HistoryEntry;
import unnamed.HtmlLoadTask;
import unnamed.HttpHelper;
import unnamed.ItemDialogClickListener;
import unnamed.Logger;
import unnamed.ServerConfig;
import unnamed.TextSizeMenuListener;
import unnamed.TitleRefreshTask;

/**
 * Article page: HtmlLoadTask fetches the page on a worker thread and shows the server's HTML or the
 * HTML built from its spans; links inside it use the schemes that HtmlLoadTask writes.
 */
public class ContentShowActivity extends BaseActivity {
	/**
	 * hasWebContent is cleared by every startLoad and gates reload; nightMode feeds the body style
	 * in getHtml.
	 */
	public boolean loading, nightMode, firstPage, canGoBack, hasWebContent;
	/** 1 = the next load starts a new page (HtmlLoadTask resets htmlBuilder). */
	public int mode;
	public StringBuilder htmlBuilder = new StringBuilder();
	public ContentPage pageData;
	public ActionItem actionItem;
	public String contentId, sourceUrl, pageMode, pageUrl, contentUrl, baseUrl;
	/**
	 * Stack of shown pages. goBack and refresh pop it, and goBack needs at least two entries.
	 */
	public Stack<HistoryEntry> history = new Stack<HistoryEntry>();
	public ArrayList<ActionItem> menuItems;
	public WebView webView;
	public Runnable loadRunnable;
	public AlertDialog textSizeDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		contentId = "";
		sourceUrl = actionItem.sourceId == null ? "" : actionItem.sourceId;
		pageMode = "1";
		mode = 1;
		firstPage = true;
		setContentView(new ContentHolder(this));
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return openLink(url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				view.getSettings().setBlockNetworkImage(false);
				applyTextSize();
			}
		});
		loadRunnable = new HtmlLoadTask(this);
		startLoad();
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.post(new TitleRefreshTask(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.menu_text_size).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		return true;
	}

	@Override
	public void onBackPressed() {
		// Back walks the page history only while the menu is hidden and an earlier page exists;
		// otherwise the activity handles back normally.
		if (menuBar.getVisibility() != View.VISIBLE && history.size() > 1)
			goBack();
		else
			super.onBackPressed();
	}

	/**
	 * Sets mode to 1 so the task starts a new page. One progress dialog is reused across loads,
	 * and the task runs off the UI thread.
	 */
	private void startLoad() {
		hasWebContent = false;
		mode = 1;
		if (progressDialog == null)
			progressDialog = Logger.showProgress(this, null, getString(R.string.loading_message), true);
		else
			progressDialog.show();
		new Thread(loadRunnable).start();
	}

	/** Loads another page of the article in place; back returns to this one. */
	public void loadContent(String id) {
		contentId = id;
		startLoad();
	}

	/** Shows the page before the current one again. */
	public void goBack() {
		// The first pop discards the top entry and the second supplies the page to show. Two
		// entries are required, which onBackPressed checks.
		history.pop();
		HistoryEntry entry = history.pop();
		contentId = entry.contentId;
		firstPage = entry.firstPage;
		startLoad();
	}

	/** Fetches the current page again (after an option changed how it is built). */
	public void refresh() {
		// Drops the top entry but keeps its firstPage, then reloads the same contentId. On an
		// empty stack it reloads with firstPage unchanged.
		if (!history.isEmpty())
			firstPage = history.pop().firstPage;
		startLoad();
	}

	/** Re-shows the page after a text-size change. */
	public void reload() {
		if (textSizeDialog != null)
			textSizeDialog.dismiss();
		applyTextSize();
		// Only re-feeds HTML already held in pageData. An empty baseUrl falls back to the server
		// URL from ServerConfig.
		if (hasWebContent && pageData != null)
			webView.loadDataWithBaseURL(baseUrl.equals("") ? ServerConfig.getServerUrl(this, "") : baseUrl,
					pageData.html, "text/html", "utf-8", "");
	}

	public void applyTextSize() {
		// txtSize stores a TextAppearance style id: Large maps to 150% zoom, Medium to 125%, and
		// anything else (Small by default) to 100%.
		int size = prefs().getInt("txtSize", android.R.style.TextAppearance_Small);
		webView.getSettings().setTextZoom(size == android.R.style.TextAppearance_Large ? 150
				: size == android.R.style.TextAppearance_Medium ? 125 : 100);
	}

	private SharedPreferences prefs() {
		return getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
	}

	public static String getHtml(ContentShowActivity a) {
		// Wraps htmlBuilder in a UTF-8 page. Night mode gives the body a black background and grey
		// text.
		return "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/></head><body"
				+ (a.nightMode ? " style=\"background-color:#000000;color:#cccccc\"" : "") + ">" + a.htmlBuilder
				+ "</body></html>";
	}

	/**
	 * Called on the load thread when the server refused or the load failed: its actions, retry
	 * (unless noRetry), cancel.
	 */
	public static void showResultDialog(ContentShowActivity a, ActionResult result) {
		a.loading = false;
		// Row order is the server's actions, then retry unless noRetry, then cancel, e.g. two
		// actions with retry give four rows. ItemDialogClickListener receives the same array to
		// tell the rows apart, and the dialog is shown by a task posted to the handler, not here.
		ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
		for (ActionItem item : result.actions)
			labels.add(item.title);
		if (!result.noRetry)
			labels.add(a.getString(R.string.retry));
		labels.add(a.getString(R.string.cancel));
		CharSequence[] items = labels.toArray(new CharSequence[labels.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(a).setTitle(result.message)
				.setItems(items, new ItemDialogClickListener(a, result, items));
		a.handler.post(new DialogShowTask(a, builder));
	}

	public void showActions() {
		// Entries of type 101 are left out, and null menuItems gives an empty chooser.
		ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
		if (menuItems != null)
			for (ActionItem item : menuItems)
				if (item.type != 101)
					actions.add(item);
		ActionLauncher.showActionChooser(this, actions);
	}

	/** Opens or closes the panel of page options (prefs htmlshow); a change refetches the page. */
	public void showOptions() {
		View popup = getPopupView(this);
		// A second call hides the visible panel.
		if (popup.getVisibility() == View.VISIBLE) {
			popup.setVisibility(View.GONE);
			return;
		}
		// ShowImg defaults to on, NightMode and NoOptimize to off. NightMode is stored as a
		// boolean and the others as 0/1 ints.
		bindOption(R.id.content_opt_images, "ShowImg", prefs().getInt("ShowImg", 1) == 1);
		bindOption(R.id.content_opt_night, "NightMode", prefs().getBoolean("NightMode", false));
		bindOption(R.id.content_opt_original, "NoOptimize", prefs().getInt("NoOptimize", 0) == 1);
		popup.setVisibility(View.VISIBLE);
	}

	private void bindOption(int id, final String key, boolean on) {
		CheckBox box = (CheckBox) findViewById(id);
		// The listener is detached before setChecked, so restoring the saved state neither writes
		// prefs nor refetches the page.
		box.setOnCheckedChangeListener(null);
		box.setChecked(on);
		box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton b, boolean checked) {
				SharedPreferences.Editor e = prefs().edit();
				if (key.equals("NightMode"))
					e.putBoolean(key, checked);
				else
					e.putInt(key, checked ? 1 : 0);
				e.commit();
				refresh();
			}
		});
	}

	/** Handles a tapped link; false lets the WebView open it itself (plain http links). */
	public boolean openLink(String url) {
		// The scheme is the text before the first colon and the argument is the decoded rest. With
		// no colon the scheme is empty and the whole URL is the argument, so false is returned.
		int colon = url.indexOf(':');
		String scheme = colon < 0 ? "" : url.substring(0, colon);
		String arg = Uri.decode(url.substring(colon + 1));
		try {
			if (scheme.equals("link")) {
				// Stream protocols or media file endings, optionally followed by a query, play in
				// MediaPlayerActivity, e.g. link:a/b.mp4?x=1. Other http(s) links open as a web
				// action, and anything else is a content id loaded here.
				if (arg.matches("(?i)(rtsp|mms)://.*|.*\\.(mp4|3gp|mp3|m3u8|flv|aac|wav)(\\?.*)?"))
					play(arg);
				else if (arg.startsWith("http"))
					openWeb(arg);
				else
					loadContent(arg);
			} else if (scheme.equals("nav")) {
				loadContent(arg);
			} else if (scheme.equals("img")) {
				showImage(arg);
			} else if (scheme.equals("video")) {
				play(arg);
			} else if (scheme.equals("down")) {
				askDownload(arg);
			} else if (scheme.equals("action") || scheme.equals("actionitem")) {
				ActionLauncher.startActionActivity(this, ActionItem.fromJson(new JSONObject(arg)));
			} else if (scheme.equals("actionitems")) {
				ActionLauncher.showActionChooser(this, ActionItem.listFromJson(new JSONArray(arg)));
			} else if (scheme.equals("innerurl")) {
				openWeb(arg);
			} else {
				return false;
			}
		} catch (Exception e) {
			// Bad JSON or a failed launch is only logged. The link still counts as handled, so the
			// WebView does not navigate to it.
			Logger.log("AppDebug", "bad link " + url);
		}
		return true;
	}

	private void openWeb(String url) {
		ActionItem item = new ActionItem();
		item.actionType = 10;
		item.sourceId = url;
		item.actionParam = "";
		item.keepInHistory = true;
		ActionLauncher.startActionActivity(this, item);
	}

	private void play(String url) {
		startActivity(new Intent(this, MediaPlayerActivity.class).putExtra("SourceID", url));
	}

	/** One image on the page: the image dialog; several: the album, starting at the tapped one. */
	private void showImage(String image) {
		ArrayList<String> images = new ArrayList<String>();
		// Collects the images of kind-2 spans in page order.
		for (ContentSpan span : pageData.spans)
			if (span.kind == 2)
				images.add(span.image);
		int at = images.indexOf(image);
		// A page with a single image, or a tapped image not among the spans, uses the one-image
		// dialog.
		if (images.size() < 2 || at < 0) {
			startActivity(new Intent(this, ImageViewDialogActivity.class).putExtra("SourceID", image));
			return;
		}
		// Rotates the list so the tapped image comes first, e.g. [a, b, c] with b tapped gives [b,
		// c, a].
		ArrayList<String> list = new ArrayList<String>(images.subList(at, images.size()));
		list.addAll(images.subList(0, at));
		startActivity(new Intent(this, AlbumActivity.class).putExtra("piclist", list.toArray(new String[0])));
	}

	private void askDownload(final String url) {
		// The file name is the URL's last path segment, or "download" when it has none.
		final String name = Uri.parse(url).getLastPathSegment() == null ? "download" : Uri.parse(url).getLastPathSegment();
		new AlertDialog.Builder(this).setTitle(R.string.dialog_title)
				.setMessage(getString(R.string.content_download_ask, name))
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface d, int which) {
						download(url, name);
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}

	private void download(final String url, final String name) {
		new Thread() {
			public void run() {
				String message;
				try {
					// Writes to the app's external downloads folder, or to internal files when
					// external storage is unavailable. An existing file with the same name is
					// overwritten.
					File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
					File file = new File(dir != null ? dir : getFilesDir(), name);
					FileOutputStream out = new FileOutputStream(file);
					out.write(HttpHelper.readBytes(url));
					out.close();
					message = getString(R.string.content_download_done, file.getPath());
				} catch (Exception e) {
					message = getString(R.string.content_download_failed);
				}
				final String text = message;
				// Any failure, including the read, becomes a single failure toast posted back to
				// the UI thread.
				handler.post(new Runnable() {
					public void run() {
						Toast.makeText(ContentShowActivity.this, text, Toast.LENGTH_LONG).show();
					}
				});
			}
		}.start();
	}

	public static View getPopupView(ContentShowActivity a) {
		return a.findViewById(R.id.content_popup);
	}

	public static View getTopBar(ContentShowActivity a) {
		return a.findViewById(R.id.content_top_bar);
	}

	public static View getBottomBar(ContentShowActivity a) {
		return a.findViewById(R.id.content_bottom_bar);
	}
}
