package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Answer of /content/PersonDetail: title, menu, the person's header and rows. */
public class PersonDetailPage {
	public ActionResult result;
	public String title;
	public ArrayList<ActionItem> menuItems;
	public Detail detail = new Detail();

	public PersonDetailPage(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		result = ActionResult.fromJson(o.optJSONObject("result"));
		title = o.optString("title", "");
		menuItems = ActionItem.listFromJson(o.optJSONArray("menuItems"));
		JSONObject d = o.optJSONObject("detail");
		if (d != null)
			detail = new Detail(d);
	}

	/** The header (avatar, texts, three label/value rows, a button with its action) and the rows. */
	public static class Detail {
		public String avatar = "", title = "", subtitle = "", description = "", icon = "", iconLabel = "",
				extra = "", button = "";
		public String[] labels = { "", "", "" }, values = { "", "", "" };
		public ActionItem action;
		public ArrayList<ListItem> items = new ArrayList<ListItem>();

		Detail() {
		}

		Detail(JSONObject d) throws JSONException {
			avatar = d.optString("avatar", "");
			title = d.optString("title", "");
			subtitle = d.optString("subtitle", "");
			description = d.optString("description", "");
			icon = d.optString("icon", "");
			iconLabel = d.optString("iconLabel", "");
			extra = d.optString("extra", "");
			button = d.optString("button", "");
			JSONArray rows = d.optJSONArray("rows");
			for (int i = 0; rows != null && i < rows.length() && i < 3; i++) {
				labels[i] = rows.getJSONObject(i).optString("label", "");
				values[i] = rows.getJSONObject(i).optString("value", "");
			}
			JSONObject a = d.optJSONObject("action");
			action = a == null ? null : ActionItem.fromJson(a);
			JSONArray a2 = d.optJSONArray("items");
			for (int i = 0; a2 != null && i < a2.length(); i++)
				items.add(new ListItem(a2.getJSONObject(i)));
		}
	}
}
