package cn.ralrotra.client1798030.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1798030.ImageViewDialogActivity;

import unnamed.WallItem;

class ModulePageLayout$WeiboWallAdapter$2 implements View.OnClickListener {
	final ModulePageLayout$WeiboWallAdapter adapter;
	final WallItem item;

	ModulePageLayout$WeiboWallAdapter$2(ModulePageLayout$WeiboWallAdapter adapter, WallItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Opens the status's own picture source in ImageViewDialogActivity under "SourceID";
		// item.weibo.status must be non-null when clicked.
		Intent intent3 = new Intent(
				adapter.context,
				ImageViewDialogActivity.class);
		intent3.putExtra("SourceID",
				item.weibo.status.pictureSource);
		adapter.context.startActivity(intent3);
	}
}
