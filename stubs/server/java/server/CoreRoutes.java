package server;

import org.json.JSONObject;

/** /action/Show (entry lists from data.json "core".lists) and the image proxy. */
final class CoreRoutes {
	private CoreRoutes() {
	}

	static void register(StubServer s) {
		s.route("/action/Show", r -> {
			JSONObject list = s.data("core").getJSONObject("lists").optJSONObject(String.valueOf(
					Integer.parseInt(r.param("ActionID"))));
			if (list == null)
				return StubServer.fail("No such list: " + r.param("ActionID"));
			if (list.has("refuse")) {
				JSONObject o = StubServer.fail(list.getString("refuse"));
				o.getJSONObject("result").put("noRetry", true);
				return o;
			}
			return StubServer.ok().put("title", list.optString("title")).put("items", list.getJSONArray("items"));
		});
		s.route("/utility/ImageShow", r -> {
			String u = r.param("U");
			// Only the name after U's last slash is used; host and folders are ignored.
			return StubServer.image(u.substring(u.lastIndexOf('/') + 1));
		});
	}
}
