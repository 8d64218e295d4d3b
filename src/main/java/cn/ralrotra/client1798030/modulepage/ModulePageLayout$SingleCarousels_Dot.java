package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.MyGallery;
import cn.ralrotra.client1798030.component.PointPageView;

class ModulePageLayout$SingleCarousels_Dot extends LinearLayout {

	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$SingleCarousels_Dot(ModulePageLayout modulepagelayout, Context context) {
		super(context);
		// Starts true, so the first automatic step in ModulePageLayout$7 scrolls backward.
		flag = true;
		modulePageLayout = modulepagelayout;
		inflate(context, R.layout.module_carousel, this);
		gallery = (MyGallery) findViewById(R.id.carousel_gallery);
		arrowlayout = (RelativeLayout) findViewById(R.id.carousel_arrows);
		pageView = (PointPageView) findViewById(R.id.carousel_dots);
		// Unlike the auto carousel, the dot indicator is made VISIBLE while the arrow layout stays
		// GONE.
		pageView.setVisibility(0);
		arrowlayout.setVisibility(8);
		gallery.setSpacing(-1);
	}

	/**
	 * index is the gallery position passed in by ModulePageLayout$5.
	 */
	public void movePoint(int index) {
		pageView.setPageIndex(index);
	}

	boolean flag;
	MyGallery gallery;
	PointPageView pageView;
	private RelativeLayout arrowlayout;
}
