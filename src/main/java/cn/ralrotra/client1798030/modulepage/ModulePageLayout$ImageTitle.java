package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.FrameImageView;

class ModulePageLayout$ImageTitle extends LinearLayout {

	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$ImageTitle(ModulePageLayout modulepagelayout, Context context) {
		super(context);
		modulePageLayout = modulepagelayout;
		// Identical in layout and view to ImageLink; image is null if the id is absent.
		inflate(context, R.layout.module_image, this);
		image = (FrameImageView) findViewById(R.id.frame_image);
	}

	FrameImageView image;
}
