package server;

import org.json.JSONObject;

/** /content/WeiboDetail and /content/PersonDetail: pages from data.json "detail", by SourceID. */
final class DetailRoutes {
	private DetailRoutes() {
	}

	static void register(StubServer s) {
		s.route("/content/WeiboDetail", r -> page(s, "weibo", r.param("SourceID")));
		s.route("/content/PersonDetail", r -> page(s, "person", r.param("SourceID")));
	}

	private static JSONObject page(StubServer s, String kind, String id) throws Exception {
		JSONObject page = s.data("detail").getJSONObject(kind).optJSONObject(id);
		if (page == null)
			return StubServer.fail("No such page: " + id);
		if (page.has("refuse")) {
			JSONObject o = StubServer.fail(page.getString("refuse"));
			o.getJSONObject("result").put("actions", page.getJSONArray("actions"));
			return o;
		}
		JSONObject o = new JSONObject(page.toString());
		o.put("result", StubServer.ok().getJSONObject("result"));
		return o;
	}
}
