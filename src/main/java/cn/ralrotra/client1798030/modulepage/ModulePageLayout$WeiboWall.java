package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.MyListView;

class ModulePageLayout$WeiboWall extends LinearLayout {
	final ModulePageLayout layout;
	MyListView list;

	public ModulePageLayout$WeiboWall(ModulePageLayout layout, Context context) {
		super(context);
		this.layout = layout;
		// The layout is inflated into this container, and list is the MyListView child found in
		// it.
		View v = inflate(context, R.layout.module_list, this);
		this.list = (MyListView) v.findViewById(R.id.module_list);

	}
}
