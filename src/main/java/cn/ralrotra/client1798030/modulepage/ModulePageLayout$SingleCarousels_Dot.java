package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1798030.component.MyGallery;
import cn.ralrotra.client1798030.component.PointPageView;

class ModulePageLayout$SingleCarousels_Dot extends LinearLayout {

	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$SingleCarousels_Dot(ModulePageLayout modulepagelayout, Context context) {
		super(context);
		// Starts true, so the first automatic step in ModulePageLayout$7 scrolls backward.
		flag = true;
		modulePageLayout = modulepagelayout;
		inflate(context, 0x7f030034, this);
		gallery = (MyGallery) findViewById(0x7f0900e7);
		arrowlayout = (RelativeLayout) findViewById(0x7f0900e8);
		pageView = (PointPageView) findViewById(0x7f0900e9);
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
