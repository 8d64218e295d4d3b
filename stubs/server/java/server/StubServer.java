package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the content server, on 127.0.0.1:18080 (string server_url). Pages are
 * "/<area>/<Page>.<any extension>"; each area registers its pages in register(). Data comes from
 * stubs/server/data.json (one key per area), images from stubs/server/img/.
 */
public final class StubServer {
	public static final int PORT = 18080;
	public static final File ROOT = new File("stubs/server");
	private static StubServer running;

	/** One page: returns a JSONObject (sent as JSON) or a byte[] (sent as an image). */
	public interface Route {
		Object handle(Request r) throws Exception;
	}

	public static final class Request {
		public final String path, method, body;
		public final Map<String, String> query;

		Request(String path, String method, Map<String, String> query, String body) {
			this.path = path;
			this.method = method;
			this.query = query;
			this.body = body;
		}

		public String param(String key) {
			String v = query.get(key);
			return v == null ? "" : v;
		}

		public int intParam(String key, int def) {
			try {
				return Integer.parseInt(param(key).trim());
			} catch (NumberFormatException e) {
				return def;
			}
		}
	}

	private final HashMap<String, Route> routes = new HashMap<String, Route>();
	private final HttpServer http;
	public final JSONObject data;
	/** Every request URI received, oldest first. */
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	private StubServer() throws Exception {
		data = new JSONObject(new String(Files.readAllBytes(new File(ROOT, "data.json").toPath()), "UTF-8"));
		register();
		// Listens on the loopback address only, so clients on other hosts cannot connect.
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 50);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		}));
		http.start();
	}

	private void register() {
		CoreRoutes.register(this);
		MapShakeRoutes.register(this);
		ModuleRoutes.register(this);
		ClistRoutes.register(this);
		ContentRoutes.register(this);
		ActionRoutes.register(this);
		AccountRoutes.register(this);
		MediaRoutes.register(this);
		DetailRoutes.register(this);
	}

	/** Starts the server once per JVM and returns it. */
	public static synchronized StubServer start() {
		if (running == null) {
			try {
				running = new StubServer();
			} catch (Exception e) {
				throw new IllegalStateException("stub server did not start", e);
			}
		}
		return running;
	}

	public static synchronized void stop() {
		if (running != null)
			running.http.stop(0);
		running = null;
	}

	/** path without extension, e.g. "/action/Show". */
	public void route(String path, Route r) {
		routes.put(path, r);
	}

	/** The data of one area (its top-level key in data.json). */
	public JSONObject data(String area) {
		return data.optJSONObject(area);
	}

	/** {"result":{"success","message","actions":[],"noRetry":false}}; add page fields to it. */
	public static JSONObject result(boolean success, String message) {
		try {
			JSONObject o = new JSONObject();
			o.put("result", new JSONObject().put("success", success).put("message", message)
					.put("actions", new JSONArray()).put("noRetry", false));
			return o;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static JSONObject ok() {
		return result(true, "");
	}

	public static JSONObject fail(String message) {
		return result(false, message);
	}

	public static Map<String, String> parseQuery(String q) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		if (q == null)
			return m;
		for (String part : q.split("&")) {
			if (part.isEmpty())
				continue;
			int i = part.indexOf('=');
			try {
				String k = URLDecoder.decode(i < 0 ? part : part.substring(0, i), "UTF-8");
				m.put(k, i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), "UTF-8"));
			} catch (Exception e) {
				m.put(part, "");
			}
		}
		return m;
	}

	/** Bytes of stubs/server/img/<name>, or of placeholder.png when there is none. */
	public static byte[] image(String name) throws Exception {
		File f = new File(ROOT, "img/" + new File(name).getName());
		if (!f.isFile())
			f = new File(ROOT, "img/placeholder.png");
		return Files.readAllBytes(f.toPath());
	}

	private void serve(HttpExchange ex) {
		int status = 200;
		byte[] out;
		String type = "application/json; charset=utf-8";
		try {
			String path = ex.getRequestURI().getPath();
			requests.add(ex.getRequestURI().toString());
			Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
			String body = read(ex.getRequestBody());
			// For a POST, body fields overwrite query fields with the same name.
			if ("POST".equals(ex.getRequestMethod()))
				q.putAll(parseQuery(body));
			int dot = path.lastIndexOf('.');
			// The extension is cut only from the last segment: "/action/Show.ashx" becomes
			// "/action/Show", while "/a.b/Page" stays whole.
			String key = dot > path.lastIndexOf('/') ? path.substring(0, dot) : path;
			Route r = routes.get(key);
			Object res;
			// Paths under "/img/" are served from the image folder before any route lookup.
			if (path.startsWith("/img/"))
				res = image(path.substring(5));
			else if (r == null) {
				status = 404;
				res = fail("not found: " + path);
			} else
				res = r.handle(new Request(key, ex.getRequestMethod(), q, body));
			if (res instanceof byte[]) {
				out = (byte[]) res;
				// Every byte[] is labelled image/png, whatever the file holds; a String answer
				// goes out as HTML and anything else as JSON.
				type = "image/png";
			} else {
				out = res.toString().getBytes("UTF-8");
				if (res instanceof String)
					type = "text/html; charset=utf-8";
			}
		} catch (Exception e) {
			status = 500;
			out = fail("server error: " + e).toString().getBytes();
		}
		try {
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(status, out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		} catch (Exception e) {
			ex.close();
		}
	}

	private static String read(InputStream in) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;)
			b.write(buf, 0, n);
		return b.toString("UTF-8");
	}
}
