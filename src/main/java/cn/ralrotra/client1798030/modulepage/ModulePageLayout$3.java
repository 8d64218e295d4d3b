package cn.ralrotra.client1798030.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1798030.ContentActivityGroup;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.WallItem;

class ModulePageLayout$3 implements android.view.View.OnClickListener {

	final ModulePageLayout modulePageLayout;

	ModulePageLayout$3(ModulePageLayout modulepagelayout, WallItem walliteminfo) {
		modulePageLayout = modulepagelayout;
		item = walliteminfo;
	}

	public void onClick(View view) {
		// A null or empty action list makes the click do nothing.
		if (item.actions == null || item.actions.size() <= 0)
			return;
		// Starts from the first action. The scan below replaces it with the first one marked
		// isDefault.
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
		// Several actions open ContentActivityGroup with the whole item as "mitem". Exactly one
		// action is launched directly.
		if (item.actions.size() > 1) {
			Intent intent = new Intent(modulePageLayout.context, ContentActivityGroup.class);
			intent.putExtra("mitem", item);
			modulePageLayout.context.startActivity(intent);
		} else if (item.actions.size() == 1 && actionItem != null)
			ActionLauncher.startAction(modulePageLayout.context, actionItem);
	}

	final WallItem item;
}
