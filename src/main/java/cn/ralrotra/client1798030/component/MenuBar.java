/*
 * Builds and drives the app's menu panel. setlistAdapter fills rows from the page's actions, then
 * adds the built-in Home and Options rows. Each row hides the menu and dispatches on the item's
 * type in run. The show, hide, toggle and goBack methods manage visibility. The activity passed to
 * setlistAdapter is stored and used for every launch, so setlistAdapter must run before any row is
 * tapped.
 */
package cn.ralrotra.client1798030.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.ContentShowActivity;
import cn.ralrotra.client1798030.OptionListActivity;
import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.main;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.TextSizeMenuListener;

import java.util.ArrayList;

/**
 * The app-wide menu at the lower left: the page's entries (server ActionItems, or type 100 home,
 * 101 text size), then Home (except on main) and Options.
 */
public class MenuBar extends LinearLayout {
	/**
	 * The screen rows launch from; null until setlistAdapter is called, in which case goBack falls
	 * back to the view's context.
	 */
	private Activity activity;

	public MenuBar(Context context) {
		this(context, null);
	}

	public MenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setBackgroundColor(context.getResources().getColor(R.color.core_menu_bg));
		// Starts hidden; showMenu or toggleMenu reveals it.
		setVisibility(GONE);
	}

	/** Builds the rows for activity from items (null = the built-in rows only). */
	public void setlistAdapter(Activity activity, ArrayList<ActionItem> items) {
		this.activity = activity;
		// Old rows are cleared first, so calling this again rebuilds the menu without duplicate
		// entries.
		removeAllViews();
		if (items != null)
			for (ActionItem item : items)
				addRow(item);
		if (!(activity instanceof main)) {
			ActionItem home = new ActionItem();
			home.type = 100;
			addRow(home);
		}
		ActionItem options = new ActionItem();
		// Type -1 marks the Options row, which is always the last row.
		options.type = -1;
		addRow(options);
	}

	private void addRow(final ActionItem item) {
		View row = LayoutInflater.from(getContext()).inflate(R.layout.menu_item, this, false);
		ImageView icon = (ImageView) row.findViewById(R.id.menu_icon);
		TextView label = (TextView) row.findViewById(R.id.title);
		// Types 10 and 11 get their own icons and 100 the home icon; everything else, including
		// 101 and -1, uses the generic menu icon.
		int iconId = item.type == 10 ? R.drawable.ic_other_hot : item.type == 11 ? R.drawable.ic_other_recommend
				: item.type == 100 ? R.drawable.menu_home_icon : R.drawable.core_menu_icon;
		icon.setImageResource(iconId);
		label.setText(item.type == 100 ? getContext().getString(R.string.menu_home)
				: item.type == 101 ? getContext().getString(R.string.menu_text_size)
						: item.type == -1 ? getContext().getString(R.string.menu_options) : item.title);
		row.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The menu closes before the action runs, so it is already hidden when the next
				// screen appears.
				hideMenu();
				run(item);
			}
		});
		addView(row);
	}

	private void run(ActionItem item) {
		if (item.type == 100) {
			Intent i = new Intent(activity, main.class);
			// Clear-top with single-top returns to a running home instance, which then gets
			// onNewIntent instead of being created again.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activity.startActivity(i);
		} else if (item.type == -1) {
			activity.startActivity(new Intent(activity, OptionListActivity.class));
		} else if (item.type == 101) {
			// Text size only applies on a ContentShowActivity; on any other screen this row does
			// nothing.
			if (activity instanceof ContentShowActivity)
				new TextSizeMenuListener((ContentShowActivity) activity).onMenuItemClick(null);
		} else {
			ActionLauncher.startActionActivity(activity, item);
		}
	}

	public void showMenu() {
		setVisibility(VISIBLE);
		// bringToFront lifts the menu above its sibling views so it is not hidden behind the page
		// content.
		bringToFront();
	}

	public void hideMenu() {
		if (getVisibility() != GONE)
			setVisibility(GONE);
	}

	public void toggleMenu() {
		if (getVisibility() == VISIBLE)
			hideMenu();
		else
			showMenu();
	}

	/** Closes the menu if it is open, otherwise leaves the screen it belongs to. */
	public void goBack() {
		if (getVisibility() == VISIBLE)
			hideMenu();
		else if (activity != null)
			activity.finish();
		else if (getContext() instanceof Activity)
			((Activity) getContext()).finish();
	}
}
