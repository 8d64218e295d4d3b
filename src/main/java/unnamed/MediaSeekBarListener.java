/*
 * Seeks the media player when the user drags the seek bar; starting and stopping a drag need no
 * action.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client1798030.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private MediaPlayerActivity activity;

	public MediaSeekBarListener(MediaPlayerActivity mediaPlayerActivity) {

		super();
		this.activity = mediaPlayerActivity;
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {

	}

	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		if (fromUser) {
			// Progress set from code has fromUser false and is ignored. A user value becomes a
			// share of the bar's range and then milliseconds: progress 50 of max 100 on a 200000
			// ms track seeks to 100000.
			double onePercent = 1.0 * progress / seekBar.getMax();
			MediaPlayerActivity.getPlayer(this.activity).seekTo(
					(int) (onePercent * MediaPlayerActivity.getPlayer(this.activity)
							.getDuration()));
			seekBar.setProgress(progress);
		}
	}
}
