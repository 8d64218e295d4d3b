package cn.ralrotra.client1798030.modulepage;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1798030.ContentActivityGroup;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.WallItem;

class ModulePageLayout$6 implements android.widget.AdapterView.OnItemClickListener {

	final ModulePageLayout modulePageLayout;

	ModulePageLayout$6(ModulePageLayout modulepagelayout, ArrayList arraylist) {
		modulePageLayout = modulepagelayout;
		items = arraylist;
	}

	/**
	 * position indexes items directly, so it must be valid for that list. An item with null or no
	 * actions ignores the click.
	 */
	public void onItemClick(AdapterView adapterview, View view, int position, long l) {
		if (((WallItem) items.get(position)).actions == null || ((WallItem) items.get(position)).actions.size() <= 0)
			return;
		WallItem walliteminfo = (WallItem) items.get(position);
		// Default is the first action, replaced by the first one flagged isDefault.
		ActionItem actionItem = walliteminfo.actions.get(0);
		int j = 0;
		do {
			if (j >= walliteminfo.actions.size())
				break;
			if (walliteminfo.actions.get(j).isDefault) {
				actionItem = walliteminfo.actions.get(j);
				break;
			}
			j++;
		} while (true);
		// More than one action opens ContentActivityGroup carrying the item as "mitem"; a single
		// action is launched directly.
		if (walliteminfo.actions.size() > 1) {
			Intent intent = new Intent(modulePageLayout.context, ContentActivityGroup.class);
			intent.putExtra("mitem", walliteminfo);
			modulePageLayout.context.startActivity(intent);
		} else if (walliteminfo.actions.size() == 1 && actionItem != null)
			ActionLauncher.startAction(modulePageLayout.context, actionItem);
	}

	final ArrayList items;
}
