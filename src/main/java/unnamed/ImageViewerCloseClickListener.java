/*
 * Click handler that shows the image viewer's imageMenu; it does not close or hide anything
 * itself.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.ImageViewerActivity;

public final class ImageViewerCloseClickListener implements View.OnClickListener
{
	private ImageViewerActivity activity;

	public ImageViewerCloseClickListener(ImageViewerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView)
	{
		this.activity.imageMenu.showMenu();
	}
}
