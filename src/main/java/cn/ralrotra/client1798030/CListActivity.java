/*
 * Reads UIControl (6 when missing) and switches the card screen to a single column. Example: on a
 * 1080-pixel-wide display the row image is 360 pixels with BIGICON and 216 pixels without.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;

/**
 * Plain list: the card screen as one column of rows. "BIGICON" gives larger row images; UIControl
 * 10 (a map list shown without the map) adds each place's address.
 */
public class CListActivity extends CListGridImgTxtActivity {
	public int uiControl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uiControl = getIntent().getIntExtra("UIControl", 6);
		showAddress = uiControl == 10;
		int width = getResources().getDisplayMetrics().widthPixels;
		useRows(getIntent().getBooleanExtra("BIGICON", false) ? width / 3 : width / 5);
	}
}
