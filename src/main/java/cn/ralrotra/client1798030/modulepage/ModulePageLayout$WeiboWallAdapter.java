package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client1798030.R;

import unnamed.DensityUtil;
import unnamed.ModuleStyle;
import unnamed.WallItem;

/**
 * Rows of the weibo wall: weibo posts, forum posts, taobao goods and plain items. No anonymous
 * classes: ModulePageLayout$WeiboWallAdapter$1..$5 are the given listeners.
 */
class ModulePageLayout$WeiboWallAdapter extends BaseAdapter {
	static final int WEIBO = 0, FORUM = 1, TAOBAO = 2, DEFAULT = 3;
	final ModulePageLayout layout;
	Context context;
	ModuleStyle moduleStyle;
	private final ArrayList<WallItem> mData;
	private final LayoutInflater mInflater;
	private final int avatarWidth, pictureWidth;

	ModulePageLayout$WeiboWallAdapter(ModulePageLayout layout, Context context, ArrayList<WallItem> data,
			ModuleStyle moduleStyle) {
		this.layout = layout;
		this.context = context;
		this.mData = data;
		this.moduleStyle = moduleStyle;
		mInflater = LayoutInflater.from(context);
		avatarWidth = DensityUtil.dip2px(context, 40f);
		pictureWidth = DensityUtil.dip2px(context, 80f);
	}

	public int getCount() {
		return mData.size();
	}

