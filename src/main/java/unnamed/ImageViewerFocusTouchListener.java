/*
 * Touch handler that hides the image viewer's menu on every touch and focuses the touched view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1798030.ImageViewerActivity;

// 点击以后，获取焦点
public final class ImageViewerFocusTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;

	public ImageViewerFocusTouchListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		this.activity.imageMenu.hideMenu();
		switch (paramMotionEvent.getAction())
		{
		// Action 0 is ACTION_DOWN and 1 is ACTION_UP, so focus is requested on press or release,
		// never on moves.
		case 0:
		case 1:
			if (!paramView.hasFocus())
				paramView.requestFocus();
			break;
		}
		return false;
	}
}
