package server;

import org.json.JSONObject;

/** /module/Page?DynaID=n: the modules of page n from data.json "modulepage".pages. */
final class ModuleRoutes {
	private ModuleRoutes() {
	}

	static void register(StubServer s) {
		s.route("/module/Page", r -> {
			JSONObject page = s.data("modulepage").getJSONObject("pages").optJSONObject(r.param("DynaID"));
			if (page == null)
				return StubServer.fail("No such page: " + r.param("DynaID"));
			if (page.has("refuse")) {
				JSONObject o = StubServer.fail(page.getString("refuse"));
				// Refused pages are always sent with noRetry true here.
				o.getJSONObject("result").put("noRetry", true);
				return o;
			}
			return StubServer.ok().put("title", page.optString("title"))
					.put("colorSchema", page.optJSONObject("colorSchema"))
					.put("modules", page.getJSONArray("modules"));
		});
	}
}
