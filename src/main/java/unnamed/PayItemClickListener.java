/*
 * Handles a tap on one row of the pay-type list. It clears the previous pay result and replaces
 * any open progress dialog with a new cancelable wait dialog. Then it runs PayQueryTask with the
 * pay type this row stands for.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1798030.PaylistActivity;

/** A pay type row: shows the wait dialog and orders with that pay type (position + 1). */
public final class PayItemClickListener implements View.OnClickListener {
	private final PayListAdapter adapter;
	private final int position;

	public PayItemClickListener(PayListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		PaylistActivity a = adapter.activity;
		// Clearing first means a result left from an earlier attempt cannot be mistaken for this
		// one.
		PaylistActivity.setPayResult(a, null);
		// Only one progress dialog is open at a time; the old one is closed before the new one is
		// stored.
		a.dismissProgress();
		PaylistActivity.setProgressDialog(a, Logger.showProgress(a, null, a.getString(2131165371), true));
		// Pay types count from 1, so the first row (position 0) orders with type 1 and the third
		// row with type 3.
		new PayQueryTask(a, a.actionItem, adapter.context, position + 1).execute();
	}
}
