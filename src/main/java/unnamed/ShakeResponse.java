/*
 * Parses the shake answer's JSON body into the action result and a list of ShakeItem. A missing
 * items array leaves the list empty. Malformed JSON or a non-object entry throws JSONException to
 * the caller.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Answer of /mapshake/Shake: the result and the shaken-up items (usually one). */
public class ShakeResponse {
	public ActionResult result;
	public ArrayList<ShakeItem> items = new ArrayList<ShakeItem>();

	public ShakeResponse(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		result = ActionResult.fromJson(o.optJSONObject("result"));
		JSONArray a = o.optJSONArray("items");
		for (int i = 0; a != null && i < a.length(); i++)
			items.add(new ShakeItem(a.getJSONObject(i)));
	}
}
