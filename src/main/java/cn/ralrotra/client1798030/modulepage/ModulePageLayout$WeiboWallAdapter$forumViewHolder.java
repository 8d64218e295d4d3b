package cn.ralrotra.client1798030.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches date, image, title and content views of this row type to avoid repeated lookups.
 */
class ModulePageLayout$WeiboWallAdapter$forumViewHolder {
	TextView date;
	ImageView image;
	TextView title;
	TextView content;
	final ModulePageLayout$WeiboWallAdapter adapter;

	ModulePageLayout$WeiboWallAdapter$forumViewHolder(ModulePageLayout$WeiboWallAdapter adapter) {
		this.adapter = adapter;
	}
}
