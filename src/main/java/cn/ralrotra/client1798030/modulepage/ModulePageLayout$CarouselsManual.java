package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1798030.component.MyGallery;

class ModulePageLayout$CarouselsManual extends LinearLayout {

	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$CarouselsManual(ModulePageLayout modulepagelayout, Context context) {
		super(context);
		modulePageLayout = modulepagelayout;
		// Same carousel layout as the automatic variants, but with no direction flag and zero
		// spacing between items.
		inflate(context, 0x7f030034, this);
		gallery = (MyGallery) findViewById(0x7f0900e7);
		gallery.setSpacing(0);
	}

	private MyGallery gallery;
}
