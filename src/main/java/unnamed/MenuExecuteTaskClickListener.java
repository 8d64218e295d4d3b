/*
 * Click handler for the image viewer's save menu entry. Each click starts a new MenuExecuteTask
 * with the activity and its current image data.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.ImageViewerActivity;

final class MenuExecuteTaskClickListener implements View.OnClickListener
{
	private ImageViewerMenuAdapter adapter;

	MenuExecuteTaskClickListener(ImageViewerMenuAdapter paramImageViewerMenuAdapter) {
		this.adapter = paramImageViewerMenuAdapter;
	}

	public final void onClick(View paramView)
	{
		new MenuExecuteTask(this.adapter.activity, ImageViewerActivity.getImageData(this.adapter.activity)).execute();
	}
}
