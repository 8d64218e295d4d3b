/*
 * Share target list. onCreate reads the item and title extras, builds four ShareItems, sets up the
 * title bar and shows them in a ListView whose taps go to ShareItemClickListener. Other classes
 * drive the share through the static accessors: the sharing flag, the stored ShowListResult and
 * the wait dialog. setProgressDialog keeps that dialog to one at a time, and showMessage closes it
 * before showing a result.
 */
package cn.ralrotra.client1798030;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.ShareAdapter;
import unnamed.ShareDialogListener;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;
import unnamed.ShowListResult;

import java.util.ArrayList;

/**
 * Share targets for an article (extras "ActionItem" and "Title"). A tap asks the server for the
 * follow-up actions of that target (ShareItemClickListener) and opens them in ActionActivity.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {
	public ListView listView;
	private final ArrayList<ShareItem> shareItems = new ArrayList<ShareItem>();
	private ActionItem apiItem;
	private String shareTitle;
	/**
	 * Read and written through isSharing and setSharing; volatile, so a change made on one thread
	 * is seen by the others.
	 */
	private volatile boolean sharing;
	private ShowListResult showListResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		apiItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		shareTitle = getIntent().getStringExtra("Title");
		if (shareTitle == null)
			shareTitle = "";
		// Ids 1 to 4 follow the order in which the targets are added and listed.
		shareItems.add(new ShareItem(this, R.drawable.share_icon_wx_session, getString(R.string.share_wx_session), 1));
		shareItems.add(new ShareItem(this, R.drawable.share_icon_wx_timeline, getString(R.string.share_wx_timeline), 2));
		shareItems.add(new ShareItem(this, R.drawable.share_icon_sms, getString(R.string.share_sms), 3));
		shareItems.add(new ShareItem(this, R.drawable.share_icon_mail, getString(R.string.share_mail), 4));
		initView();
		titlebar.setVisibility(View.VISIBLE);
		leftLayout.setVisibility(View.VISIBLE);
		btn_left.setImageResource(R.drawable.ic_home_arrow);
		btn_left.setOnClickListener(this);
		btn_menu.setOnClickListener(this);
		titleText.setText(R.string.share_title);
		listView = new ListView(this);
		listView.setAdapter(new ShareAdapter(this, this, shareItems));
		listView.setOnItemClickListener(new ShareItemClickListener(this));
		setContentView(listView);
	}

	public void onClick(View v) {
		if (v == btn_left)
			finish();
		else
			menuBar.toggleMenu();
	}

	public static ArrayList<ShareItem> getShareItems(ShareActivity a) {
		return a.shareItems;
	}

	/** Closes the wait dialog and shows message with an OK button. */
	public static void showMessage(ShareActivity a, Context context, String message) {
		if (a.progressDialog != null)
			a.progressDialog.dismiss();
		// A finishing activity can no longer host a dialog, so the message is dropped; the wait
		// dialog above is still closed.
		if (a.isFinishing())
			return;
		// A null message shows as an empty one; the dialog is built on the given context, and its
		// OK button goes to ShareDialogListener.
		new AlertDialog.Builder(context).setTitle(R.string.share_title).setMessage(message == null ? "" : message)
				.setPositiveButton(android.R.string.ok, new ShareDialogListener(a)).show();
	}

	/** A new wait dialog replaces (and closes) one still open, so at most one shows. */
	public static void setProgressDialog(ShareActivity a, ProgressDialog d) {
		// Passing the dialog already held keeps it open; passing null closes the old one and
		// clears the field.
		if (a.progressDialog != null && a.progressDialog != d)
			a.progressDialog.dismiss();
		a.progressDialog = d;
	}

	public static boolean isSharing(ShareActivity a) {
		return a.sharing;
	}

	public static void setSharing(ShareActivity a, boolean value) {
		a.sharing = value;
	}

	public static ActionItem getApiItem(ShareActivity a) {
		return a.apiItem;
	}

	public static String getShareTitle(ShareActivity a) {
		return a.shareTitle;
	}

	public static String getImageUrl(ShareActivity a) {
		// Always returns "", as getDescription below does.
		return "";
	}

	public static String getDescription(ShareActivity a) {
		return "";
	}

	public static ShowListResult getShowListResult(ShareActivity a) {
		return a.showListResult;
	}

	public static void setShowListResult(ShareActivity a, ShowListResult r) {
		a.showListResult = r;
	}
}
