/*
 * Shows one server-defined module page. onCreate reads the extras, sets up the title bar and calls
 * load. load shows a cancelable progress dialog and runs fetch on a worker thread. fetch posts
 * either show or failed back through handler. show builds a ModulePageLayout inside a ScrollView;
 * failed offers Close and, unless noRetry, a Retry that calls load again. onDestroy interrupts the
 * layout's carousel loops.
 */
package cn.ralrotra.client1798030.modulepage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;

import cn.ralrotra.client1798030.BaseActivity;
import cn.ralrotra.client1798030.R;

import unnamed.ActionItem;
import unnamed.HttpHelper;
import unnamed.ModulePageData;
import unnamed.ServerConfig;

/**
 * A page of server-defined modules, opened by ActionLauncher for an entry with dynaId > 0
 * (extras DynaID, ActionParam, ActionItem). Loads /module/Page off the UI thread, then builds a
 * ModulePageLayout inside a ScrollView.
 */
public class ModulePageActivity extends BaseActivity {
	int dynaId;
	String actionParam;
	ActionItem actionItem;
	int screenWidth;
	ModulePageData pageData;
	ModulePageLayout pageLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called first, because the title bar fields are used right after it.
		initView();
		dynaId = getIntent().getIntExtra("DynaID", 0);
		actionParam = getIntent().getStringExtra("ActionParam");
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		titlebar.setVisibility(View.VISIBLE);
		leftLayout.setVisibility(View.VISIBLE);
		btn_left.setImageResource(R.drawable.ic_home_arrow);
		// The back arrow simply closes this page; the menu button opens and closes the shared
		// menu.
		btn_left.setOnClickListener(v -> finish());
		btn_menu.setOnClickListener(v -> menuBar.toggleMenu());
		titlebar.setOnTouchListener((v, e) -> {
			menuBar.hideMenu();
			return false;
		});
		if (actionItem != null && actionItem.title != null)
			titleText.setText(Html.fromHtml(actionItem.title));
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		// A zero width falls back to 280 px, so the cell sizes derived from it are never zero.
		if (screenWidth == 0)
			screenWidth = 280;
		load();
	}

	@Override
	protected void onDestroy() {
		if (pageLayout != null)
			pageLayout.stopLoops();
		super.onDestroy();
	}

	void load() {
		// Every load, including each Retry, shows a fresh indeterminate, cancelable dialog.
		progressDialog = android.app.ProgressDialog.show(this, null, getString(R.string.loading_message), true, true);
		new Thread(this::fetch, "modulepage").start();
	}

	/** Worker thread: GET <server>/module/Page.<ext>?DynaID=n&<actionParam>&<common params>. */
	void fetch() {
		try {
			String url = ServerConfig.getServerUrl(this, actionItem != null ? actionItem.serverName : "")
					+ "/module/Page." + ServerConfig.extension + "?DynaID=" + dynaId
					+ (actionParam != null ? actionParam : "") + ServerConfig.getCommonParams(this);
			// A missing item means cacheTime 0. A negative cacheTime is passed on and also turns
			// the fourth argument false.
			int cacheTime = actionItem != null ? actionItem.cacheTime : 0;
			final ModulePageData data = new ModulePageData(HttpHelper.request(this, url, cacheTime, cacheTime >= 0, false));
			handler.post(() -> show(data));
		} catch (final Exception e) {
			// getMessage may be null; String.valueOf turns it into the text "null", so the alert
			// still has a message.
			handler.post(() -> failed(String.valueOf(e.getMessage()), false));
		}
	}

	void show(ModulePageData data) {
		dismissProgress();
		// The page may have closed while the request ran; in that case nothing is built.
		if (isFinishing())
			return;
		if (!data.result.success) {
			failed(data.result.message, data.result.noRetry);
			return;
		}
		pageData = data;
		// The server's title only fills in when the item brought no title of its own.
		if ((actionItem == null || actionItem.title == null || actionItem.title.length() == 0) && data.title != null)
			titleText.setText(Html.fromHtml(data.title));
		// colorSchema may be null here; ModulePageLayout then falls back to a default one.
		pageLayout = new ModulePageLayout(this, screenWidth, data.colorSchema, graybmp, imageDownload);
		pageLayout.addModules(data.modules);
		ScrollView scroll = new ScrollView(this);
		// Touching the page content closes the menu; returning false lets the scroll view still
		// handle the touch.
		scroll.setOnTouchListener((v, e) -> {
			menuBar.hideMenu();
			return false;
		});
		scroll.addView(pageLayout);
		setContentView(scroll);
	}

	/** The server's message (or the network error) in the app's alert; Retry unless noRetry. */
	void failed(String message, boolean noRetry) {
		dismissProgress();
		if (isFinishing())
			return;
		AlertDialog.Builder b = new AlertDialog.Builder(this).setIcon(R.drawable.dialog_alert_icon)
				.setTitle(R.string.dialog_title).setMessage(message).setCancelable(false)
				.setPositiveButton(R.string.dialog_close, (d, w) -> finish());
		if (!noRetry)
			b.setNegativeButton(R.string.retry, (DialogInterface d, int w) -> load());
		b.show();
	}
}
