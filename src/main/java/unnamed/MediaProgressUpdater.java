/*
 * Refreshes the player's time label and seek bar from the current position and duration.
 */
package unnamed;

import cn.ralrotra.client1798030.MediaPlayerActivity;

final class MediaProgressUpdater implements Runnable {

	private MediaProgressScheduler task;

	MediaProgressUpdater(MediaProgressScheduler mediaProgressScheduler) {

		super();
		this.task = mediaProgressScheduler;
	}

	public final void run() {

		// While paused nothing changes, so the label and bar keep their last values.
		if (MediaPlayerActivity.getPlayer(task.preparedListener.activity)
				.isPlaying()) {
			float currentPosition = MediaPlayerActivity.getPlayer(
					task.preparedListener.activity).getCurrentPosition();
			int duration = MediaPlayerActivity.getPlayer(
					task.preparedListener.activity).getDuration();
			MediaPlayerActivity.getTimeText(task.preparedListener.activity)
					.setText(
							(MediaPlayerActivity.formatTime((int) currentPosition) + " / " + MediaPlayerActivity
									.formatTime(duration)));
			// currentPosition is a float, so the division keeps its fraction: 30000 of 120000 ms
			// on a bar with max 100 gives 25.
			MediaPlayerActivity.getSeekBar(task.preparedListener.activity).setProgress(
					(int) (currentPosition
							/ duration * MediaPlayerActivity.getSeekBar(
							task.preparedListener.activity).getMax()));
		}
	}
}
