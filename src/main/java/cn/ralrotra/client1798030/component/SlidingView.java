/*
 * Wraps content and picks up a mostly horizontal rightward drag. onInterceptTouchEvent decides
 * when to take over the gesture. onTouchEvent then shifts the content with the finger and fires
 * onSlideRight on a long enough release. setTouchable switches the gesture off.
 */
package cn.ralrotra.client1798030.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Holds a screen's content. While touchable it takes rightward swipes: the content follows the
 * finger and, released past a quarter of the width, runs onSlideRight (reveal the side panel).
 */
public class SlidingView extends FrameLayout {
	public Runnable onSlideRight;
	private boolean touchable = true;
	private float downX, downY;
	private boolean dragging;

	public SlidingView(Context context) {
		super(context);
	}

	public SlidingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			// A drag starts only past 24 px to the right, and at least twice as far sideways as
			// vertically; e.g. dx 30 with dy 10 qualifies.
			if (touchable && dx > 24 && dx > 2 * Math.abs(ev.getY() - downY))
				dragging = true;
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging)
			return ev.getAction() == MotionEvent.ACTION_DOWN && touchable;
		float dx = Math.max(0, ev.getX() - downX);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// A negative scroll moves the content right by dx; leftward movement is clamped to 0.
			scrollTo((int) -dx, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The content snaps back before the callback runs, on both release and cancel.
			scrollTo(0, 0);
			dragging = false;
			if (ev.getAction() == MotionEvent.ACTION_UP && dx > getWidth() / 4f && onSlideRight != null)
				onSlideRight.run();
			break;
		}
		return true;
	}
}
