package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

class ModulePageLayout$Search extends LinearLayout {

	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$Search(ModulePageLayout modulepagelayout, Context context) {
		super(context);
		modulePageLayout = modulepagelayout;
		// text holds the query that ModulePageLayout$4 encodes into searchUrl. button is a
		// TextView, not a Button.
		inflate(context, 0x7f030038, this);
		text = (EditText) findViewById(0x7f0900ee);
		button = (TextView) findViewById(0x7f0900ed);
	}

	EditText text;
	TextView button;
}
