/*
 * Parses the show-list JSON body into its result, title and action entries. A missing title
 * becomes "", and malformed JSON throws JSONException to the caller. The object can be serialized
 * as a whole only while the result and entries it holds are serializable too.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** /action/Show response: the screen title and its entries. */
public class ShowListResult implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionResult listResult;
	public String title;
	public ArrayList<ActionItem> items;

	public ShowListResult(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		listResult = ActionResult.fromJson(o.optJSONObject("result"));
		title = o.optString("title", "");
		items = ActionItem.listFromJson(o.optJSONArray("items"));
	}
}
