/*
 * Holds one name/value pair and renders it as a URL-encoded query fragment that ActionThread
 * appends to its request.
 */
package unnamed;

import android.net.Uri;

/** One value entered on the action screen, sent with a server-run action as "&name=value". */
public final class ActionArgument {
	public final String name;
	public final String value;

	public ActionArgument(String name, String value) {
		this.name = name;
		this.value = value;
	}

	String toParam() {
		// A null value becomes empty, so ("q", null) gives "&q=", and "a b" is encoded as "a%20b".
		return "&" + Uri.encode(name) + "=" + Uri.encode(value == null ? "" : value);
	}
}
