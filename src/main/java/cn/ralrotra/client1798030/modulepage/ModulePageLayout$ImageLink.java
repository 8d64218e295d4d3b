package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.FrameImageView;

class ModulePageLayout$ImageLink extends LinearLayout {

	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$ImageLink(ModulePageLayout modulepagelayout, Context context) {
		super(context);
		modulePageLayout = modulepagelayout;
		// Inflates the same layout and image id as ImageTitle; no sizing or styling happens here.
		inflate(context, R.layout.module_image, this);
		image = (FrameImageView) findViewById(R.id.frame_image);
	}

	FrameImageView image;
}
