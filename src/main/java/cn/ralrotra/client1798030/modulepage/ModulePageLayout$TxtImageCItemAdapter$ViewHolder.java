package cn.ralrotra.client1798030.modulepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's child views; view stays null unless the module style draws a divider.
 */
class ModulePageLayout$TxtImageCItemAdapter$ViewHolder {
	TextView adddate;
	ImageView imgview;
	TextView summary;
	TextView title;
	View view;
	final ModulePageLayout$TxtImageCItemAdapter adapter;

	ModulePageLayout$TxtImageCItemAdapter$ViewHolder(ModulePageLayout$TxtImageCItemAdapter adapter) {
		this.adapter = adapter;
	}
}
