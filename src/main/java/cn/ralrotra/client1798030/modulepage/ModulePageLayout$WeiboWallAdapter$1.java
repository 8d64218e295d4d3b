package cn.ralrotra.client1798030.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1798030.ImageViewDialogActivity;

import unnamed.WallItem;

class ModulePageLayout$WeiboWallAdapter$1 implements View.OnClickListener {
	final ModulePageLayout$WeiboWallAdapter adapter;
	final WallItem item;

	ModulePageLayout$WeiboWallAdapter$1(ModulePageLayout$WeiboWallAdapter adapter, WallItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Opens the retweeted status's image source in ImageViewDialogActivity under "SourceID";
		// status.retweet must be non-null when clicked.
		Intent intent2 = new Intent(
				adapter.context,
				ImageViewDialogActivity.class);
		intent2.putExtra("SourceID",
				item.weibo.status.retweet.imageSource);
		adapter.context.startActivity(intent2);
	}
}
