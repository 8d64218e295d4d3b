/*
 * Builds the album screen. It inflates the album layout, stores the InnerMode flag and the piclist
 * array from the intent on the activity, and finds the gallery and the page label. In inner mode,
 * gallery touches hide the shared group menu; otherwise the activity's own title bar, back and
 * menu buttons and gallery touch handler are wired. The label then starts at the first page, and
 * the gallery gets an image adapter over the pictures and a selection listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.AlbumActivity;
import cn.ralrotra.client1798030.ContentActivityGroup;
import cn.ralrotra.client1798030.R;

public final class AlbumLayout extends RelativeLayout {
	final AlbumActivity albumActivity;

	public AlbumLayout(final AlbumActivity activity, final Context context) {
		super(context);
		albumActivity = activity;

		inflate(context, R.layout.album, this);
		AlbumActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra(
				"InnerMode", false));
		AlbumActivity.setPictures(activity, activity.getIntent().getStringArrayExtra("piclist"));

		AlbumActivity.setGallery(activity, (Gallery) findViewById(R.id.Gallery01));
		AlbumActivity.setPageLabel(activity, (TextView) findViewById(R.id.ImageSwitcher01));
		if (AlbumActivity.isInnerMode(activity)) {
			AlbumActivity.getGallery(activity).setOnTouchListener(new AlbumTouchListener(this, activity));
			ContentActivityGroup.menuBar.setlistAdapter(activity, null);
		} else {
			activity.initView();
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_home_arrow));
			activity.btn_left.setOnClickListener(new AlbumBackListener(this, activity));
			activity.btn_menu.setOnClickListener(new AlbumMenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new AlbumTitleBarTouchListener(this, activity));
			AlbumActivity.getGallery(activity).setOnTouchListener(new AlbumGalleryTouchListener(this, activity));
			activity.menuBar.setlistAdapter(activity, null);
		}
		// The intent must carry piclist, because its length is read here. Since "1" is a String,
		// '/' is appended as a character rather than added as a number, so five pictures show
		// "1/5".
		AlbumActivity.getPageLabel(activity).setText(
				"1" + '/' + AlbumActivity.getPictures(activity).length);
		AlbumActivity.setImageAdapter(activity, new AlbumImageAdapter(activity, activity, AlbumActivity.getPictures(activity)));
		AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getImageAdapter(activity));
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(
				new AlbumItemSelectedListener(this, activity));
	}
}
