/*
 * Payment type chooser. onCreate turns the pay_types string array into PayItems, creates the
 * result handler, sets up the title bar and shows a ListView backed by PayListAdapter. The static
 * accessors store and read payResult, and getPayParams exposes the handler.
 */
package cn.ralrotra.client1798030;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import unnamed.ActionItem;
import unnamed.PayItem;
import unnamed.PayListAdapter;
import unnamed.PayResult;
import unnamed.PayResultHandler;

import java.util.ArrayList;

/**
 * Pay screen (actionType 15): the pay types; a tap orders through /pay/PayGet and hands the order
 * to the payment SDK (PayQueryTask); PayResultHandler takes the SDK's answer.
 */
public class PaylistActivity extends BaseActivity implements View.OnClickListener {
	public ArrayList<PayItem> payItems = new ArrayList<PayItem>();
	public ActionItem actionItem;
	public ListView listView;
	private PayResult payResult;
	private PayResultHandler payHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		String[] names = getResources().getStringArray(R.array.pay_types);
		for (int i = 0; i < names.length; i++)
			payItems.add(new PayItem(this, names[i], i + 1));
		payHandler = new PayResultHandler(this);
		initView();
		titlebar.setVisibility(View.VISIBLE);
		leftLayout.setVisibility(View.VISIBLE);
		btn_left.setImageResource(R.drawable.ic_home_arrow);
		btn_left.setOnClickListener(this);
		btn_menu.setOnClickListener(this);
		// A missing ActionItem, a null title or an empty title all fall back to the pay_title
		// string.
		titleText.setText(actionItem != null && actionItem.title != null && actionItem.title.length() > 0
				? actionItem.title : getString(R.string.pay_title));
		listView = new ListView(this);
		listView.setAdapter(new PayListAdapter(this, this));
		setContentView(listView);
	}

	public void onClick(View v) {
		// Only two views use this listener: the back arrow closes the screen, and anything else
		// (here btn_menu) toggles the side menu.
		if (v == btn_left)
			finish();
		else
			menuBar.toggleMenu();
	}

	public static PayResult getPayResult(PaylistActivity a) {
		return a.payResult;
	}

	public static void setPayResult(PaylistActivity a, PayResult r) {
		a.payResult = r;
	}

	/** The handler the payment SDK answers to (message what=1, obj = its result text). */
	public static PayResultHandler getPayParams(PaylistActivity a) {
		return a.payHandler;
	}
}
