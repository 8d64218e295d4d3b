package cn.ralrotra.client1798030.modulepage;

import android.view.View;
import android.widget.AdapterView;

class ModulePageLayout$5 implements android.widget.AdapterView.OnItemSelectedListener {

	final ModulePageLayout modulePageLayout;

	ModulePageLayout$5(ModulePageLayout modulepagelayout, ModulePageLayout$SingleCarousels_Dot singlecarousels_dot) {
		modulePageLayout = modulepagelayout;
		singleCarouselsDot = singlecarousels_dot;
	}

	/**
	 * Each newly selected gallery position moves the highlighted dot to the same index, so the
	 * indicator follows swipes and automatic scrolls.
	 */
	public void onItemSelected(AdapterView adapterview, View view, int position, long l) {
		singleCarouselsDot.movePoint(position);
	}

	public void onNothingSelected(AdapterView adapterview) {
	}

	final ModulePageLayout$SingleCarousels_Dot singleCarouselsDot;
}
