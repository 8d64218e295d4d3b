/*
 * Reads the activity's items, item width, image size and showAddress flag at each bind, so the
 * activity changes these and then calls notifyDataSetChanged. Each card reuses convertView, lays
 * out image and text side by side or stacked, and rebuilds its action buttons.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.CListGridImgTxtActivity;
import cn.ralrotra.client1798030.R;

/** Cards of the image-and-text screen: image, title and one button per action. */
public final class CardListAdapter extends BaseAdapter {
	final CListGridImgTxtActivity activity;

	CardListAdapter(CListGridImgTxtActivity activity) {
		this.activity = activity;
	}

	public final int getCount() {
		return activity.items.size();
	}

	public final Object getItem(int i) {
		return activity.items.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View view, ViewGroup parent) {
		MapContentItem item = activity.items.get(i);
		// The cast assumes every recycled view is a clist_card_item LinearLayout.
		LinearLayout card = (LinearLayout) (view != null ? view : View.inflate(activity, R.layout.clist_card_item, null));
		card.setLayoutParams(new AbsListView.LayoutParams(activity.itemWidth, AbsListView.LayoutParams.WRAP_CONTENT));
		// Example: imageSize 200 with itemWidth 400 lays out horizontally; an imageSize equal to
		// itemWidth stacks vertically.
		card.setOrientation(activity.imageSize < activity.itemWidth ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
		ImageView image = (ImageView) card.findViewById(R.id.clist_card_image);
		// Height is three quarters of the width with integer division, e.g. 150 gives 112.
		image.setLayoutParams(new LinearLayout.LayoutParams(activity.imageSize, activity.imageSize * 3 / 4));
		activity.imageDownload.download(activity, Logger.getImageUrl(activity, item.imageUrl, activity.imageSize),
				image, activity.graybmp, 0, 0, null, 0);
		// With showAddress on, item.data.location must be non-null; an empty address leaves only
		// the title.
		String address = activity.showAddress ? item.data.location.address : "";
		((TextView) card.findViewById(R.id.clist_card_title)).setText(address.length() > 0 ? item.title + "\n" + address : item.title);
		LinearLayout buttons = (LinearLayout) card.findViewById(R.id.clist_card_actions);
		// Recycled cards still hold their previous item's buttons, so they are cleared before
		// adding.
		buttons.removeAllViews();
		for (ActionItem action : item.actions) {
			Button b = new Button(activity);
			b.setText(action.title);
			// Non-focusable buttons keep the grid's item clicks reaching the card.
			b.setFocusable(false);
			// GridActionContext carries the card's position along with the activity.
			b.setOnClickListener(new GridActionClickListener(new GridActionContext(activity, i), action));
			buttons.addView(b);
		}
		return card;
	}
}
