/*
 * Parses a post or comment from JSON into an optional user block and an optional list of content
 * parts. user always exists with "" defaults. contentParts stays null when the JSON has none, and
 * user.action stays null when the user has no action.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A weibo post or comment: its author and text parts; tipText "" marks a normal row. */
public class WeiboItem {
	public String tipText = "";
	public User user = new User();
	public ArrayList<ContentSpan> contentParts;

	public WeiboItem() {
	}

	public WeiboItem(JSONObject o) throws JSONException {
		JSONObject u = o.optJSONObject("user");
		if (u != null) {
			user.iconUrl = u.optString("iconUrl", "");
			user.name = u.optString("name", "");
			JSONObject a = u.optJSONObject("action");
			user.action = a == null ? null : ActionItem.fromJson(a);
		}
		JSONArray parts = o.optJSONArray("contentParts");
		if (parts != null) {
			contentParts = new ArrayList<ContentSpan>();
			for (int i = 0; i < parts.length(); i++)
				contentParts.add(new ContentSpan(parts.getJSONObject(i)));
		}
	}

	/** The author: icon, name and the entry that opens the user's page (may be null). */
	public static class User {
		public String iconUrl = "", name = "";
		public ActionItem action;
	}
}
