package cn.ralrotra.client1798030.modulepage;

import java.util.ArrayList;

import unnamed.ModuleStyle;

class ModulePageLayout$2 implements Runnable {

	final ModulePageLayout modulePageLayout;

	ModulePageLayout$2(ModulePageLayout modulepagelayout, ModulePageLayout$CarouselsAuto carouselsauto, ArrayList arraylist, ModuleStyle modulestyle) {
		modulePageLayout = modulepagelayout;
		carouselsAuto = carouselsauto;
		items = arraylist;
		moduleStyle = modulestyle;
	}

	public void run() {
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException interruptedexception) {
				interruptedexception.printStackTrace();
				// The page is closed (ModulePageLayout.stopLoops): the loop ends.
				return;
			}
			// flag true means moving backward. It flips once the selection reaches position 0, so
			// the carousel swings between its two ends.
			if (carouselsAuto.flag) {
				carouselsAuto.gallery.scrollToPrevious();
				if (carouselsAuto.gallery.getSelectedItemPosition() <= 0)
					carouselsAuto.flag = !carouselsAuto.flag;
				continue;
			}
			carouselsAuto.gallery.scrollToNext();
			// With more than one column, forward travel turns early by that column count. With 10
			// items and 3 columns it turns at 6; otherwise at 9.
			if (carouselsAuto.gallery.getSelectedItemPosition() >= (items.size() - 1) - (moduleStyle.columns > 1 ? moduleStyle.columns : 0))
				carouselsAuto.flag = !carouselsAuto.flag;
		}
	}

	final ModulePageLayout$CarouselsAuto carouselsAuto;
	final ArrayList items;
	final ModuleStyle moduleStyle;
}
