/*
 * Runs once the player has prepared the media: it swaps the loading view for the time text, sets
 * the title, starts playback and begins progress updates.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.view.View;

import cn.ralrotra.client1798030.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements OnPreparedListener {

	final MediaPlayerActivity activity;

	public MediaPreparedListener(MediaPlayerActivity mediaPlayerActivity) {

		super();
		this.activity = mediaPlayerActivity;
	}

	public final void onPrepared(MediaPlayer player) {

		MediaPlayerActivity.getLoadingView(this.activity).setVisibility(
				View.GONE);
		MediaPlayerActivity.getTimeText(this.activity).setVisibility(
				View.VISIBLE);
		MediaPlayerActivity.getTitleText(this.activity).setText("film");
		player.start();
		// The first progress tick comes one second after start and then every second; each tick
		// only posts work to the activity's handler.
		MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(
				new MediaProgressScheduler(this), 1000, 1000,
				TimeUnit.MILLISECONDS);
	}
}
