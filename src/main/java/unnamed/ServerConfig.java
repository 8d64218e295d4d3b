/*
 * Holds the server settings every request needs. It gives the server root, the shared query tail
 * with app id, version and login token, and the signature for image URLs. The static extension and
 * loginString can be changed at run time and are read on every call, so a new token is used from
 * the next request on.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/** Where the server is and what every request carries. */
public final class ServerConfig {
	/** Page extension of every server path, e.g. "/action/Show." + extension. */
	public static String extension = "ashx";
	/** Login token of the signed-in user ("" when signed out); sent with every request. */
	public static String loginString = "";

	private ServerConfig() {
	}

	/** Root URL without a trailing "/"; serverName "" or null is the app's own server. */
	public static String getServerUrl(Context context, String serverName) {
		if (serverName != null && serverName.startsWith("http"))
			return serverName.endsWith("/") ? serverName.substring(0, serverName.length() - 1) : serverName;
		String url = context.getString(cn.ralrotra.client1798030.R.string.server_url);
		return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
	}

	/** Appended after a query: "&AppID=..&Ver=..&LoginStr=<token>". */
	public static String getCommonParams(Context context) {
		// "1.0" is sent when the package lookup fails, so the Ver parameter is never left out.
		String ver = "1.0";
		try {
			ver = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		// Worked example: package "a.b", version "2.1" and no login give
		// "&AppID=a.b&Ver=2.1&LoginStr=". A null loginString is sent as "".
		return "&AppID=" + Uri.encode(context.getPackageName()) + "&Ver=" + Uri.encode(ver)
				+ "&LoginStr=" + Uri.encode(loginString == null ? "" : loginString);
	}

	/** Appended to image-proxy URLs. */
	public static String getSignature(Context context) {
		// The value depends only on the package name, so every image URL from this app carries the
		// same Sig.
		return "&Sig=" + Integer.toHexString((context.getPackageName() + "/img").hashCode());
	}
}
