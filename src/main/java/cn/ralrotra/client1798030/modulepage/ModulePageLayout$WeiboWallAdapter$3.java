package cn.ralrotra.client1798030.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1798030.ImageViewDialogActivity;

import unnamed.WallItem;

class ModulePageLayout$WeiboWallAdapter$3 implements View.OnClickListener {
	final ModulePageLayout$WeiboWallAdapter adapter;
	final WallItem item;

	ModulePageLayout$WeiboWallAdapter$3(ModulePageLayout$WeiboWallAdapter adapter, WallItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Opens the attachment's photo source in ImageViewDialogActivity under "SourceID";
		// item.weibo.attachment must be non-null when clicked.
		Intent intent4 = new Intent(
				adapter.context,
				ImageViewDialogActivity.class);
		intent4.putExtra("SourceID",
				item.weibo.attachment.photoSource);
		adapter.context.startActivity(intent4);
	}
}
