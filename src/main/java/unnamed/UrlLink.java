package unnamed;

import android.net.Uri;

/**
 * A link as modules give it: a web address ("http..."), or an in-app entry written as a query,
 * e.g. "app:?ActionType=1&UIControl=1&ActionID=5".
 */
public class UrlLink {
	public final String url;
	private final Uri uri;

	public UrlLink(String url) {
		this.url = url == null ? "" : url;
		uri = Uri.parse(this.url.startsWith("app:") ? "app://x/" + this.url.substring(4) : this.url);
	}

	public boolean isWeb() {
		return url.startsWith("http://") || url.startsWith("https://");
	}

	public String get(String key) {
		// ActionParam is a query fragment ("&Keyword=tea+%26+cake") that requests carry as it
		// stands: it runs to the end of the link and keeps its encoding.
		int at = url.indexOf("ActionParam=");
		if (key.equals("ActionParam"))
			return at < 0 ? "" : url.substring(at + 12);
		String v = uri.getQueryParameter(key);
		return v == null ? "" : v;
	}

	public int getInt(String key) {
		try {
			// A missing or non-numeric value such as ActionID=abc gives 0.
			return Integer.parseInt(get(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
