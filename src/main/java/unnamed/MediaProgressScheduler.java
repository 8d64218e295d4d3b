/*
 * Scheduled tick that posts a MediaProgressUpdater to the activity's handler, so the time text and
 * seek bar are changed there and not on the scheduler's thread.
 */
package unnamed;

import cn.ralrotra.client1798030.MediaPlayerActivity;

final class MediaProgressScheduler implements Runnable {

	final MediaPreparedListener preparedListener;

	MediaProgressScheduler(MediaPreparedListener mediaPreparedListener) {

		super();
		this.preparedListener = mediaPreparedListener;
	}

	public final void run() {

		MediaPlayerActivity.getHandler(this.preparedListener.activity).post(
				new MediaProgressUpdater(this));
	}
}
