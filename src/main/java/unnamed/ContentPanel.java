/*
 * Fills the side list with one row per group action and ties each row to its position; show
 * toggles the list and mark highlights one row. Row order equals action order, so a position means
 * the same in both.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import cn.ralrotra.client1798030.ContentActivityGroup;
import cn.ralrotra.client1798030.R;

import java.util.ArrayList;

/**
 * The group's side list: one ContentItemView row per action of the item (a tap shows that
 * action's screen), plus the group's back and close buttons.
 */
public final class ContentPanel {
	public final ContentActivityGroup activity;
	private final ViewGroup list;
	private final ArrayList<ContentItemView> rows = new ArrayList<ContentItemView>();

	public ContentPanel(ContentActivityGroup group, ViewGroup list) {
		this.activity = group;
		this.list = list;
		for (int i = 0; i < group.actions.size(); i++) {
			ContentItemView row = new ContentItemView(group, group);
			row.textView.setText(group.actions.get(i).title);
			// Hides the divider only above the first row, so dividers fall between rows; both the
			// row and its text get listeners carrying i.
			row.dividerView.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
			row.setOnClickListener(new ItemClickListener(this, group, i));
			row.textView.setOnClickListener(new ItemSelectListener(this, group, i));
			rows.add(row);
			list.addView(row);
		}
		group.findViewById(R.id.group_back).setOnClickListener(new BackClickListener2(this, group));
		group.findViewById(R.id.group_close).setOnClickListener(new CloseClickListener(this, group));
	}

	/**
	 * bringToFront puts the list above its siblings so it is not drawn under the content.
	 */
	public void show(boolean visible) {
		list.setVisibility(visible ? View.VISIBLE : View.GONE);
		if (visible)
			list.bringToFront();
	}

	/** Highlights the row of the shown action. */
	public void mark(int position) {
		// A position outside 0..size-1 clears every highlight; 0 as a colour is transparent.
		for (int i = 0; i < rows.size(); i++)
			rows.get(i).setBackgroundColor(i == position ? 0xFFCCE0FF : 0);
	}
}
