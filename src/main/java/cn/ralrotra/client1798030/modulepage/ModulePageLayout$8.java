package cn.ralrotra.client1798030.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1798030.ContentActivityGroup;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.WallItem;

class ModulePageLayout$8 implements android.view.View.OnClickListener {

	final ModulePageLayout modulePageLayout;

	ModulePageLayout$8(ModulePageLayout modulepagelayout, WallItem walliteminfo) {
		modulePageLayout = modulepagelayout;
		item = walliteminfo;
	}

	public void onClick(View view) {
		// Items with a null or empty action list ignore the click.
		if (item.actions == null || item.actions.size() <= 0)
			return;
		// The first action is used unless a later scan finds one marked isDefault.
		ActionItem actionItem = item.actions.get(0);
		int i = 0;
		do {
			if (i >= item.actions.size())
				break;
			if (item.actions.get(i).isDefault) {
				actionItem = item.actions.get(i);
				break;
			}
			i++;
		} while (true);
		// Two or more actions go to ContentActivityGroup with the item under "mitem"; one action
		// starts straight away.
		if (item.actions.size() > 1) {
			Intent intent = new Intent(modulePageLayout.context, ContentActivityGroup.class);
			intent.putExtra("mitem", item);
			modulePageLayout.context.startActivity(intent);
		} else if (item.actions.size() == 1 && actionItem != null)
			ActionLauncher.startAction(modulePageLayout.context, actionItem);
	}

	final WallItem item;
}
