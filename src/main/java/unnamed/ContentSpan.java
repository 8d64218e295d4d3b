/*
 * Reads one span from JSON; absent keys give false, 0 or an empty string, so a span without kind
 * counts as text and one without navTarget gets 0.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One piece of a span page. kind: 0 text, 1 link, 2 image, 3 linked image, 4 stream link, 5 menu
 * download link, 6 video link, 7 download link, 8 inner URL, -1 nav, -2 rule, -3 linked image news,
 * -4 action list link, -5 single action link.
 */
public final class ContentSpan {
	public boolean block, bold;
	public int kind, navTarget;
	public String color, bgColor, text, action, image;

	public ContentSpan(JSONObject o) {
		block = o.optBoolean("block");
		bold = o.optBoolean("bold");
		kind = o.optInt("kind");
		navTarget = o.optInt("navTarget");
		color = o.optString("color", "");
		bgColor = o.optString("bgColor", "");
		text = o.optString("text", "");
		action = o.optString("action", "");
		image = o.optString("image", "");
	}
}
