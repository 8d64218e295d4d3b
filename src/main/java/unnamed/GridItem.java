/*
 * Reads one category cell from JSON, with absent keys as empty strings; Serializable with a fixed
 * version id so cells can be written with Java serialization.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A category cell of a list page; param is the request fragment ("&Category=..") that opens it. */
public class GridItem implements Serializable {
	private static final long serialVersionUID = 1L;

	public String imageUrl, param, title;

	public GridItem(JSONObject o) {
		imageUrl = o.optString("imageUrl", "");
		param = o.optString("param", "");
		title = o.optString("title", "");
	}
}
