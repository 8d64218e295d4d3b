package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1798030.R;
import cn.ralrotra.client1798030.component.FrameTextView;

import unnamed.ModuleStyle;

class ModulePageLayout$TextLabel extends LinearLayout
{

	FrameTextView text;
	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$TextLabel(ModulePageLayout modulepagelayout, Context context, ModuleStyle modulestyle, boolean flag)
	{
		super(context);
		modulePageLayout = modulepagelayout;
		inflate(context, R.layout.module_text, this);
		text = (FrameTextView)findViewById(R.id.frame_text);
		// Width is fixed only with columns and displayStyle above 1. At 720 px with 3 columns,
		// (720 - 20) / 3 - 3 = 230. Style 3 is also kept to one line.
		if (modulestyle.columns > 0 && modulestyle.displayStyle > 1)
		{
			text.getLayoutParams().width = (modulepagelayout.screenWidth - 20) / modulestyle.columns - 3;
			if (modulestyle.displayStyle == 3)
				text.setSingleLine(true);
		}
		// flag true applies title styling (1) and titleColor; false applies body styling (2) and
		// textColor.
		text.applyStyle(modulestyle, flag ?1: 2, modulepagelayout.colorSchema);
		if (flag)
			text.setTextColor(modulestyle.titleColor);
		else
			text.setTextColor(modulestyle.textColor);
		text.setTextSize(15F);
		text.setPadding(10, 10, 10, 10);
		// textAlign 1 centres, 2 aligns left and 3 right, each vertically centred. Other values
		// keep the inflated gravity.
		switch (modulestyle.textAlign)
		{
		case 1: // '\001'
			text.setGravity(17);
			break;

		case 2: // '\002'
			text.setGravity(19);
			break;

		case 3: // '\003'
			text.setGravity(21);
			break;
		}
	}
}
