/*
 * Builds one padded TextView per entry on every call and wires its click either to a
 * confirm-then-download handler or to ActionItemClickListener, which also receives the full list.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client1798030.ActionActivity;

import java.util.ArrayList;

/**
 * Rows of the action screen: each entry's title. A download entry (actionType 102) asks before it
 * downloads (ActionHolder); every other entry runs through ActionActivity.openAction.
 */
public final class ActionListAdapter extends BaseAdapter {
	public final ActionActivity activity;
	final ArrayList<ActionItem> items;

	public ActionListAdapter(ActionActivity activity, ArrayList<ActionItem> items) {
		this.activity = activity;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ActionItem item = items.get(position);
		// A new TextView is made on each call and convertView is ignored, so no row keeps a
		// listener or text from an earlier entry.
		TextView row = new TextView(activity);
		// 12dp of padding on all sides; setTextSize(17) is in sp.
		int pad = DensityUtil.dip2px(activity, 12);
		row.setPadding(pad, pad, pad, pad);
		row.setTextSize(17);
		row.setText(item.title);
		// Only actionType 102 goes through the confirmation; any other value, including 0 from
		// missing JSON, uses the general action listener.
		if (item.actionType == 102) {
			row.setOnClickListener(new ActionHolder(this, item));
		} else {
			row.setOnClickListener(new ActionItemClickListener(new ActionListHolder(this), item, items));
		}
		return row;
	}
}
