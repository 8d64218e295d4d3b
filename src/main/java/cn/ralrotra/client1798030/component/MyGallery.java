/*
 * Lets carousel loop threads move a Gallery one item at a time. step always performs the move on
 * the main thread. When called from another thread it blocks until the move has run, so a
 * following getSelectedItemPosition sees the new position.
 */
package cn.ralrotra.client1798030.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A Gallery that can be stepped one item at a time from any thread (the carousel loops). */
public class MyGallery extends Gallery {
	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void scrollToNext() {
		step(KeyEvent.KEYCODE_DPAD_RIGHT);
	}

	public void scrollToPrevious() {
		step(KeyEvent.KEYCODE_DPAD_LEFT);
	}

	/**
	 * Moves the selection one item (if there is one that way, and the gallery is on screen) on the UI
	 * thread. Called from another thread, it waits (at most 2 s) until the step is done, so the
	 * caller reads the new position.
	 */
	private void step(final int key) {
		final CountDownLatch done = new CountDownLatch(1);
		Runnable move = new Runnable() {
			public void run() {
				// Right aims at the next position and left at the previous one; e.g. from 2, right
				// targets 3.
				int target = getSelectedItemPosition() + (key == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : -1);
				// An out-of-range target, a detached gallery or a missing adapter leaves the
				// selection unchanged, but the latch is still released.
				if (isAttachedToWindow() && getAdapter() != null && target >= 0 && target < getAdapter().getCount())
					setSelection(target, true);
				done.countDown();
			}
		};
		// On the main thread the move runs inline, because waiting there would block the very
		// thread that has to run it.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			move.run();
			return;
		}
		new Handler(Looper.getMainLooper()).post(move);
		try {
			// If the step has not run within 2 s, the caller goes on regardless.
			done.await(2, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			// kept, so the carousel loop's next sleep ends the loop
			Thread.currentThread().interrupt();
		}
	}
}
