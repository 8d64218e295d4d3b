/*
 * Styles a text view from a ModuleStyle. applyStyle picks colour and weight by kind, fills the
 * background from the colour schema when one is given, and sets the alignment.
 */
package cn.ralrotra.client1798030.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.ColorSchema;
import unnamed.ModuleStyle;

/** A module text: title (kind 1) or body (kind 2), coloured and aligned by the module style. */
public class FrameTextView extends TextView {
	public FrameTextView(Context context) {
		super(context);
	}

	public FrameTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void applyStyle(ModuleStyle style, int kind, ColorSchema colorSchema) {
		// A null style leaves the view exactly as it was.
		if (style == null)
			return;
		setTextColor(kind == 1 ? style.titleColor : style.textColor);
		setTypeface(null, kind == 1 ? Typeface.BOLD : Typeface.NORMAL);
		if (colorSchema != null)
			setBackgroundColor(colorSchema.backgroundFor(style.backgroundStyle));
		// textAlign 1 centres horizontally, 3 aligns right, and any other value, including 0 and
		// 2, aligns left; vertical centring is always added.
		setGravity((style.textAlign == 1 ? Gravity.CENTER_HORIZONTAL : style.textAlign == 3 ? Gravity.RIGHT
				: Gravity.LEFT) | Gravity.CENTER_VERTICAL);
	}
}
