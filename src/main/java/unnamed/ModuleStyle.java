/*
 * Holds one module's style values as read from JSON. Fields keep their Java defaults, with black
 * text and title, when the object or a key is missing. The static color helpers accept a colour
 * given either as a number or as a string, and fall back to a default otherwise.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

/** Style of one module of a module page, as the server sends it. */
public class ModuleStyle {
	/** 0 none, 1-7 colour-schema backgrounds, 8 even/odd stripes, 9 even/odd rows. */
	public int backgroundStyle;
	/** Cells per row; 0 or less = full width. */
	public int columns;
	public int displayStyle;
	/** 0 no divider, 1 lineColor, other separatorColor. */
	public int dividerStyle;
	public boolean hideTitle;
	/** 1 = 32dp, 2 = 64dp, other = 96dp. */
	public int imageSize;
	/** Search target; "{zhuiword}" stands for the typed word. */
	public String searchUrl;
	/** 1 centre, 2 left, 3 right. */
	public int textAlign;
	public int textColor = Color.BLACK;
	public int titleColor = Color.BLACK;

	public ModuleStyle() {
	}

	public ModuleStyle(JSONObject o) {
		// A null style keeps every default, including searchUrl null.
		if (o == null)
			return;
		backgroundStyle = o.optInt("backgroundStyle");
		columns = o.optInt("columns");
		displayStyle = o.optInt("displayStyle");
		dividerStyle = o.optInt("dividerStyle");
		hideTitle = o.optBoolean("hideTitle");
		imageSize = o.optInt("imageSize");
		// searchUrl is null only when the key is absent; a key present with "" stays "".
		searchUrl = o.has("searchUrl") ? o.optString("searchUrl") : null;
		textAlign = o.optInt("textAlign");
		// The current field value, black, is passed as the fallback, so a missing or bad colour
		// keeps black.
		textColor = color(o, "textColor", textColor);
		titleColor = color(o, "titleColor", titleColor);
	}

	/** Reads a colour given as "#rrggbb"/"#aarrggbb" or as an ARGB number. */
	public static int color(JSONObject o, String key, int def) {
		return color(o.opt(key), def);
	}

	public static int color(Object v, int def) {
		// Numbers are used as ARGB values directly; a long is cut to int by intValue.
		if (v instanceof Number)
			return ((Number) v).intValue();
		if (v instanceof String && ((String) v).length() > 0) {
			try {
				// Color.parseColor takes "#RRGGBB" and "#AARRGGBB" and throws on anything else.
				// The catch maps that to the default, so "red-ish" returns def.
				return Color.parseColor((String) v);
			} catch (IllegalArgumentException e) {
				return def;
			}
		}
		// Null, "" and any other type, such as a boolean, all give the default.
		return def;
	}
}
