/*
 * Click handler for one row of an action list: it keeps the list holder, the tapped item and the
 * whole item list, and passes all three to ActionActivity.openAction on each click.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1798030.ActionActivity;

import java.util.ArrayList;

final class ActionItemClickListener implements OnClickListener {

	private ActionListHolder parent;
	private ActionItem item;
	private ArrayList items;

	ActionItemClickListener(ActionListHolder actionListHolder,
			ActionItem actionItem, ArrayList arrayList) {

		parent = actionListHolder;
		item = actionItem;
		items = arrayList;
	}

	@Override
	public void onClick(View v) {

		ActionActivity.openAction(this.parent.adapter.activity, v.getContext(),
				this.item, this.items);
	}
}
