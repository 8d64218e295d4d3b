package cn.ralrotra.client1798030.modulepage;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.R;

/**
 * Row touch feedback. position is captured at bind time, so stripe parity follows the position the
 * row was bound for.
 */
class ModulePageLayout$WeiboWallAdapter$4 implements View.OnTouchListener {
	final ModulePageLayout$WeiboWallAdapter adapter;
	final int position;

	ModulePageLayout$WeiboWallAdapter$4(ModulePageLayout$WeiboWallAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Down shows the pressed colour, and up, cancel or any other non-move event restores the
		// style background. Returning false lets the click still fire.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(
					R.color.row_pressed));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			if (adapter.moduleStyle.backgroundStyle != 0) {
				v.setBackgroundColor(v.getResources().getColor(
						R.color.row_normal));
			}
			adapter.layout.setBGColor(v,
					adapter.moduleStyle.backgroundStyle);
			// Styles 8 and 9 end with the alternating colour for even or odd position.
			if (adapter.moduleStyle.backgroundStyle > 7) {
				if (adapter.moduleStyle.backgroundStyle == 8) {
					if (position % 2 == 0) {
						v.setBackgroundColor(adapter.layout.colorSchema.evenStripeColor);
					} else {
						v.setBackgroundColor(adapter.layout.colorSchema.oddStripeColor);
					}
				} else if (adapter.moduleStyle.backgroundStyle == 9) {
					if (position % 2 == 0) {
						v.setBackgroundColor(adapter.layout.colorSchema.evenRowColor);
					} else {
						v.setBackgroundColor(adapter.layout.colorSchema.oddRowColor);
					}
				}
			}
		}
		return false;
	}

}
