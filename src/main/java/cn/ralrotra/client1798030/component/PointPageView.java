/*
 * Draws count dots centred in the view and highlights the one at index. Each setter stores its
 * value and requests a redraw.
 */
package cn.ralrotra.client1798030.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots, the current page's dot highlighted. */
public class PointPageView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int count, index;

	public PointPageView(Context context) {
		super(context);
	}

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		this.count = count;
		invalidate();
	}

	public void setPageIndex(int index) {
		this.index = index;
		invalidate();
	}

	public int getPageIndex() {
		return index;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is a quarter of the height and dots sit four radii apart; at height 20 this
		// gives r 5 and step 20.
		float r = getHeight() / 4f, step = r * 4;
		// The row is centred: with width 200 and 3 dots, the first centre is at (200 - 40) / 2 =
		// 80.
		float x = (getWidth() - step * (count - 1)) / 2f;
		for (int i = 0; i < count; i++) {
			// The current dot is opaque white and the others are half-transparent white.
			paint.setColor(i == index ? 0xFFFFFFFF : 0x88FFFFFF);
			canvas.drawCircle(x + i * step, getHeight() / 2f, r, paint);
		}
	}
}
