/*
 * Feeds a list of wall items into a ListView, choosing one of four row layouts per item.
 * getItemViewType picks the layout, inflate builds a row and its view holder once, and getView
 * rebinds a recycled row. Each bind sets the background through the page layout, stripes it by
 * position, fills text and images, then attaches fresh touch and click listeners. Row taps go to
 * the item's actions, and picture taps open ImageViewDialogActivity with that picture's source.
 * The listeners read the adapter's context, moduleStyle and layout when they fire, so changes to
 * those show on the next bind or touch.
 */
package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.ContentActivityGroup;
import cn.ralrotra.client1798030.ImageViewDialogActivity;
import cn.ralrotra.client1798030.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DensityUtil;
import unnamed.ModuleStyle;
import unnamed.WallItem;

/**
 * Rows of the weibo wall: weibo posts, forum posts, taobao goods and plain items.
 */
class WeiboWallAdapter extends BaseAdapter {
	/**
	 * View-type ids returned by getItemViewType. They must stay within 0..getViewTypeCount()-1,
	 * because the list keeps one recycle pool per id and getView casts the row's tag by it.
	 */
	static final int WEIBO = 0, FORUM = 1, TAOBAO = 2, DEFAULT = 3;
	/**
	 * Page layout that supplies setBGColor, download and colorSchema; the listeners reach it
	 * through the adapter.
	 */
	final ModulePageLayout layout;
	/**
	 * context and moduleStyle are read by the listeners when they fire, so a new moduleStyle takes
	 * effect on the next bind or touch.
	 */
	Context context;
	ModuleStyle moduleStyle;
	/**
	 * Backing list, kept by reference: changes to it show only after the owner calls
	 * notifyDataSetChanged.
	 */
	private final ArrayList<WallItem> mData;
	private final LayoutInflater mInflater;
	/**
	 * Pixel sizes for 40dp avatars and 80dp pictures, computed once from the context and passed to
	 * layout.download.
	 */
	private final int avatarWidth, pictureWidth;

	WeiboWallAdapter(ModulePageLayout layout, Context context, ArrayList<WallItem> data,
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
		// The position serves as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover the four ids above; adding a fifth row type needs this raised.
		return 4;
	}

