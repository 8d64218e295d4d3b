/*
 * Fills the window with a tap-to-close ImageView on a translucent black background and downloads
 * the picture into it, using a URL that Logger sizes to the screen width.
 */
package cn.ralrotra.client1798030;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import unnamed.ImageDownloader;
import unnamed.Logger;

/** Pop-up of one picture: extra "SourceID" is the raw image reference; a tap closes it. */
public class ImageViewDialogActivity extends Activity implements View.OnClickListener {
	public ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The title removal has to be requested before any content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		imageView = new ImageView(this);
		imageView.setBackgroundColor(0xCC000000);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setOnClickListener(this);
		setContentView(imageView);
		// The screen width in pixels is used both for the URL and as the width given to the
		// downloader.
		int width = getResources().getDisplayMetrics().widthPixels;
		new ImageDownloader().download(this, Logger.getImageUrl(this, getIntent().getStringExtra("SourceID"), width),
				imageView, null, width, 0, null, 0);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
