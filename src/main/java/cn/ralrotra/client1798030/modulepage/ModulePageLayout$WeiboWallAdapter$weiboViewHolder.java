package cn.ralrotra.client1798030.modulepage;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches this row type's views: author, time, content, counts, own picture, and the retweet layout
 * with its name, content and picture.
 */
class ModulePageLayout$WeiboWallAdapter$weiboViewHolder
{
	RelativeLayout reTweetlayout;
	TextView ForwardNumber;
	TextView CommentNumber;
	ImageView Avatar;
	TextView CreateTime;
	TextView Name;
	TextView Content;
	TextView reTweetContent;
	TextView reTweetName;
	ImageView reTweetPicture;
	ImageView Picture;
	final ModulePageLayout$WeiboWallAdapter adapter;

	ModulePageLayout$WeiboWallAdapter$weiboViewHolder(ModulePageLayout$WeiboWallAdapter adapter)
	{
		this.adapter = adapter;
	}
}
