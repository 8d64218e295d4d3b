package server;

import org.json.JSONObject;

/**
 * /content/Article: an article page from data.json "content".pages, chosen by ContentID, else
 * SourceURL, else "app" for a missing app (PackageID), else ActionID. A page with "refuse" is
 * refused with its actions. NoOptimize=1 sends a page's "original" HTML instead of its spans.
 */
final class ContentRoutes {
	private ContentRoutes() {
	}

	static void register(StubServer s) {
		s.route("/content/Article", r -> {
			String key = !r.param("ContentID").isEmpty() ? r.param("ContentID")
					: !r.param("SourceURL").isEmpty() ? r.param("SourceURL")
							: !r.param("PackageID").isEmpty() ? "app" : r.param("ActionID");
			JSONObject page = s.data("content").getJSONObject("pages").optJSONObject(key);
			if (page == null) {
				JSONObject o = StubServer.fail("No such article: " + key);
				// Every unknown key is refused with noRetry true in this stub.
				o.getJSONObject("result").put("noRetry", true);
				return o;
			}
			if (page.has("refuse")) {
				JSONObject o = StubServer.fail(page.getString("refuse"));
				o.getJSONObject("result").put("actions", page.getJSONArray("actions"));
				return o;
			}
			JSONObject o = new JSONObject(page.toString());
			if (r.param("NoOptimize").equals("1") && page.has("original"))
				o.put("html", page.getString("original"));
			o.put("result", StubServer.ok().get("result"));
			if (page.has("info"))
				o.put("info", page.getString("info").replace("{pkg}", r.param("PackageID")));
			return o;
		});
	}
}
