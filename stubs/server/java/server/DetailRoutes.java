package server;

import org.json.JSONObject;

/** /content/WeiboDetail: weibo pages from data.json "detail".weibo, by SourceID. */
final class DetailRoutes {
	private DetailRoutes() {
	}

	static void register(StubServer s) {
		s.route("/content/WeiboDetail", r -> {
			JSONObject page = s.data("detail").getJSONObject("weibo").optJSONObject(r.param("SourceID"));
			if (page == null)
				return StubServer.fail("No such page: " + r.param("SourceID"));
			// Only SourceID is read; pages are fixed.
			return new JSONObject(page.toString()).put("result", StubServer.ok().getJSONObject("result"));
		});
	}
}
