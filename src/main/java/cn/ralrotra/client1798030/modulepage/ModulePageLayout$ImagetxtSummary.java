package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1798030.component.MyListView;

class ModulePageLayout$ImagetxtSummary extends LinearLayout {

	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$ImagetxtSummary(ModulePageLayout modulepagelayout, Context context) {
		super(context);
		modulePageLayout = modulepagelayout;
		// Shares its layout and list id with Channelnavigate_V; only the list is kept.
		inflate(context, 0x7f030037, this);
		list = (MyListView) findViewById(0x7f0900ec);
	}

	MyListView list;
}
