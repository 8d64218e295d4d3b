/*
 * Builds the action screen's content from the list already loaded into the activity, so it must
 * run on the UI thread. It sets the title and clears contentLayout. It adds the form views when
 * any entry is a server action, then adds one row per entry inside a scroll view. The views it
 * creates go back onto the activity (titleBarLayout, displayLayout, editLayout, listAdapter) so
 * the activity's click handling can reach them.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client1798030.ActionActivity;
import cn.ralrotra.client1798030.ContentActivityGroup;
import cn.ralrotra.client1798030.R;

import java.util.ArrayList;

/**
 * Shows the loaded list in the action screen: the title, and when an entry is a server action
 * (actionType 4) the form whose values travel with it (attached image in the header, a text line
 * shown in displayLayout and edited in editLayout), then one row per entry.
 */
public final class ShowListRunnable implements Runnable {
	final ActionLoader loader;

	public ShowListRunnable(ActionLoader loader) {
		this.loader = loader;
	}

	public void run() {
		ActionActivity a = loader.activity;
		// A null entry list draws an empty screen instead of failing.
		ArrayList<ActionItem> items = a.showList.items != null ? a.showList.items : new ArrayList<ActionItem>();
		// Title order: the list's own non-empty title, else the title of the entry that opened the
		// screen, else "".
		String title = a.showList.title != null && a.showList.title.length() > 0 ? a.showList.title
				: a.actionItem != null && a.actionItem.title != null ? a.actionItem.title : "";
		// In inner mode the title goes to the shared ContentActivityGroup title bar, otherwise to
		// the activity's own titleText. Either one may be null, and is then left alone.
		if (ActionActivity.isInnerMode(a)) {
			if (ContentActivityGroup.titleText != null)
				ContentActivityGroup.titleText.setText(title);
		} else if (a.titleText != null) {
			a.titleText.setText(title);
		}
		// Clearing first keeps a repeated run from stacking a second copy of the form and rows.
		a.contentLayout.removeAllViews();
		boolean form = false;
		// One entry with actionType 4 is enough to show the form; |= keeps the flag once it is
		// set.
		for (ActionItem item : items)
			form |= item.actionType == 4;
		if (form) {
			a.titleBarLayout = new TitleBarLayout(a, a);
			TitleBarLayout.getIconView(a.titleBarLayout).setImageBitmap(a.image);
			TitleBarLayout.getLeftPanel(a.titleBarLayout).setOnClickListener(a);
			TitleBarLayout.getActionButton(a.titleBarLayout).setText(R.string.action_remove_image);
			TitleBarLayout.getActionButton(a.titleBarLayout).setOnClickListener(new ClearImageClickListener(a));
			// The remove-image button shows only while an image is attached.
			TitleBarLayout.getActionButton(a.titleBarLayout).setVisibility(a.image == null ? View.GONE : View.VISIBLE);
			a.contentLayout.addView(a.titleBarLayout);

			TextView display = new TextView(a);
			int pad = DensityUtil.dip2px(a, 12);
			display.setPadding(pad, pad, pad, pad);
			// Shows the current text, or the hint string when there is none.
			display.setText(a.selection != null ? a.selection : a.getString(R.string.action_text_hint));
			display.setOnClickListener(a);
			a.displayLayout = display;
			a.contentLayout.addView(display);

			SearchBarLayout editor = new SearchBarLayout(a, a);
			SearchBarLayout.getButton(editor).setText(android.R.string.ok);
			SearchBarLayout.getButton(editor).setOnClickListener(a);
			SearchBarLayout.getTextView(editor).setText(R.string.cancel);
			SearchBarLayout.getTextView(editor).setOnClickListener(new ActionClearClickListener(a));
			// The editor starts hidden, so only displayLayout is visible when the form first
			// appears.
			editor.setVisibility(View.GONE);
			a.editLayout = editor;
			a.contentLayout.addView(editor);
		}
		// The adapter is used only to build every row once, up front, into a plain LinearLayout;
		// no list view recycles them.
		a.listAdapter = new ActionListAdapter(a, items);
		LinearLayout rows = new LinearLayout(a);
		rows.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < items.size(); i++)
			rows.addView(a.listAdapter.getView(i, null, rows));
		ScrollView scroll = new ScrollView(a);
		// The list fills contentLayout, so it takes the touch listener that ActionLayout gave
		// contentLayout: a touch on the list hides the menu.
		ActionLayout layout = (ActionLayout) a.contentLayout.getParent().getParent();
		// Inner and full mode get different listeners on the same ActionLayout. The layout is
		// taken as the grandparent of contentLayout, so that nesting must hold or the cast fails.
		scroll.setOnTouchListener(ActionActivity.isInnerMode(a) ? new ContentTouchListener(layout, a)
				: new ContentMenuTouchListener(layout, a));
		scroll.addView(rows);
		// Height 0 with weight 1 gives the scroll whatever height the form views leave over.
		a.contentLayout.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
	}
}
