/*
 * Back-button handler for the media player screen; a click finishes the MediaPlayerActivity passed
 * to the constructor.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1798030.MediaPlayerActivity;

public final class MediaBackClickListener implements OnClickListener {

	private MediaPlayerActivity activity;

	public MediaBackClickListener(MediaPlayerActivity mediaPlayerActivity) {

		super();
		this.activity = mediaPlayerActivity;
	}

	public final void onClick(View v) {

		this.activity.finish();
	}
}
