package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Random;

/** /mapshake/MapList (map list pages) and /mapshake/Shake (one result of the asked type). */
final class MapShakeRoutes {
	private static final Random random = new Random();

	private MapShakeRoutes() {
	}

	static void register(StubServer s) {
		s.route("/mapshake/MapList", r -> {
			JSONObject list = s.data("mapshake").getJSONObject("maps").optJSONObject(r.param("ActionID"));
			if (list == null)
				return StubServer.fail("No such map: " + r.param("ActionID"));
			// Always page 1 of 1 with every item; a Page parameter is ignored.
			return StubServer.ok().put("title", list.optString("title"))
					.put("paging", new JSONObject().put("page", 1).put("pageCount", 1))
					.put("contentItems", list.getJSONArray("contentItems"));
		});
		s.route("/mapshake/Shake", r -> {
			JSONObject types = s.data("mapshake").getJSONObject("shake").optJSONObject(r.param("ActionID"));
			if (types == null)
				return StubServer.fail("Nothing to shake here.");
			JSONArray found = types.optJSONArray(r.param("Type"));
			JSONArray items = new JSONArray();
			if (found != null && found.length() > 0)
				items.put(found.get(random.nextInt(found.length())));
			return StubServer.ok().put("items", items);
		});
	}
}
