/*
 * Play/pause button handler for the media player: it checks whether the player is running and
 * switches both the playback state and the button image.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1798030.MediaPlayerActivity;
import cn.ralrotra.client1798030.R;

public final class MediaPlayPauseClickListener implements OnClickListener {

	private MediaPlayerActivity activity;

	public MediaPlayPauseClickListener(MediaPlayerActivity mediaPlayerActivity) {

		super();
		this.activity = mediaPlayerActivity;
	}

	public final void onClick(View v) {

		// The button shows the action the next click will take: media_play while paused,
		// media_pause while playing.
		if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(
					R.drawable.media_play);
			MediaPlayerActivity.getPlayer(this.activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(
					R.drawable.media_pause);
			MediaPlayerActivity.getPlayer(this.activity).start();
		}
	}
}
