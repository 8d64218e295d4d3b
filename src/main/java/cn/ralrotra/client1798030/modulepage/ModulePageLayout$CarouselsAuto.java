package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.MyGallery;

class ModulePageLayout$CarouselsAuto extends LinearLayout {

	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$CarouselsAuto(ModulePageLayout modulepagelayout, Context context) {
		super(context);
		// Starts true, so the first automatic step in ModulePageLayout$2 scrolls backward.
		flag = true;
		modulePageLayout = modulepagelayout;
		inflate(context, R.layout.module_carousel, this);
		gallery = (MyGallery) findViewById(R.id.carousel_gallery);
		layout = (RelativeLayout) findViewById(R.id.carousel_arrows);
		// The RelativeLayout stays GONE; spacing -1 overlaps neighbouring items by one pixel.
		layout.setVisibility(8);
		gallery.setSpacing(-1);
	}

	boolean flag;
	MyGallery gallery;
	private RelativeLayout layout;
}
