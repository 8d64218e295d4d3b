/*
 * Reads a quoted entry from JSON; every field, ratings included, is kept as a string and is ""
 * when its key is missing.
 */
package unnamed;

import org.json.JSONObject;

/** A quoted entry inside a person-page row: time, title, image and its ratings. */
public class PersonDetailInfo {
	public String time, title, image, avgRate, rate;

	public PersonDetailInfo(JSONObject o) {
		time = o.optString("time", "");
		title = o.optString("title", "");
		image = o.optString("image", "");
		avgRate = o.optString("avgRate", "");
		rate = o.optString("rate", "");
	}
}
