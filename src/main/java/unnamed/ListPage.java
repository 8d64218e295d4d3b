/*
 * Parses a list response into its result, title, menu, items in server order and paging; it can be
 * written with Java serialization under a fixed version id.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One page of a channel list (/clist/List): title, menu/channels, content or category cells, paging. */
public class ListPage implements Serializable {
	private static final long serialVersionUID = 1L;

	public ActionResult result;
	public Paging paging = new Paging();
	public String title;
	public ArrayList<ActionItem> menuItems;
	public ArrayList<MapContentItem> contentItems = new ArrayList<MapContentItem>();
	public ArrayList<GridItem> gridItems = new ArrayList<GridItem>();

	public ListPage(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		result = ActionResult.fromJson(o.optJSONObject("result"));
		title = o.optString("title", "");
		JSONObject p = o.optJSONObject("paging");
		if (p != null) {
			// A missing paging object or missing fields leave page and pageCount at 1, so a
			// single-page list needs no paging object.
			paging.page = p.optInt("page", 1);
			paging.pageCount = p.optInt("pageCount", 1);
		}
		menuItems = ActionItem.listFromJson(o.optJSONArray("menuItems"));
		JSONArray a = o.optJSONArray("contentItems");
		for (int i = 0; a != null && i < a.length(); i++)
			contentItems.add(new MapContentItem(a.getJSONObject(i)));
		a = o.optJSONArray("gridItems");
		for (int i = 0; a != null && i < a.length(); i++)
			gridItems.add(new GridItem(a.getJSONObject(i)));
	}

	public static class Paging implements Serializable {
		private static final long serialVersionUID = 1L;
		public int page = 1, pageCount = 1;
	}
}
