/*
 * Click handler for the image viewer's home menu entry that opens the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1798030.main;

final class MenuStartMainClickListener implements View.OnClickListener
{
	private ImageViewerMenuAdapter adapter;

	MenuStartMainClickListener(ImageViewerMenuAdapter paramImageViewerMenuAdapter) {
		this.adapter = paramImageViewerMenuAdapter;
	}

	public final void onClick(View paramView)
	{
		Intent localIntent = new Intent(this.adapter.context, main.class);
		// CLEAR_TOP together with SINGLE_TOP returns to an existing main instance and closes the
		// activities above it, instead of stacking a new copy.
		localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		this.adapter.context.startActivity(localIntent);
	}
}