	public Object getItem(int position) {
		return mData.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		WallItem item = mData.get(position);
		switch (item.itemType) {
		case WallItem.TYPE_WEIBO:
			return item.weibo != null && item.weibo.status != null ? WEIBO : DEFAULT;
		case WallItem.TYPE_FORUM:
			return FORUM;
		case WallItem.TYPE_TAOBAO:
			return TAOBAO;
		default:
			return DEFAULT;
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		WallItem item = mData.get(position);
		int type = getItemViewType(position);
		if (convertView == null)
			convertView = inflate(type);
		int color = layout.setBGColor(convertView, moduleStyle.backgroundStyle);
		stripe(convertView, position);
		Object tag = convertView.getTag();
		if (type == WEIBO) {
			ModulePageLayout$WeiboWallAdapter$weiboViewHolder h = (ModulePageLayout$WeiboWallAdapter$weiboViewHolder) tag;
			WallItem.Status s = item.weibo.status;
			text(h.Name, s.name, color);
			text(h.Content, s.text, color);
			text(h.CreateTime, s.createTime, color);
			text(h.ForwardNumber, context.getString(R.string.module_wall_forwards, s.forwardCount), color);
			text(h.CommentNumber, context.getString(R.string.module_wall_comments, s.commentCount), color);
			image(h.Avatar, s.avatar, avatarWidth, null);
			image(h.Picture, s.pictureSource, pictureWidth, new ModulePageLayout$WeiboWallAdapter$2(this, item));
			if (s.retweet != null) {
				h.reTweetlayout.setVisibility(View.VISIBLE);
				text(h.reTweetName, s.retweet.name, color);
				text(h.reTweetContent, s.retweet.text, color);
				image(h.reTweetPicture, s.retweet.imageSource, pictureWidth,
						new ModulePageLayout$WeiboWallAdapter$1(this, item));
			} else {
				h.reTweetlayout.setVisibility(View.GONE);
			}
		} else if (type == FORUM) {
			ModulePageLayout$WeiboWallAdapter$forumViewHolder h = (ModulePageLayout$WeiboWallAdapter$forumViewHolder) tag;
			text(h.title, item.title, color);
			text(h.content, item.summary, color);
			text(h.date, item.addDate, color);
			if (item.weibo != null && item.weibo.attachment != null)
				image(h.image, item.weibo.attachment.photoSource, pictureWidth,
						new ModulePageLayout$WeiboWallAdapter$3(this, item));
			else
				image(h.image, item.imageUrl, pictureWidth, null);
		} else if (type == TAOBAO) {
			ModulePageLayout$WeiboWallAdapter$taobaoViewHolder h = (ModulePageLayout$WeiboWallAdapter$taobaoViewHolder) tag;
			text(h.title, item.title, color);
			text(h.summary, item.summary, color);
			image(h.image, item.imageUrl, pictureWidth, null);
		} else {
			ModulePageLayout$WeiboWallAdapter$defaultViewHolder h = (ModulePageLayout$WeiboWallAdapter$defaultViewHolder) tag;
			text(h.title, item.title, color);
			image(h.image, item.imageUrl, pictureWidth, null);
		}
		convertView.setOnTouchListener(new ModulePageLayout$WeiboWallAdapter$4(this, position));
		convertView.setOnClickListener(new ModulePageLayout$WeiboWallAdapter$5(this, item));
		return convertView;
	}

	/** Styles 8 and 9 stripe the rows by position, on every bind. */
	void stripe(View v, int position) {
		if (moduleStyle.backgroundStyle == 8)
			v.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.evenStripeColor
					: layout.colorSchema.oddStripeColor);
		else if (moduleStyle.backgroundStyle == 9)
			v.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.evenRowColor
					: layout.colorSchema.oddRowColor);
	}

	private View inflate(int type) {
		View v;
		if (type == WEIBO) {
			v = mInflater.inflate(R.layout.module_wall_weibo, null);
			ModulePageLayout$WeiboWallAdapter$weiboViewHolder h = new ModulePageLayout$WeiboWallAdapter$weiboViewHolder(this);
			h.Avatar = (ImageView) v.findViewById(R.id.wall_avatar);
			h.Name = (TextView) v.findViewById(R.id.wall_name);
			h.CreateTime = (TextView) v.findViewById(R.id.wall_time);
			h.Content = (TextView) v.findViewById(R.id.wall_content);
			h.Picture = (ImageView) v.findViewById(R.id.wall_picture);
			h.reTweetlayout = (RelativeLayout) v.findViewById(R.id.wall_retweet);
			h.reTweetName = (TextView) v.findViewById(R.id.wall_retweet_name);
			h.reTweetContent = (TextView) v.findViewById(R.id.wall_retweet_content);
			h.reTweetPicture = (ImageView) v.findViewById(R.id.wall_retweet_picture);
			h.ForwardNumber = (TextView) v.findViewById(R.id.wall_forward);
			h.CommentNumber = (TextView) v.findViewById(R.id.wall_comment);
			v.setTag(h);
		} else if (type == FORUM) {
			v = mInflater.inflate(R.layout.module_wall_forum, null);
			ModulePageLayout$WeiboWallAdapter$forumViewHolder h = new ModulePageLayout$WeiboWallAdapter$forumViewHolder(this);
			h.title = (TextView) v.findViewById(R.id.wall_title);
			h.content = (TextView) v.findViewById(R.id.wall_content);
			h.date = (TextView) v.findViewById(R.id.wall_time);
			h.image = (ImageView) v.findViewById(R.id.wall_picture);
			v.setTag(h);
		} else if (type == TAOBAO) {
			v = mInflater.inflate(R.layout.module_wall_taobao, null);
			ModulePageLayout$WeiboWallAdapter$taobaoViewHolder h = new ModulePageLayout$WeiboWallAdapter$taobaoViewHolder(this);
			h.title = (TextView) v.findViewById(R.id.wall_title);
			h.summary = (TextView) v.findViewById(R.id.wall_content);
			h.image = (ImageView) v.findViewById(R.id.wall_picture);
			v.setTag(h);
		} else {
			v = mInflater.inflate(R.layout.module_wall_default, null);
			ModulePageLayout$WeiboWallAdapter$defaultViewHolder h = new ModulePageLayout$WeiboWallAdapter$defaultViewHolder(this);
			h.title = (TextView) v.findViewById(R.id.wall_title);
			h.image = (ImageView) v.findViewById(R.id.wall_picture);
			v.setTag(h);
		}
		return v;
	}

	private static void text(TextView t, String s, int color) {
		if (s == null || s.length() == 0) {
			t.setVisibility(View.GONE);
			return;
		}
		t.setVisibility(View.VISIBLE);
		t.setText(Html.fromHtml(s));
		t.setTextColor(color);
	}

	private void image(ImageView v, String url, int w, View.OnClickListener click) {
		if (url == null || url.length() == 0) {
			v.setVisibility(View.GONE);
			return;
		}
		v.setVisibility(View.VISIBLE);
		layout.download(url, v, w, 0);
		v.setOnClickListener(click);
		v.setClickable(click != null);
	}
}
