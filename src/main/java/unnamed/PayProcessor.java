/*
 * Runs the payment SDK on its own thread so the caller's thread is not blocked. The SDK's answer
 * string is posted back through the given Handler, where the handler's thread receives it.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import payment.PayService;

/**
 * Hands an order to the payment SDK on a worker thread; its answer
 * ("resultStatus={NNNN};memo={...};result={...}") goes to handler as message what.
 */
public final class PayProcessor {
	/** True when the payment started; an empty order throws. */
	public boolean pay(final String orderInfo, final Handler handler, final int what, final Activity activity) {
		// The check happens before any thread starts, so an empty order fails at once on the
		// caller's thread.
		if (orderInfo == null || orderInfo.length() == 0)
			throw new IllegalArgumentException("empty order");
		new Thread() {
			public void run() {
				String answer = new PayService(activity).pay(orderInfo, true);
				// The answer string is the message's obj, and what tells the handler which request
				// it answers.
				handler.sendMessage(handler.obtainMessage(what, answer));
			}
		}.start();
		// True only means the thread was started; the payment outcome arrives later through the
		// handler.
		return true;
	}
}
