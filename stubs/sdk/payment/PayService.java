// Stand-in for the payment SDK that PayProcessor hands orders to (billing); not a real SDK.
// It takes no money: every order is answered "not paid" (status 6001). Only a test may make it
// answer "paid" (status 9000), through answerPaid(true).
package payment;

import android.app.Activity;

public class PayService {
	private static volatile boolean paid;

	/**
	 * Ignores the activity; pay also ignores showLoading and never shows a screen.
	 */
	public PayService(Activity activity) {
	}

	/** For tests only: the status the next payments answer with. */
	public static void answerPaid(boolean value) {
		paid = value;
	}

	/** Blocking; answers "resultStatus={NNNN};memo={...};result={<order echoed>}". */
	public String pay(String orderInfo, boolean showLoading) {
		return "resultStatus={" + (paid ? "9000" : "6001") + "};memo={"
				+ (paid ? "paid" : "not paid: no payment service on this device") + "};result={" + orderInfo + "}";
	}
}
