package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.MyListView;

class ModulePageLayout$ImagetxtSummary extends LinearLayout {

	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$ImagetxtSummary(ModulePageLayout modulepagelayout, Context context) {
		super(context);
		modulePageLayout = modulepagelayout;
		// Shares its layout and list id with Channelnavigate_V; only the list is kept.
		inflate(context, R.layout.module_list, this);
		list = (MyListView) findViewById(R.id.module_list);
	}

	MyListView list;
}
