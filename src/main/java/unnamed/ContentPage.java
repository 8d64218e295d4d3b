/*
 * Parses a server response body into an article page: string fields default to empty, spans keep
 * the server's order, and the result and menu items go through ActionResult and ActionItem.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** An article page as the server sends it: either ready HTML or spans to build it from. */
public final class ContentPage {
	public ActionResult result;
	public String pageUrl, baseUrl, heading, title, info, source, html;
	public ArrayList<ActionItem> menuItems;
	public ArrayList<ContentSpan> spans = new ArrayList<ContentSpan>();
	/** The person page's header and rows (PersonDetailPageActivity). */
	public PersonDetail detail = new PersonDetail();

	/**
	 * Throws if the body is not a JSON object or a spans entry is not an object. Without a detail
	 * object, detail stays an empty PersonDetail rather than null.
	 */
	public ContentPage(String body) throws Exception {
		JSONObject o = new JSONObject(body);
		result = ActionResult.fromJson(o.optJSONObject("result"));
		pageUrl = o.optString("pageUrl", "");
		baseUrl = o.optString("baseUrl", "");
		heading = o.optString("heading", "");
		title = o.optString("title", "");
		info = o.optString("info", "");
		source = o.optString("source", "");
		html = o.optString("html", "");
		menuItems = ActionItem.listFromJson(o.optJSONArray("menuItems"));
		JSONArray a = o.optJSONArray("spans");
		for (int i = 0; a != null && i < a.length(); i++)
			spans.add(new ContentSpan(a.getJSONObject(i)));
		if (o.optJSONObject("detail") != null)
			detail = new PersonDetail(o.getJSONObject("detail"));
	}
}
