/*
 * Builds list rows for a module page from WallItem entries, showing a title, an optional square
 * image, a summary and a date. getView inflates txt_image_item once per new row and keeps its
 * children in a ViewHolder on the view's tag. It styles that row through the shared
 * ModulePageLayout, then binds the item's image, title, summary and date on every call. The row
 * also gets a touch listener for pressed feedback and a click listener that runs the item's
 * action. The layout's colorSchema, imageDownloader and graybmp are read during binding, so they
 * must be set before the list shows rows.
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
import android.widget.TextView;

import cn.ralrotra.client1798030.ContentActivityGroup;
import cn.ralrotra.client1798030.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DensityUtil;
import unnamed.Logger;
import unnamed.ModuleStyle;
import unnamed.WallItem;

/**
 * Adapter for rows with a title, an optional image, a summary and a date. Every entry in mData
 * must be a WallItem, since getView casts it.
 */
class TxtImageCItemAdapter extends BaseAdapter {
	/**
	 * Shared by every row: it supplies setBGColor, the colour scheme for dividers and stripes, the
	 * image downloader and the bitmap handed to each download.
	 */
	final ModulePageLayout layout;
	Context context;
	private LayoutInflater mInflater;
	/**
	 * Kept by reference, not copied, so later changes to the caller's list show up in getCount and
	 * getView.
	 */
	private ArrayList mData;
	/**
	 * Pixel width used both for the square image view and for the image URL, fixed once in the
	 * constructor.
	 */
	private int imageWidth;
	ModuleStyle moduleStyle;

	TxtImageCItemAdapter(ModulePageLayout layout, Context context, ArrayList data,
			ModuleStyle moduleStyle) {
		this.layout = layout;
		this.mData = data;
		this.context = context;
		this.mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.moduleStyle = moduleStyle;
		// The image is square. Size 1 gives 32dp, size 2 gives 64dp, and 3 or any other value
		// gives 96dp.
		switch (moduleStyle.imageSize) {
		case 1:
			imageWidth = DensityUtil.dip2px(this.context, 32.0F);
			break;
		case 2:
			imageWidth = DensityUtil.dip2px(this.context, 64.0F);
			break;
		case 3:
			imageWidth = DensityUtil.dip2px(this.context, 96.0F);
			break;
		default:
			imageWidth = DensityUtil.dip2px(this.context, 96.0F);
			break;
		}
	}

	public int getCount() {
		// Counts whatever mData holds at call time, with no filtering.
		return mData.size();
	}

	public Object getItem(int position) {
		return mData.get(position);
	}

