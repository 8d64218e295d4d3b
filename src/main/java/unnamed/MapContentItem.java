/*
 * Turns one JSON entry of a list page into an object that can be serialized. The nested ItemData
 * and Location classes are Serializable too, so the whole item can be serialized together. Every
 * string comes back "" rather than null when its key is missing. The data and location objects
 * always exist, even when the JSON has no "data".
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** One content entry of a list page: its image, title, actions and (for map lists) its place. */
public class MapContentItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String imageUrl, title;
	public ArrayList<ActionItem> actions;
	/**
	 * Never null: an item without "data" keeps an empty Location, so callers can read
	 * data.location.latitude without checking.
	 */
	public ItemData data = new ItemData();

	public MapContentItem(JSONObject o) {
		imageUrl = o.optString("imageUrl", "");
		title = o.optString("title", "");
		actions = ActionItem.listFromJson(o.optJSONArray("actions"));
		JSONObject d = o.optJSONObject("data");
		// With "data" present but no "location", Location(null) still gives all-empty fields.
		if (d != null)
			data.location = new Location(d.optJSONObject("location"));
	}

	public static class ItemData implements Serializable {
		private static final long serialVersionUID = 1L;
		public Location location = new Location(null);
	}

	/** A place: coordinates as decimal-degree strings ("" = none) and its card texts. */
	public static class Location implements Serializable {
		private static final long serialVersionUID = 1L;
		public String latitude, longitude, title, name, address, description, phone, imageSource;

		/**
		 * A null object is read as an empty JSON object, so every field falls back to its default.
		 */
		public Location(JSONObject o) {
			if (o == null)
				o = new JSONObject();
			latitude = o.optString("latitude", "");
			longitude = o.optString("longitude", "");
			title = o.optString("title", "");
			// Name falls back to the title just read, so {"title":"A"} gives name "A" as well.
			name = o.optString("name", title);
			address = o.optString("address", "");
			description = o.optString("description", "");
			phone = o.optString("phone", "");
			imageSource = o.optString("imageSource", "");
		}
	}
}
