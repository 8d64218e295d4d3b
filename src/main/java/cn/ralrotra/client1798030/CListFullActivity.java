/*
 * Switches the card screen to a single column whose images are as wide as the display, e.g. 1080
 * pixels on a 1080-pixel screen.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;

/** Full list: the card screen as one column of full-width cards. */
public class CListFullActivity extends CListGridImgTxtActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useRows(getResources().getDisplayMetrics().widthPixels);
	}
}