	@Override
	public int getItemViewType(int position) {
		WallItem item = mData.get(position);
		switch (item.itemType) {
		case WallItem.TYPE_WEIBO:
			// A weibo item lacking weibo or its status falls back to DEFAULT, so the WEIBO branch
			// of getView can read item.weibo.status without a check. For example, TYPE_WEIBO with
			// weibo null shows only title and imageUrl.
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
		// Only a new row is inflated. A recycled convertView already has this type's layout and
		// holder, because the list recycles rows per view type.
		if (convertView == null)
			convertView = inflate(type);
		// setBGColor returns the text colour used for every field below. stripe runs after it, so
		// for styles 8 and 9 the stripe is the last background set in this bind.
		int color = layout.setBGColor(convertView, moduleStyle.backgroundStyle);
		stripe(convertView, position);
		Object tag = convertView.getTag();
		if (type == WEIBO) {
			weiboViewHolder h = (weiboViewHolder) tag;
			WallItem.Status s = item.weibo.status;
			// Every field is set on every bind, shown or hidden, so nothing from a recycled row's
			// previous item stays visible.
			text(h.Name, s.name, color);
			text(h.Content, s.text, color);
			text(h.CreateTime, s.createTime, color);
			// The counts are formatted into string resources, so their wording and placement come
			// from the resource text.
			text(h.ForwardNumber, context.getString(R.string.module_wall_forwards, s.forwardCount), color);
			text(h.CommentNumber, context.getString(R.string.module_wall_comments, s.commentCount), color);
			image(h.Avatar, s.avatar, avatarWidth, null);
			image(h.Picture, s.pictureSource, pictureWidth, new PictureClickListener(this, item));
			// Without a retweet, the whole block is hidden rather than each field, so its stale
			// contents remain but are not shown.
			if (s.retweet != null) {
				h.reTweetlayout.setVisibility(View.VISIBLE);
				text(h.reTweetName, s.retweet.name, color);
				text(h.reTweetContent, s.retweet.text, color);
				image(h.reTweetPicture, s.retweet.imageSource, pictureWidth,
						new RetweetImageClickListener(this, item));
			} else {
				h.reTweetlayout.setVisibility(View.GONE);
			}
		} else if (type == FORUM) {
			forumViewHolder h = (forumViewHolder) tag;
			text(h.title, item.title, color);
			text(h.content, item.summary, color);
			text(h.date, item.addDate, color);
			// Forum rows prefer the attachment photo, which opens full-screen on tap. Otherwise
			// imageUrl is shown with no tap action.
			if (item.weibo != null && item.weibo.attachment != null)
				image(h.image, item.weibo.attachment.photoSource, pictureWidth,
						new AttachmentClickListener(this, item));
			else
				image(h.image, item.imageUrl, pictureWidth, null);
		} else if (type == TAOBAO) {
			taobaoViewHolder h = (taobaoViewHolder) tag;
			text(h.title, item.title, color);
			text(h.summary, item.summary, color);
			image(h.image, item.imageUrl, pictureWidth, null);
		} else {
			defaultViewHolder h = (defaultViewHolder) tag;
			text(h.title, item.title, color);
			image(h.image, item.imageUrl, pictureWidth, null);
		}
		// New listeners are made on every bind because the row may be recycled for another
		// position and item. The touch listener needs the position for stripe parity.
		convertView.setOnTouchListener(new RowTouchListener(this, position));
		convertView.setOnClickListener(new RowClickListener(this, item));
		return convertView;
	}

	/** Styles 8 and 9 stripe the rows by position, on every bind. */
	void stripe(View v, int position) {
		// Other styles keep whatever setBGColor set. Example: with style 8, position 3 gets
		// oddStripeColor and position 4 gets evenStripeColor.
		if (moduleStyle.backgroundStyle == 8)
			v.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.evenStripeColor
					: layout.colorSchema.oddStripeColor);
		else if (moduleStyle.backgroundStyle == 9)
			v.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.evenRowColor
					: layout.colorSchema.oddRowColor);
	}

	/**
	 * Inflates the layout for a view type with no parent and stores a holder of its child views as
	 * the tag. getView casts that tag by the same type, so each layout must pair with its holder
	 * class.
	 */
	private View inflate(int type) {
		View v;
		if (type == WEIBO) {
			v = mInflater.inflate(R.layout.module_wall_weibo, null);
			weiboViewHolder h = new weiboViewHolder(this);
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
			forumViewHolder h = new forumViewHolder(this);
			h.title = (TextView) v.findViewById(R.id.wall_title);
			h.content = (TextView) v.findViewById(R.id.wall_content);
			h.date = (TextView) v.findViewById(R.id.wall_time);
			h.image = (ImageView) v.findViewById(R.id.wall_picture);
			v.setTag(h);
		} else if (type == TAOBAO) {
			v = mInflater.inflate(R.layout.module_wall_taobao, null);
			taobaoViewHolder h = new taobaoViewHolder(this);
			h.title = (TextView) v.findViewById(R.id.wall_title);
			h.summary = (TextView) v.findViewById(R.id.wall_content);
			h.image = (ImageView) v.findViewById(R.id.wall_picture);
			v.setTag(h);
		} else {
			v = mInflater.inflate(R.layout.module_wall_default, null);
			defaultViewHolder h = new defaultViewHolder(this);
			h.title = (TextView) v.findViewById(R.id.wall_title);
			h.image = (ImageView) v.findViewById(R.id.wall_picture);
			v.setTag(h);
		}
		return v;
	}

	private static void text(TextView t, String s, int color) {
		// Null or empty text hides the view. Any other value is parsed as HTML, so tags such as
		// <b> render and entities are decoded.
		if (s == null || s.length() == 0) {
			t.setVisibility(View.GONE);
			return;
		}
		// Visibility is set back explicitly, because a recycled view may have been hidden for an
		// earlier item.
		t.setVisibility(View.VISIBLE);
		t.setText(Html.fromHtml(s));
		t.setTextColor(color);
	}

	private void image(ImageView v, String url, int w, View.OnClickListener click) {
		// A missing URL hides the image, so a listener left from an earlier bind cannot be
		// reached.
		if (url == null || url.length() == 0) {
			v.setVisibility(View.GONE);
			return;
		}
		v.setVisibility(View.VISIBLE);
		layout.download(url, v, w, 0);
		v.setOnClickListener(click);
		// Passing a null listener does not clear clickable on Android. Setting it from click stops
		// a recycled image that once had a listener from swallowing taps meant for the row.
		v.setClickable(click != null);
	}

	static class RetweetImageClickListener implements View.OnClickListener {
		/**
		 * The adapter is held for its context, from which the viewer activity is started; the
		 * other picture listeners below do the same.
		 */
		final WeiboWallAdapter adapter;
		final WallItem item;

		RetweetImageClickListener(WeiboWallAdapter adapter, WallItem item) {
			this.adapter = adapter;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			// Opens the retweeted status's image source in ImageViewDialogActivity under "SourceID";
			// status.retweet must be non-null when clicked.
			Intent intent = new Intent(
					adapter.context,
					ImageViewDialogActivity.class);
			intent.putExtra("SourceID",
					item.weibo.status.retweet.imageSource);
			adapter.context.startActivity(intent);
		}
	}

	static class PictureClickListener implements View.OnClickListener {
		final WeiboWallAdapter adapter;
		final WallItem item;

		PictureClickListener(WeiboWallAdapter adapter, WallItem item) {
			this.adapter = adapter;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			// Opens the status's own picture source in ImageViewDialogActivity under "SourceID";
			// item.weibo.status must be non-null when clicked.
			Intent intent = new Intent(
					adapter.context,
					ImageViewDialogActivity.class);
			intent.putExtra("SourceID",
					item.weibo.status.pictureSource);
			adapter.context.startActivity(intent);
		}
	}

	static class AttachmentClickListener implements View.OnClickListener {
		final WeiboWallAdapter adapter;
		final WallItem item;

		AttachmentClickListener(WeiboWallAdapter adapter, WallItem item) {
			this.adapter = adapter;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			// Opens the attachment's photo source in ImageViewDialogActivity under "SourceID";
			// item.weibo.attachment must be non-null when clicked.
			Intent intent = new Intent(
					adapter.context,
					ImageViewDialogActivity.class);
			intent.putExtra("SourceID",
					item.weibo.attachment.photoSource);
			adapter.context.startActivity(intent);
		}
	}

	/**
	 * Row touch feedback. position is captured at bind time, so stripe parity follows the position the
	 * row was bound for.
	 */
	static class RowTouchListener implements View.OnTouchListener {
		final WeiboWallAdapter adapter;
		/**
		 * The bind-time position; a recycled row gets a new listener that carries its new
		 * position.
		 */
		final int position;

		RowTouchListener(WeiboWallAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		@SuppressWarnings("deprecation")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Down shows the pressed colour, and up, cancel or any other non-move event restores the
			// style background. Returning false lets the click still fire.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundColor(v.getResources().getColor(
						R.color.row_pressed));
			} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
				// Non-zero styles are first set to row_normal and then passed to setBGColor; style
				// 0 goes straight to setBGColor.
				if (adapter.moduleStyle.backgroundStyle != 0) {
					v.setBackgroundColor(v.getResources().getColor(
							R.color.row_normal));
				}
				adapter.layout.setBGColor(v,
						adapter.moduleStyle.backgroundStyle);
				// Styles 8 and 9 end with the alternating colour for even or odd position.
				if (adapter.moduleStyle.backgroundStyle > 7) {
					// This repeats stripe(). The two must change together, so that a released row
					// matches the colour it was bound with.
					if (adapter.moduleStyle.backgroundStyle == 8) {
						if (position % 2 == 0) {
							v.setBackgroundColor(adapter.layout.colorSchema.evenStripeColor);
						} else {
							v.setBackgroundColor(adapter.layout.colorSchema.oddStripeColor);
						}
					} else if (adapter.moduleStyle.backgroundStyle == 9) {
						if (position % 2 == 0) {
							v.setBackgroundColor(adapter.layout.colorSchema.evenRowColor);
						} else {
							v.setBackgroundColor(adapter.layout.colorSchema.oddRowColor);
						}
					}
				}
			}
			return false;
		}

	}

	/**
	 * Row click handler. It does nothing without actions. Several actions open ContentActivityGroup
	 * with the item, which must be Serializable or Parcelable.
	 */
	static class RowClickListener implements View.OnClickListener{
		final WeiboWallAdapter adapter;
		final WallItem item;

		RowClickListener(WeiboWallAdapter adapter, WallItem item) {
			this.adapter = adapter;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			if (item.actions==null||item.actions.size()<=0) {
				return;
			}
			// The first action flagged isDefault is chosen, else the first action; it is launched only
			// when it is the sole action.
			ActionItem actionItem = item.actions.get(0);
			for (int j = 0; j < item.actions.size(); j++) {
				if (item.actions.get(j).isDefault) {
					actionItem = item.actions.get(j);
					break;
				}
			}
			// Example: with three actions, ContentActivityGroup opens under "mitem" whatever the
			// default is; with one action, ActionLauncher starts it directly.
			if (item.actions.size() > 1) {
				Intent it = new Intent(
						adapter.context,
						ContentActivityGroup.class);
				it.putExtra("mitem", item);
				adapter.context.startActivity(it);
			} else if (item.actions.size() == 1) {
				// actionItem is null only if the action list holds a null element.
				if (actionItem != null) {
					ActionLauncher.startAction(
							adapter.context, actionItem);
				}
			}
		}

	}

	/**
	 * Caches title and image views of this row type so binding skips repeated findViewById calls.
	 */
	static class defaultViewHolder {
		 TextView title;
		 ImageView image;
		 final WeiboWallAdapter adapter;

		 defaultViewHolder(WeiboWallAdapter adapter) {
			 this.adapter = adapter;
		 }
	}

	/**
	 * Caches date, image, title and content views of this row type to avoid repeated lookups.
	 */
	static class forumViewHolder {
		TextView date;
		ImageView image;
		TextView title;
		TextView content;
		final WeiboWallAdapter adapter;

		forumViewHolder(WeiboWallAdapter adapter) {
			this.adapter = adapter;
		}
	}

	/**
	 * Caches image, summary and title views of this row type to avoid repeated lookups.
	 */
	static class taobaoViewHolder {
		ImageView image;
		TextView summary;
		TextView title;
		final WeiboWallAdapter adapter;

		taobaoViewHolder(WeiboWallAdapter adapter) {
			this.adapter = adapter;
		}
	}

	/**
	 * Caches this row type's views: author, time, content, counts, own picture, and the retweet layout
	 * with its name, content and picture.
	 */
	static class weiboViewHolder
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
		final WeiboWallAdapter adapter;

		weiboViewHolder(WeiboWallAdapter adapter)
		{
			this.adapter = adapter;
		}
	}
}
