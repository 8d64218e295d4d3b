// Stand-in for zxing's Barcode Scanner screen (com.google.zxing.client.android.CaptureActivity);
// not the real scanner. This device has no camera: the screen says so and answers RESULT_CANCELED.
package com.google.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(this);
		text.setText("No camera: the code scanner is not available on this device.");
		Button close = new Button(this);
		close.setText(android.R.string.cancel);
		close.setOnClickListener(this);
		root.addView(text);
		root.addView(close);
		setContentView(root);
	}

	public void onClick(View v) {
		finish();
	}
}
