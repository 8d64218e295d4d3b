package cn.ralrotra.client1798030.modulepage;

import java.util.ArrayList;

class ModulePageLayout$7 implements Runnable {

	final ModulePageLayout modulePageLayout;

	ModulePageLayout$7(ModulePageLayout modulepagelayout, ModulePageLayout$SingleCarousels_Dot singlecarousels_dot, ArrayList arraylist) {
		modulePageLayout = modulepagelayout;
		singleCarouselsDot = singlecarousels_dot;
		items = arraylist;
	}

	public void run() {
		do {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException interruptedexception) {
				interruptedexception.printStackTrace();
				// The page is closed (ModulePageLayout.stopLoops): the loop ends.
				return;
			}
			// The position is read before scrolling, so the direction turns on the tick that
			// starts at an end. Unlike the multi-column carousel, there is no column offset.
			int selectedItemPosition = singleCarouselsDot.gallery.getSelectedItemPosition();
			if (singleCarouselsDot.flag) {
				singleCarouselsDot.gallery.scrollToPrevious();
				if (selectedItemPosition <= 0)
					singleCarouselsDot.flag = !singleCarouselsDot.flag;
			} else {
				singleCarouselsDot.gallery.scrollToNext();
				if (selectedItemPosition >= items.size() - 1)
					singleCarouselsDot.flag = !singleCarouselsDot.flag;
			}
		} while (true);
	}

	final ModulePageLayout$SingleCarousels_Dot singleCarouselsDot;
	final ArrayList items;
}
