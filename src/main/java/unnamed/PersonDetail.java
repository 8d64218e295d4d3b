/*
 * Holds a person page parsed from one JSON object: header texts, up to three label/value rows, an
 * optional action and the list rows. Every string defaults to "", so the empty constructor gives a
 * blank header.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A person page's header (avatar, texts, three label/value rows, a button with its action) and the rows. */
public class PersonDetail {
	public String avatar = "", title = "", subtitle = "", description = "", icon = "", iconLabel = "",
			extra = "", button = "";
	/**
	 * Always three slots, so callers can read index 0 to 2 without checking the array length.
	 */
	public String[] labels = { "", "", "" }, values = { "", "", "" };
	public ActionItem action;
	public ArrayList<ListItem> items = new ArrayList<ListItem>();

	PersonDetail() {
	}

	PersonDetail(JSONObject d) throws JSONException {
		avatar = d.optString("avatar", "");
		title = d.optString("title", "");
		subtitle = d.optString("subtitle", "");
		description = d.optString("description", "");
		icon = d.optString("icon", "");
		iconLabel = d.optString("iconLabel", "");
		extra = d.optString("extra", "");
		button = d.optString("button", "");
		JSONArray rows = d.optJSONArray("rows");
		// Only the first three rows are read; fewer rows leave the remaining slots "".
		for (int i = 0; rows != null && i < rows.length() && i < 3; i++) {
			labels[i] = rows.getJSONObject(i).optString("label", "");
			values[i] = rows.getJSONObject(i).optString("value", "");
		}
		JSONObject a = d.optJSONObject("action");
		// Null when the page has no action.
		action = a == null ? null : ActionItem.fromJson(a);
		JSONArray a2 = d.optJSONArray("items");
		// A missing "items" array leaves the list empty; a non-object entry throws and fails the
		// whole parse.
		for (int i = 0; a2 != null && i < a2.length(); i++)
			items.add(new ListItem(a2.getJSONObject(i)));
	}
}
