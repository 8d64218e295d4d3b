package cn.ralrotra.client1798030.modulepage;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.R;

class ModulePageLayout$Search extends LinearLayout {

	final ModulePageLayout modulePageLayout;

	public ModulePageLayout$Search(ModulePageLayout modulepagelayout, Context context) {
		super(context);
		modulePageLayout = modulepagelayout;
		// text holds the query that ModulePageLayout$4 encodes into searchUrl. button is a
		// TextView, not a Button.
		inflate(context, R.layout.module_search, this);
		text = (EditText) findViewById(R.id.search_input);
		button = (TextView) findViewById(R.id.search_button);
	}

	EditText text;
	TextView button;
}
