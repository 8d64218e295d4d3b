package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.FrameTextView;

class ModulePageLayout$TextLink extends LinearLayout {

	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$TextLink(ModulePageLayout modulepagelayout, Context context) {
		super(context);
		modulePageLayout = modulepagelayout;
		// Same layout as TextLabel, but no style, size, padding or width is applied.
		inflate(context, R.layout.module_text, this);
		text = (FrameTextView) findViewById(R.id.frame_text);
	}

	FrameTextView text;
}