	/**
	 * Ids are plain positions, so they change whenever the list changes.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		final WallItem item = (WallItem) mData.get(position);
		// A ViewHolder keeps references to children views to avoid unneccessary
		// calls
		// to findViewById() on each row.
		if (convertView == null || convertView.getTag() == null) {
			// Styling below runs only when a row is first inflated; recycled rows keep it, but for the
			// stripes of styles 8 and 9, which follow the position.
			convertView = mInflater.inflate(R.layout.txt_image_item, null);
			// Creates a ViewHolder and store references to the children

			holder = new ViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.item_title);
			holder.imgview = (ImageView) convertView.findViewById(R.id.image);
			holder.adddate = (TextView) convertView.findViewById(R.id.date);
			holder.summary = (TextView) convertView.findViewById(R.id.summary);
			// The colour setBGColor returns is reused as the text colour for title, summary and
			// date.
			int color = layout.setBGColor(convertView, moduleStyle.backgroundStyle);
			holder.title.setTextColor(color);
			holder.summary.setTextColor(color);
			holder.adddate.setTextColor(color);
			// Divider style 0 leaves the divider view untouched. Style 1 uses the line colour, and
			// any other value uses the separator colour.
			if (moduleStyle.dividerStyle != 0) {
				holder.view = convertView.findViewById(R.id.divider);
				holder.view.setVisibility(View.VISIBLE);
				if (moduleStyle.dividerStyle == 1) {
					holder.view.setBackgroundColor(layout.colorSchema.lineColor);
				} else {
					holder.view.setBackgroundColor(layout.colorSchema.separatorColor);
				}
			}
			// Tagging the holder is what sends later calls for this view to the else branch, so a
			// view that lost its tag is inflated again rather than reused.
			convertView.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access to the ImageView and
			// the TextView.
			holder = (ViewHolder) convertView.getTag();
		}
		// Styles 8 and 9 replace the setBGColor background with alternating colours by even or odd
		// position, on every bind, fresh or recycled.
		if (moduleStyle.backgroundStyle > 7) {
			if (moduleStyle.backgroundStyle == 8) {
				// Example: with style 8, position 3 gives 3 % 2 = 1 and the odd stripe colour,
				// while position 4 gives the even stripe colour.
				if (position % 2 == 0) {
					convertView.setBackgroundColor(layout.colorSchema.evenStripeColor);
				} else {
					convertView.setBackgroundColor(layout.colorSchema.oddStripeColor);
				}
			} else if (moduleStyle.backgroundStyle == 9) {
				if (position % 2 == 0) {
					convertView.setBackgroundColor(layout.colorSchema.evenRowColor);
				} else {
					convertView.setBackgroundColor(layout.colorSchema.oddRowColor);
				}
			}
		}
		// This child is hidden on every bind, fresh or recycled.
		convertView.findViewById(R.id.bottomborder).setVisibility(View.GONE);
		// imageUrl must not be null; an empty URL hides the image.
		if (!item.imageUrl.equals("")) {
			holder.imgview.setVisibility(View.VISIBLE);
			// The view is sized before the download, and the same width is used to build the image
			// URL.
			holder.imgview.getLayoutParams().width = imageWidth;
			holder.imgview.getLayoutParams().height = imageWidth;
			// A download is requested on every bind, recycled rows included, with a URL built from
			// the item's imageUrl and imageWidth.
			layout.imageDownloader.download(context,
					Logger.getImageUrl(context, item.imageUrl, imageWidth), holder.imgview,
					layout.graybmp, 0, 0, null, 0);
		} else {
			holder.imgview.setVisibility(View.GONE);
		}

		holder.title.setVisibility(View.VISIBLE);
		// Title, summary and date are parsed as HTML, so markup in them is rendered rather than
		// shown as text.
		holder.title.setText(Html.fromHtml(item.title));
		// A null or empty summary hides the summary view and gives the title at least two lines.
		if (item.summary == null || item.summary.equals("")) {
			holder.title.setMinLines(2);
			holder.summary.setVisibility(View.GONE);
		} else {
			// Reset to 0 because a recycled row may still carry the two-line minimum from an item
			// that had no summary.
			holder.title.setMinLines(0);
			holder.summary.setText(Html.fromHtml(item.summary));
			holder.summary.setVisibility(View.VISIBLE);
		}
		if (item.addDate == null || item.addDate.equals("")) {
			// A missing date only hides the date view and, unlike a missing summary, leaves the
			// title's line count alone.
			holder.adddate.setVisibility(View.GONE);
		} else {
			holder.adddate.setText(Html.fromHtml(item.addDate));
			holder.adddate.setVisibility(View.VISIBLE);
		}
		// Without setClickable the click listener below could not be relied on, since the touch
		// listener never consumes events.
		convertView.setClickable(true);
		// Down shows the pressed colour, and any later event except a move restores the style
		// background. Returning false lets the click listener still fire.
		convertView.setOnTouchListener(new View.OnTouchListener() {

			@SuppressWarnings("deprecation")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any action other than down and move restores the row, which covers both up and
				// cancel, so a drag off the row still clears the pressed colour.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundColor(v.getResources().getColor(
							R.color.row_pressed));
				} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
					if (moduleStyle.backgroundStyle != 0) {
						v.setBackgroundColor(v.getResources().getColor(
								R.color.row_normal));
					}
					// Restore order mirrors the first styling: resource colour, then setBGColor,
					// then the stripe overrides.
					layout.setBGColor(v, moduleStyle.backgroundStyle);
					// Example: with style 9 and position 4, the row is set to row_normal, then to
					// setBGColor's colour, then to evenRowColor. Only the last colour stays, as it
					// did when the row was first styled.
					if (moduleStyle.backgroundStyle > 7) {
						if (moduleStyle.backgroundStyle == 8) {
							if (position % 2 == 0) {
								v.setBackgroundColor(layout.colorSchema.evenStripeColor);
							} else {
								v.setBackgroundColor(layout.colorSchema.oddStripeColor);
							}
						} else if (moduleStyle.backgroundStyle == 9) {
							if (position % 2 == 0) {
								v.setBackgroundColor(layout.colorSchema.evenRowColor);
							} else {
								v.setBackgroundColor(layout.colorSchema.oddRowColor);
							}
						}
					}
				}
				return false;
			}

		});
		// A new listener replaces the one from the view's previous item on every bind, so item and
		// position here always match the row as it is now shown.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Rows without actions ignore clicks.
				if (item.actions==null||item.actions.size()<=0) {
					return;
				}
				// The first action flagged isDefault wins; otherwise the first action is used.
				ActionItem actionItem = item.actions.get(0);
				// Example: with actions [A, B, C] where B and C are flagged default, the loop
				// stops at j = 1 and picks B. With none flagged, A stays.
				for (int j = 0; j < item.actions.size(); j++) {
					if (item.actions.get(j).isDefault) {
						actionItem = item.actions.get(j);
						break;
					}
				}
				// With several actions the whole item goes to ContentActivityGroup, so the picked
				// action matters only when there is exactly one. The item must be Serializable or
				// Parcelable to go into the extra.
				if (item.actions.size() > 1) {
					// The whole item is passed as the "mitem" extra, leaving ContentActivityGroup
					// to deal with the full action list.
					Intent it = new Intent(context, ContentActivityGroup.class);
					it.putExtra("mitem", item);
					context.startActivity(it);
				} else if (item.actions.size() == 1) {
					if (actionItem != null) {
						ActionLauncher.startAction(context, actionItem);
					}
				}
			}
		});
		return convertView;
	}

	/**
	 * Caches a row's child views; view stays null unless the module style draws a divider.
	 */
	static class ViewHolder {
		TextView adddate;
		ImageView imgview;
		TextView summary;
		TextView title;
		View view;
		/**
		 * Set once in the constructor; the holder keeps a reference to the adapter that created
		 * it.
		 */
		final TxtImageCItemAdapter adapter;

		ViewHolder(TxtImageCItemAdapter adapter) {
			this.adapter = adapter;
		}
	}
}
