package cn.ralrotra.client1798030.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches image, summary and title views of this row type to avoid repeated lookups.
 */
class ModulePageLayout$WeiboWallAdapter$taobaoViewHolder {
	ImageView image;
	TextView summary;
	TextView title;
	final ModulePageLayout$WeiboWallAdapter adapter;

	ModulePageLayout$WeiboWallAdapter$taobaoViewHolder(ModulePageLayout$WeiboWallAdapter adapter) {
		this.adapter = adapter;
	}
}
