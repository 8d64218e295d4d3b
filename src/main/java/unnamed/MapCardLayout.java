/*
 * Root view of the map card screen. It inflates the card layout and sets up the activity's title
 * bar with a back arrow and a menu button. Touches on the title bar or the card hide the menu. It
 * then hands the card's image, text and phone views to the activity and finally asks the activity
 * to load the card.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.MapCardActivity;
import cn.ralrotra.client1798030.R;

public final class MapCardLayout extends LinearLayout {

	final MapCardActivity activity;

	public MapCardLayout(MapCardActivity mapCardActivity, Context context) {

		super(context);
		this.activity = mapCardActivity;
		inflate(context, R.layout.map_card, this);

		// initView runs before the title-bar fields below are used.
		activity.initView();
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(getResources().getDrawable(
				R.drawable.ic_home_arrow));
		activity.btn_left.setOnClickListener(new MapCardBackClickListener(this,
				activity));
		activity.btn_menu.setOnClickListener(new MapCardMenuClickListener(this,
				activity));
		activity.titlebar.setOnTouchListener(new MapCardTitleTouchListener(this,
				activity));
		setOnTouchListener(new MapCardTouchListener(this,
				activity));
		// The views are handed over before loadCard because MapCardUpdateTask later fills them
		// through the activity's getters.
		MapCardActivity.setImageView(activity, (ImageView) findViewById(R.id.img));
		MapCardActivity.setNameView(activity, (TextView) findViewById(R.id.item_title));
		MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.textView2));
		MapCardActivity.setDescriptionView(activity, (TextView) findViewById(R.id.map_card_description));
		MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.desctext));
		MapCardActivity.setPhoneLayout(activity,
				(RelativeLayout) findViewById(R.id.telLayout));
		MapCardActivity.loadCard(activity);
	}
}
