/*
 * Parsed from the server's result JSON; missing fields fall back to false, empty text and an empty
 * list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** The "result" object of every server response. */
public class ActionResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public boolean success;
	public String message = "";
	/**
	 * Never null after fromJson, because listFromJson always returns a list.
	 */
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
	public boolean noRetry;

	public static ActionResult fromJson(JSONObject o) {
		ActionResult r = new ActionResult();
		if (o == null) {
			// A null object gives success false, so callers treat a missing result as a refusal.
			r.message = "no result";
			return r;
		}
		r.success = o.optBoolean("success");
		r.message = o.optString("message", "");
		r.actions = ActionItem.listFromJson(o.optJSONArray("actions"));
		r.noRetry = o.optBoolean("noRetry");
		return r;
	}
}
