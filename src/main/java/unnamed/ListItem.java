/*
 * Absent strings become empty, but quote and action stay null when their objects are missing, so
 * readers must check them before use.
 */
package unnamed;

import org.json.JSONObject;

/** A row of the person page: logo, title, text, then an image or a quoted entry, and its source. */
public class ListItem {
	public String logo, title, content, image, from;
	public PersonDetailInfo quote;
	public ActionItem action;

	public ListItem(JSONObject o) {
		logo = o.optString("logo", "");
		title = o.optString("title", "");
		content = o.optString("content", "");
		image = o.optString("image", "");
		from = o.optString("from", "");
		JSONObject q = o.optJSONObject("quote");
		quote = q == null ? null : new PersonDetailInfo(q);
		JSONObject a = o.optJSONObject("action");
		action = a == null ? null : ActionItem.fromJson(a);
	}
}
