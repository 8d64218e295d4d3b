/*
 * An ImageView that, when inflated from XML, adjusts its bounds to the drawable's aspect; the
 * code-only constructor leaves that off.
 */
package cn.ralrotra.client1798030.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A module image that keeps its picture's aspect over the full width. */
public class FrameImageView extends ImageView {
	public FrameImageView(Context context) {
		super(context);
	}

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdjustViewBounds(true);
	}
}
