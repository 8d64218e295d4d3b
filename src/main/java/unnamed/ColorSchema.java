/*
 * Holds the colours of a module page with built-in defaults, optionally replaced field by field
 * from a JSON object, and maps a row's backgroundStyle number to its background and text colour.
 * Each instance gets its own arrays, so overriding one schema leaves the others untouched.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** The colour set of a module page; the page response may override any of these. */
public class ColorSchema {
	public int evenStripeColor = 0xffffffff;
	public int oddStripeColor = 0xfff4f4f4;
	public int evenRowColor = 0xfffafafa;
	public int oddRowColor = 0xffe8eef5;
	public int lineColor = 0xffdddddd;
	public int separatorColor = 0xffbbbbbb;
	/** Text colour on no background (style 0) and on the stripes (8, 9). */
	public int textColor = 0xff333333;
	/** Backgrounds and their text colours for backgroundStyle 1..7. */
	public int[] backgroundColors = { 0xffffffff, 0xfff2f2f2, 0xff444444, 0xff2b7bd6, 0xffd64541, 0xff3a9d5d, 0xff000000 };
	public int[] textColors = { 0xff333333, 0xff333333, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff };

	public ColorSchema() {
	}

	/**
	 * A null object keeps every default; otherwise each key is read with the field's current
	 * default as the fallback.
	 */
	public ColorSchema(JSONObject o) {
		if (o == null)
			return;
		evenStripeColor = ModuleStyle.color(o, "evenStripeColor", evenStripeColor);
		oddStripeColor = ModuleStyle.color(o, "oddStripeColor", oddStripeColor);
		evenRowColor = ModuleStyle.color(o, "evenRowColor", evenRowColor);
		oddRowColor = ModuleStyle.color(o, "oddRowColor", oddRowColor);
		lineColor = ModuleStyle.color(o, "lineColor", lineColor);
		separatorColor = ModuleStyle.color(o, "separatorColor", separatorColor);
		textColor = ModuleStyle.color(o, "textColor", textColor);
		colors(o.optJSONArray("backgroundColors"), backgroundColors);
		colors(o.optJSONArray("textColors"), textColors);
	}

	/**
	 * Overwrites only the first min(a.length, into.length) entries: a shorter array keeps the
	 * remaining defaults, and extra entries are ignored.
	 */
	private static void colors(JSONArray a, int[] into) {
		for (int i = 0; a != null && i < a.length() && i < into.length; i++)
			into[i] = ModuleStyle.color(a.opt(i), into[i]);
	}

	/** Background for a backgroundStyle; 0 (and unknown styles) = transparent. */
	public int backgroundFor(int backgroundStyle) {
		// Styles 1..7 index the arrays from 0, so style 3 gives backgroundColors[2]; 8 and 9 use
		// the even stripe and even row colours.
		if (backgroundStyle >= 1 && backgroundStyle <= 7)
			return backgroundColors[backgroundStyle - 1];
		if (backgroundStyle == 8)
			return evenStripeColor;
		if (backgroundStyle == 9)
			return evenRowColor;
		return 0;
	}

	/**
	 * Only styles 1..7 have their own text colour; every other value, 8 and 9 included, gets
	 * textColor.
	 */
	public int textFor(int backgroundStyle) {
		if (backgroundStyle >= 1 && backgroundStyle <= 7)
			return textColors[backgroundStyle - 1];
		return textColor;
	}
}
