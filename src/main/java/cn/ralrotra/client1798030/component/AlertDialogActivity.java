/*
 * Shows a server action's message with an optional run button and a close button, and reports the
 * outcome to the activity that started it through the result code. onCreate reads the extras
 * ActionItem, Status, UIControl and ReturnCode and builds the layout in code. onClick either
 * launches the item and stays open, or finishes with a result derived from Status and UIControl.
 */
package cn.ralrotra.client1798030.component;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1798030.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * A server action's answer that came with a follow-up action: the message ("ReturnCode"), a button
 * that runs the action ("ActionItem") and a close button. Closing after a success whose action
 * says uiControl 6 answers 2 (the starter closes as well).
 */
public class AlertDialogActivity extends Activity implements View.OnClickListener {
	public Button runButton, closeButton;
	private ActionItem item;
	private boolean status;
	private int uiControl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		status = getIntent().getBooleanExtra("Status", false);
		uiControl = getIntent().getIntExtra("UIControl", 0);
		setTitle(R.string.dialog_title);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		// 16 dp of padding converted to pixels; at density 2 this gives 32 px on each side.
		int pad = (int) (16 * getResources().getDisplayMetrics().density);
		root.setPadding(pad, pad, pad, pad);
		TextView message = new TextView(this);
		message.setText(getIntent().getStringExtra("ReturnCode"));
		root.addView(message);
		runButton = new Button(this);
		runButton.setText(item != null && item.title != null && item.title.length() > 0 ? item.title
				: getString(R.string.action_run));
		runButton.setOnClickListener(this);
		// The run button is shown only when an item arrived, so onClick only sees runButton when
		// item is not null.
		runButton.setVisibility(item == null ? View.GONE : View.VISIBLE);
		root.addView(runButton);
		closeButton = new Button(this);
		closeButton.setText(R.string.dialog_close);
		closeButton.setOnClickListener(this);
		root.addView(closeButton);
		setContentView(root);
	}

	public void onClick(View v) {
		if (v == runButton) {
			ActionLauncher.startActionActivity(this, item);
			// An action of type 4 keeps this dialog open after launching; any other type falls
			// through and closes it with a result.
			if (item.actionType == 4)
				return;
		}
		// Success with uiControl 6 gives 2, any other success RESULT_OK, and failure
		// RESULT_CANCELED; e.g. Status true and UIControl 3 give RESULT_OK.
		setResult(status && uiControl == 6 ? 2 : status ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
