/*
 * Home screen built on ActionActivity. Before the parent's onCreate it restores the saved login
 * string and, when no item was passed, supplies the root action item. Afterwards it starts the
 * background checker that push_mode selects and opens any followed item. onNewIntent repeats the
 * reload and follow steps for intents delivered to the running instance.
 */
package cn.ralrotra.client1798030;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.push.TuisongService;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ServerConfig;
import unnamed.UrlLink;

/**
 * Home: the action list of the root entry (string root_action). Restores the saved login, starts
 * the new-content service when it is on, reloads on "RELOAD" and opens the item a new-content
 * notice follows ("ZhuiType" = its actionType, "ZhuiID" = its ZID).
 */
public class main extends ActionActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ServerConfig.loginString = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
		// The root item is put into the intent before super.onCreate runs, so ActionActivity
		// starts with an item to load.
		if (getIntent().getSerializableExtra("ActionItem") == null)
			getIntent().putExtra("ActionItem", new ActionItem(new UrlLink("app:?" + getString(R.string.root_action))));
		super.onCreate(savedInstanceState);
		startNotifications();
		openFollowed(getIntent());
	}

	private void startNotifications() {
		// With background notices off, which is the default, nothing is started; a push_mode other
		// than http or socket starts nothing either.
		if (!getSharedPreferences("cn.ralrotra.client1798030_preferences", MODE_PRIVATE).getBoolean("bgnotification", false))
			return;
		String mode = getString(R.string.push_mode);
		if (mode.equals("http"))
			startService(new Intent(this, CheckNewService.class));
		else if (mode.equals("socket"))
			startService(new Intent(this, TuisongService.class));
	}

	private void openFollowed(Intent intent) {
		int zid = intent.getIntExtra("ZhuiID", 0);
		if (zid <= 0)
			return;
		ActionItem item = new ActionItem();
		// A missing or non-positive ZhuiType falls back to action type 1.
		item.actionType = intent.getIntExtra("ZhuiType", 0) > 0 ? intent.getIntExtra("ZhuiType", 0) : 1;
		item.zid = zid;
		item.sourceId = String.valueOf(zid);
		item.title = intent.getStringExtra("NewContent");
		item.keepInHistory = true;
		// Removing ZhuiID means a later call with the same intent does not open the item a second
		// time.
		intent.removeExtra("ZhuiID");
		ActionLauncher.startActionActivity(this, item);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("RELOAD", false))
			reload();
		openFollowed(intent);
	}

	public void reload() {
		menuBar.hideMenu();
		if (progressDialog != null)
			progressDialog.show();
		// Loading runs on a new thread with ActionActivity's loader; the progress dialog is shown
		// only when one exists.
		new Thread(getLoader(this)).start();
	}

	/** Home stays: a finished child action (result 2) reloads the list instead of closing it. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 2)
			reload();
		else
			super.onActivityResult(requestCode, resultCode, data);
	}
}
