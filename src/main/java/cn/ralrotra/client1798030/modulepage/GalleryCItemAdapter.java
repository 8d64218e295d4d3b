/*
 * Feeds WallItem cells to the galleries and channel grids of a module page. The constructor fixes
 * one image size from the screen width, the column count and the display style. getView inflates
 * each cell once at that size, then rebinds the image and title for each position. Images go
 * through the owning ModulePageLayout's downloader together with its graybmp. galleryType decides
 * whether titles are shown.
 */
package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1798030.R;

import java.util.ArrayList;

import unnamed.Logger;
import unnamed.ModuleStyle;
import unnamed.WallItem;

/**
 * mData entries are cast to WallItem in getView, so the list must hold only WallItems.
 */
class GalleryCItemAdapter extends BaseAdapter
{

	public int getCount()
	{
		return mData.size();
	}

	public Object getItem(int position)
	{
		return mData.get(position);
	}

	public long getItemId(int position)
	{
		// Ids are plain positions, so they change whenever mData is reordered.
		return (long)position;
	}

	/**
	 * Every cell uses this size, which is fixed in the constructor.
	 */
	public int getImageWidth()
	{
		return imageWidth;
	}

	public int getImageHeight()
	{
		return imageHeight;
	}

	/**
	 * Sizes and title visibility are fixed only when a cell is first inflated. Recycled cells keep
	 * them, and only content is rebound.
	 */
	public View getView(int position, View convertView, ViewGroup parent)
	{
		String imgUrl = "";
		ViewHolder holder = null;
		WallItem wallItem = (WallItem)mData.get(position);
		if (convertView == null)
		{
			holder = new ViewHolder(this);
			// Inflated without a parent; the image and label params set below give every newly
			// created cell its size.
			convertView = mInflater.inflate(R.layout.module_gallery_item, null);
			holder.image = (ImageView)convertView.findViewById(R.id.icon);
			holder.image.getLayoutParams().width = imageWidth;
			holder.image.getLayoutParams().height = imageHeight;
			holder.text = (TextView)convertView.findViewById(R.id.label);
			// NORMAL, AUTO and NEW show the title at image width unless hideTitle. DOT always
			// hides it, and other types leave it as inflated.
			switch (galleryType)
			{
			case 0:
			case 1:
			case 3:
				if (moduleStyle.hideTitle)
					holder.text.setVisibility(View.GONE);
				else
				{
					holder.text.setVisibility(View.VISIBLE);
					holder.text.getLayoutParams().width = imageWidth;
				}
				break;

			case 2:
				holder.text.setVisibility(View.GONE);
				break;

			default:
				break;
			}
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder)convertView.getTag();
		}
		// Items without their own image fall back to the image of the linked content
		if (wallItem.link.type == 2 && wallItem.link.content != null)
		{
			// An empty imageUrl uses cover.url when a cover exists, else coverUrl. A cover with an
			// empty url does not fall back to coverUrl.
			if (wallItem.imageUrl.equals(""))
			{
				if (wallItem.link.content.cover != null)
				{
					if (!wallItem.link.content.cover.url.equals(""))
						imgUrl = wallItem.link.content.cover.url;
				} else
				if (!wallItem.link.content.coverUrl.equals(""))
					imgUrl = wallItem.link.content.coverUrl;
			} else
			{
				imgUrl = wallItem.imageUrl;
			}
		} else
		{
			imgUrl = wallItem.imageUrl;
		}
			// An empty URL starts no download and clears the image, as inflated; its empty tag also
			// keeps a recycled cell's pending download out. Otherwise the image is requested at
			// imageWidth by imageHeight.
			if (!imgUrl.equals(""))
			{
				String turl = Logger.getImageUrl(context, imgUrl, imageWidth,imageHeight);
				modulePageLayout.imageDownloader.download(context,turl, holder.image, modulePageLayout.graybmp, 0, 0, null, 0);
			}
			else
			{
				holder.image.setTag(imgUrl);
				holder.image.setImageDrawable(null);
			}
		// Titles are rebound for NORMAL, AUTO and NEW. An empty title hides the view for that
		// item.
		if (galleryType <= 1 || galleryType == GALLERYTYPE_NEW)
			if (!moduleStyle.hideTitle)
			{
				// An empty title hides the label, so a recycled cell does not show the previous
				// item's text; other titles are rendered as HTML.
				if (wallItem.title.equals(""))
					holder.text.setVisibility(View.GONE);
				else{
					holder.text.setVisibility(View.VISIBLE);
					holder.text.setText(Html.fromHtml(wallItem.title));
				}
			}
		return convertView;
	}

	/**
	 * The list object the caller passed, not a copy, so later changes to it show up on the next
	 * layout.
	 */
	private ArrayList mData;
	private LayoutInflater mInflater;
	private Context context;
	private int imageWidth;
	private int imageHeight;
	/**
	 * ModulePageLayout passes NORMAL for manual carousels and channel grids, and AUTO or DOT for
	 * the looping carousels.
	 */
	public static final int GALLERYTYPE_NORMAL = 0;
	public static final int GALLERYTYPE_AUTO = 1;
	public static final int GALLERYTYPE_DOT = 2;
	public static final int GALLERYTYPE_NEW = 3;
	private int galleryType;
	private ModuleStyle moduleStyle;
	/**
	 * The owner whose screenWidth, imageDownloader and graybmp this adapter uses.
	 */
	final ModulePageLayout modulePageLayout;

	GalleryCItemAdapter(ModulePageLayout modulepagelayout, Context context, ArrayList mdata,
           int gallerytype, ModuleStyle modulestyle)
	{
		super();
		modulePageLayout = modulepagelayout;
		// These zeros hold only until the style sets the size below; galleryType is stored last.
		imageWidth = 0;
		imageHeight = 0;
		galleryType = 0;
		mData = mdata;
		this.context = context;
		// "layout_inflater" is the name of the system layout inflater service.
		mInflater = (LayoutInflater)context.getSystemService("layout_inflater");
		moduleStyle = modulestyle;
		// Columns split the screen width evenly; zero or negative columns use the full width.
		if (moduleStyle.columns > 0)
			imageWidth = modulePageLayout.screenWidth / moduleStyle.columns;
		else
			imageWidth = modulePageLayout.screenWidth;
		// Height follows displayStyle from the width. At 720 px: 0 and 5 give 720*1000/1618 = 444,
		// 1 gives 720, 2 and unknown 540, 3 360, 4 405, 6 120, 7 240.
		switch (moduleStyle.displayStyle)
		{
		case 0:
		case 5:
			imageHeight = (imageWidth * 1000) / 1618;
			break;
		case 1:
			imageHeight = imageWidth;
			break;

		case 2:
			imageHeight = (imageWidth * 3) / 4;
			break;

		case 3:
			imageHeight = imageWidth / 2;
			break;

		case 4:
			imageHeight = (imageWidth * 9) / 16;
			break;

		case 6:
			imageHeight = imageWidth / 6;
			break;

		case 7:
			imageHeight = imageWidth / 3;
			break;

		default:
			imageHeight = (imageWidth * 3) / 4;
			break;
		}
		galleryType = gallerytype;
	}

	/**
	 * Holds the image and title views of one gallery cell, stored as that cell's tag for reuse.
	 */
	static class ViewHolder
	{

		/**
		 * Kept from construction; getView reads only image and text.
		 */
		final GalleryCItemAdapter adapter;

		ImageView image;
		TextView text;

		ViewHolder(GalleryCItemAdapter gallerycitemadapter)
		{
			adapter = gallerycitemadapter;
		}
	}
}
