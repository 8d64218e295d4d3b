package cn.ralrotra.client1798030.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches title and image views of this row type so binding skips repeated findViewById calls.
 */
class ModulePageLayout$WeiboWallAdapter$defaultViewHolder {
	 TextView title;
	 ImageView image;
	 final ModulePageLayout$WeiboWallAdapter adapter;

	 ModulePageLayout$WeiboWallAdapter$defaultViewHolder(ModulePageLayout$WeiboWallAdapter adapter) {
		 this.adapter = adapter;
	 }
}
