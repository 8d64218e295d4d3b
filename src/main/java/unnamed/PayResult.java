/*
 * Parses the answer to a pay-order request into its result, orderInfo and signKey, each "" when
 * missing. An empty orderInfo makes PayProcessor.pay throw, and an empty signKey makes
 * PayResultParser.verify return 0.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** /pay/PayGet answer: the order for the payment SDK and the key its answer is signed with. */
public final class PayResult {
	public ActionResult result;
	public String orderInfo;
	public String signKey;

	public PayResult(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		result = ActionResult.fromJson(o.optJSONObject("result"));
		orderInfo = o.optString("orderInfo", "");
		signKey = o.optString("signKey", "");
	}
}
