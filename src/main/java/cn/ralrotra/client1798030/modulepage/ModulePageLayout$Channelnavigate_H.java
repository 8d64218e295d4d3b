package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.MyGridView;

class ModulePageLayout$Channelnavigate_H extends LinearLayout {

	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$Channelnavigate_H(ModulePageLayout modulepagelayout, Context context) {
		super(context);
		modulePageLayout = modulepagelayout;
		// Inflates its own layout into this view. grid is null if that layout lacks the id.
		inflate(context, R.layout.module_channel_grid, this);
		grid = (MyGridView) findViewById(R.id.channel_grid);
	}

	MyGridView grid;
}
