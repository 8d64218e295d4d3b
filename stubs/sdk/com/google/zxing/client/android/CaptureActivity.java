// Stand-in for zxing's Barcode Scanner screen (com.google.zxing.client.android.CaptureActivity);
// not the real scanner. This device has no camera: the screen says so and answers RESULT_CANCELED.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CaptureActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		TextView text = new TextView(this);
		text.setText("No camera: the code scanner is not available on this device.");
		setContentView(text);
	}
}
