/*
 * Parses a body's "result" object: a missing result gives a failed ActionResult with "no result",
 * and malformed JSON throws.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A response that carries nothing but its result. */
public class ApiResponse {
	public ActionResult result;

	public ApiResponse(String body) throws JSONException {
		result = ActionResult.fromJson(new JSONObject(body).optJSONObject("result"));
	}
}
