/*
 * Parses the weibo detail JSON into the result, display strings defaulting to "", the post, its
 * comments and the menu entries. post always exists. When the JSON has none, it is built from an
 * empty object and so has default user fields and null contentParts.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Answer of /content/WeiboDetail: the post, its counts and its comments. */
public class WeiboPage {
	public ActionResult result;
	public String title, image, photoHint, publishTime, fromIcon, from, repost, comment, report, more;
	public WeiboItem post;
	public ArrayList<WeiboItem> comments = new ArrayList<WeiboItem>();
	public ArrayList<ActionItem> menuItems;

	public WeiboPage(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		result = ActionResult.fromJson(o.optJSONObject("result"));
		title = o.optString("title", "");
		image = o.optString("image", "");
		photoHint = o.optString("photoHint", "");
		publishTime = o.optString("publishTime", "");
		fromIcon = o.optString("fromIcon", "");
		from = o.optString("from", "");
		repost = o.optString("repost", "");
		comment = o.optString("comment", "");
		report = o.optString("report", "");
		more = o.optString("more", "");
		// optJSONObject is checked first, so a missing or non-object post never reaches
		// getJSONObject and throws.
		post = new WeiboItem(o.optJSONObject("post") != null ? o.getJSONObject("post") : new JSONObject());
		JSONArray a = o.optJSONArray("comments");
		for (int i = 0; a != null && i < a.length(); i++)
			comments.add(new WeiboItem(a.getJSONObject(i)));
		menuItems = ActionItem.listFromJson(o.optJSONArray("menuItems"));
	}
}
