/*
 * A grid cell image. When square is set, it measures its height with the width spec, so the cell
 * is as tall as it is wide.
 */
package cn.ralrotra.client1798030.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A grid cell image; square (height = width) when asked. */
public class MyGridImageView extends ImageView {
	private boolean square;

	public MyGridImageView(Context context, boolean square) {
		super(context);
		this.square = square;
		setScaleType(ScaleType.CENTER_CROP);
	}

	public MyGridImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Reusing the width spec makes a 240 px wide cell 240 px tall; the XML constructor leaves
		// square false.
		super.onMeasure(widthMeasureSpec, square ? widthMeasureSpec : heightMeasureSpec);
	}
}
