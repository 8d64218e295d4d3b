/*
 * Parses a response body's "result" object into an ActionResult, or wraps an exception into a
 * failed one. Both paths leave actionResult non-null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Answer of a server-run action (/action/Do) or of an action looked up by id (/action/Detail). */
public final class ActionResponse {
	public ActionResult actionResult;

	public ActionResponse(String body) throws JSONException {
		// A malformed body throws JSONException; a body without "result" gives a failed result
		// with "no result".
		actionResult = ActionResult.fromJson(new JSONObject(body).optJSONObject("result"));
	}

	/** A request that failed before any answer: not successful, the error's text as message. */
	ActionResponse(Exception e) {
		actionResult = new ActionResult();
		// An exception with no message falls back to toString, which names its class.
		actionResult.message = e.getMessage() != null ? e.getMessage() : e.toString();
	}
}
