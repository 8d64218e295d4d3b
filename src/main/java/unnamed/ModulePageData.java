/*
 * Parses a module page answer in a single pass. It reads the ActionResult, the title, the colour
 * schema and each module in server order; every module carries its style and items. Missing keys
 * give defaults: "" for strings, an empty module list, and styles built from null.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Answer of /module/Page: the page's modules in order and its colour schema. */
public class ModulePageData {
	public ActionResult result;
	public String title;
	public ColorSchema colorSchema;
	public ArrayList<Module> modules = new ArrayList<Module>();

	public ModulePageData(String body) throws JSONException {
		JSONObject o = new JSONObject(body);
		result = ActionResult.fromJson(o.optJSONObject("result"));
		// optString without a fallback gives "" for a missing title.
		title = o.optString("title");
		colorSchema = new ColorSchema(o.optJSONObject("colorSchema"));
		JSONArray a = o.optJSONArray("modules");
		// A missing "modules" array leaves the list empty. An entry that is not an object makes
		// getJSONObject throw, and the whole page fails to parse.
		for (int i = 0; a != null && i < a.length(); i++)
			modules.add(new Module(a.getJSONObject(i)));
	}

	/** kind = the ModulePageLayout view class it becomes (TextTitle, Search, WeiboWall, ...). */
	public static class Module {
		public String kind;
		public String title;
		/** Layout resource name (Jigsaw only). */
		public String layoutName;
		public ModuleStyle style;
		public ArrayList<WallItem> items = new ArrayList<WallItem>();

		public Module(JSONObject o) throws JSONException {
			kind = o.optString("kind");
			title = o.optString("title");
			layoutName = o.optString("layoutName");
			// A module without "style" gets ModuleStyle(null): zeros, black colours and a null
			// searchUrl.
			style = new ModuleStyle(o.optJSONObject("style"));
			JSONArray a = o.optJSONArray("items");
			// Same rule as the module list: no "items" gives an empty list, and a non-object entry
			// fails the parse.
			for (int i = 0; a != null && i < a.length(); i++)
				items.add(new WallItem(a.getJSONObject(i)));
		}
	}
}
