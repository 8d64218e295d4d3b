/*
 * Fetches server text and image bytes with HttpURLConnection. request first looks in a
 * process-wide map from URL to {time, body}, then GETs through readBytes and stores the answer
 * when cacheTime is positive; post and the byte readers never touch the map. Any status of 400 or
 * more becomes ServerError, which is rethrown at once, so only connection-level failures get the
 * single retry.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/** GETs a server page as text; keeps answers for cacheTime seconds. POSTs what stays out of URLs. */
public final class HttpHelper {
	/**
	 * Shared by all threads, hence the synchronized blocks; entries are never removed, only
	 * replaced.
	 */
	private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

	private HttpHelper() {
	}

	/**
	 * useCache: an answer younger than cacheTime seconds is reused; retry: one more attempt after a
	 * network failure. Throws on network failure and on any HTTP status >= 400.
	 */
	public static String request(Context context, String url, int cacheTime, boolean useCache, boolean retry)
			throws IOException {
		synchronized (cache) {
			Object[] hit = cache.get(url);
			// With cacheTime 60, an answer stored 30 s ago is returned and one stored 61 s ago is
			// fetched again; cacheTime 0 never hits.
			if (useCache && hit != null && System.currentTimeMillis() - (Long) hit[0] < cacheTime * 1000L)
				return (String) hit[1];
		}
		String body;
		try {
			body = get(url);
		} catch (ServerError e) {
			throw e;
		} catch (IOException e) {
			if (!retry)
				throw e;
			body = get(url);
		}
		// Stored even when useCache was false, so a forced fetch refreshes the entry.
		if (cacheTime > 0)
			synchronized (cache) {
				cache.put(url, new Object[] { System.currentTimeMillis(), body });
			}
		return body;
	}

	/**
	 * POSTs form (form-encoded) to url, so that values such as a password stay out of the URL that
	 * servers and proxies log. Never cached; retry as in request.
	 */
	public static String post(Context context, String url, String form, boolean retry) throws IOException {
		try {
			return new String(readBytes(url, form), "UTF-8");
		} catch (ServerError e) {
			throw e;
		} catch (IOException e) {
			if (!retry)
				throw e;
			return new String(readBytes(url, form), "UTF-8");
		}
	}

	/** Raw bytes of a URL (images). */
	public static byte[] readBytes(String url) throws IOException {
		return readBytes(url, null);
	}

	/** form null GETs url; otherwise form is POSTed as the body. */
	private static byte[] readBytes(String url, String form) throws IOException {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setConnectTimeout(10000);
		c.setReadTimeout(20000);
		try {
			if (form != null) {
				c.setRequestMethod("POST");
				c.setDoOutput(true);
				c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream body = c.getOutputStream();
				body.write(form.getBytes("UTF-8"));
				body.close();
			}
			// Checked before getInputStream, which throws for error statuses; the limits are 10 s
			// to connect and 20 s per read.
			if (c.getResponseCode() >= 400)
				throw new ServerError("HTTP " + c.getResponseCode() + " " + url);
			InputStream in = c.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			in.close();
			return out.toByteArray();
		} finally {
			c.disconnect();
		}
	}

	private static String get(String url) throws IOException {
		return new String(readBytes(url), "UTF-8");
	}

	static final class ServerError extends IOException {
		ServerError(String m) {
			super(m);
		}
	}
}
