package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.DensityUtil;

class ModulePageLayout$Jigsaw extends LinearLayout {

	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$Jigsaw(ModulePageLayout modulepagelayout, Context context, String s) {
		super(context);
		modulePageLayout = modulepagelayout;
		// The layout is looked up by name through DensityUtil. The view is then sized to full
		// screen width at 5/8 height, e.g. 720 x 450.
		int layoutId = DensityUtil.getLayoutId(context,s);
		view = View.inflate(context, layoutId, this);
		android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(modulePageLayout.screenWidth, (modulePageLayout.screenWidth * 5) / 8);
		view.setLayoutParams(layoutparams);
	}

	View view;
}
