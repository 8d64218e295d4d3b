package cn.ralrotra.client1798030.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1798030.ContentActivityGroup;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.WallItem;

/**
 * Row click handler. It does nothing without actions. Several actions open ContentActivityGroup
 * with the item, which must be Serializable or Parcelable.
 */
class ModulePageLayout$WeiboWallAdapter$5 implements View.OnClickListener{
	final ModulePageLayout$WeiboWallAdapter adapter;
	final WallItem item;

	ModulePageLayout$WeiboWallAdapter$5(ModulePageLayout$WeiboWallAdapter adapter, WallItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (item.actions==null||item.actions.size()<=0) {
			return;
		}
		// The first action flagged isDefault is chosen, else the first action; it is launched only
		// when it is the sole action.
		ActionItem tmpai = item.actions.get(0);
		for (int j = 0; j < item.actions.size(); j++) {
			if (item.actions.get(j).isDefault) {
				tmpai = item.actions.get(j);
				break;
			}
		}
		if (item.actions.size() > 1) {
			Intent it = new Intent(
					adapter.context,
					ContentActivityGroup.class);
			it.putExtra("mitem", item);
			adapter.context.startActivity(it);
		} else if (item.actions.size() == 1) {
			if (tmpai != null) {
				ActionLauncher.startAction(
						adapter.context, tmpai);
			}
		}
	}

}
