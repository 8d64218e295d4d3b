package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.MyGallery;

class ModulePageLayout$CarouselsManual extends LinearLayout {

	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$CarouselsManual(ModulePageLayout modulepagelayout, Context context) {
		super(context);
		modulePageLayout = modulepagelayout;
		// Same carousel layout as the automatic variants, but with no direction flag and zero
		// spacing between items.
		inflate(context, R.layout.module_carousel, this);
		gallery = (MyGallery) findViewById(R.id.carousel_gallery);
		gallery.setSpacing(0);
	}

	private MyGallery gallery;
}
