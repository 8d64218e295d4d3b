/*
 * Parses one shake result from JSON into its action list and a detail with banner, thumb and
 * status blocks. All three blocks are always built, even when the JSON lacks them, so readers need
 * no null checks. Missing strings become "" and a missing completed flag becomes false.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/** One shake result: its actions and the block (banner, thumb or status) the screen shows. */
public class ShakeItem {
	public ArrayList<ActionItem> actions;
	public Detail detail = new Detail();

	public ShakeItem(JSONObject o) {
		actions = ActionItem.listFromJson(o.optJSONArray("actions"));
		JSONObject d = o.optJSONObject("detail");
		// A missing detail object is replaced by an empty one, so the three blocks below still get
		// their default values.
		if (d == null)
			d = new JSONObject();
		detail.banner = new Banner(d.optJSONObject("banner"));
		detail.thumb = new Thumb(d.optJSONObject("thumb"));
		detail.status = new Status(d.optJSONObject("status"));
	}

	public static class Detail {
		public Banner banner;
		public Thumb thumb;
		public Status status;
	}

	public static class Banner {
		public String imageUrl, title, subtitle;

		Banner(JSONObject o) {
			// A null block is read as an empty object, so every string field ends up "" rather
			// than null; Thumb and Status do the same.
			o = o == null ? new JSONObject() : o;
			imageUrl = o.optString("imageUrl", "");
			title = o.optString("title", "");
			subtitle = o.optString("subtitle", "");
		}
	}

	public static class Thumb {
		public String imageUrl, title, text, detailImageUrl;

		Thumb(JSONObject o) {
			o = o == null ? new JSONObject() : o;
			imageUrl = o.optString("imageUrl", "");
			title = o.optString("title", "");
			text = o.optString("text", "");
			detailImageUrl = o.optString("detailImageUrl", "");
		}
	}

	public static class Status {
		public String imageUrl, title, text, text2;
		public boolean completed;

		Status(JSONObject o) {
			o = o == null ? new JSONObject() : o;
			imageUrl = o.optString("imageUrl", "");
			title = o.optString("title", "");
			text = o.optString("text", "");
			text2 = o.optString("text2", "");
			// optBoolean with no fallback gives false when the key is absent.
			completed = o.optBoolean("completed");
		}
	}
}
