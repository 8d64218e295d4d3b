package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.MyListView;

class ModulePageLayout$Channelnavigate_V extends LinearLayout {

	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$Channelnavigate_V(ModulePageLayout modulepagelayout, Context context) {
		super(context);
		modulePageLayout = modulepagelayout;
		// Uses the same layout and list id as ImagetxtSummary; list is null if absent.
		inflate(context, R.layout.module_list, this);
		list = (MyListView) findViewById(R.id.module_list);
	}

	MyListView list;
}
