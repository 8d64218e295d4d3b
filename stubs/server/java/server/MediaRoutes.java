package server;

import org.json.JSONObject;

/** The image viewer's pages: /media/ImagePage (HTML showing one picture) and /media/ImageFile (its bytes). */
final class MediaRoutes {
	private MediaRoutes() {
	}

	static void register(StubServer s) {
		s.route("/media/ImagePage", r -> {
			String id = r.param("SourceID");
			JSONObject img = s.data("media").getJSONObject("images").optJSONObject(id);
			String body = img == null ? "<p>No picture " + id.replaceAll("[^\\w.-]", "") + "</p>"
					: "<img src=\"/media/ImageFile.ashx?SourceID=" + id + "\" style=\"max-width:100%\"/><p>"
							+ img.optString("caption") + "</p>";
			return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/></head>"
					+ "<body style=\"margin:0;text-align:center\">" + body + "</body></html>";
		});
		s.route("/media/ImageFile", r -> {
			JSONObject img = s.data("media").getJSONObject("images").optJSONObject(r.param("SourceID"));
			// An unknown SourceID gets placeholder.png rather than an error.
			return StubServer.image(img == null ? "" : img.getString("image"));
		});
	}
}
