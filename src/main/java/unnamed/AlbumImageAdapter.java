/*
 * Adapter for the album Gallery. Each cell reuses or creates an ImageView that fills the gallery
 * and asks the activity's image downloader for the picture sized to the screen width, passing
 * activity.graybmp along.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client1798030.AlbumActivity;

/** One full-screen picture per Gallery cell, loaded through the server's image proxy. */
public final class AlbumImageAdapter extends BaseAdapter {
	private final AlbumActivity activity;
	private final Context context;
	private final String[] pictures;

	public AlbumImageAdapter(AlbumActivity albumActivity, Context ctx, String[] pics) {
		activity = albumActivity;
		context = ctx;
		pictures = pics;
	}

	public final int getCount() {
		return pictures.length;
	}

	public final Object getItem(int position) {
		return pictures[position];
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A convertView is reused only when it is already an ImageView.
		ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		view.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The screen width in pixels, e.g. 1080, sizes both the proxied image URL and the
		// download.
		int width = context.getResources().getDisplayMetrics().widthPixels;
		activity.imageDownload.download(context, Logger.getImageUrl(context, pictures[position], width), view,
				activity.graybmp, width, 0, null, 0);
		return view;
	}
}
