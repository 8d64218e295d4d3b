package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.FrameTextView;

class ModulePageLayout$TextTitle extends LinearLayout {
	final ModulePageLayout layout;
	FrameTextView text;

	public ModulePageLayout$TextTitle(ModulePageLayout layout, Context context) {
		super(context);
		this.layout = layout;
		// The layout is inflated into this view itself, so the text child is found inside this
		// container.
		View view = inflate(context, R.layout.module_text, this);
		this.text = (FrameTextView) view.findViewById(R.id.frame_text);
	}
}
