package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Server-run actions (/action/Do counts votes and stores messages), an action by id
 * (/action/Detail), a download (/action/File), share follow-ups (/content/share2aiidnew) and pay
 * orders (/pay/PayGet); data under "action". Its list joins /action/Show's lists (CoreRoutes),
 * reached from the "More" list.
 */
final class ActionRoutes {
	/**
	 * Counters are kept in memory only and start from zero on each server start, so vote counts
	 * and order numbers repeat across runs.
	 */
	static final Map<String, Integer> counts = new ConcurrentHashMap<String, Integer>();

	private ActionRoutes() {
	}

	static void register(StubServer s) {
		final JSONObject a = s.data("action");
		try {
			JSONObject lists = s.data("core").getJSONObject("lists");
			for (Iterator<String> k = a.getJSONObject("lists").keys(); k.hasNext();) {
				String key = k.next();
				lists.put(key, a.getJSONObject("lists").get(key));
			}
			JSONArray more = lists.getJSONObject("2").getJSONArray("items");
			for (int i = 0; i < a.getJSONArray("more").length(); i++)
				more.put(a.getJSONArray("more").get(i));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		s.route("/action/Do", r -> {
			String id = r.param("ActionID");
			JSONObject d = a.getJSONObject("do").optJSONObject(id);
			if (d == null)
				return StubServer.fail("No such action: " + id);
			if (d.has("refuse"))
				return StubServer.fail(d.getString("refuse"));
			String need = d.optString("needs");
			if (!need.isEmpty() && r.param(need).trim().isEmpty())
				return StubServer.fail(d.getString("missing"));
			// When "needs" is empty, r.param(need) is "", since param never returns null; the
			// message gets the count as its first format argument and that text as its second.
			int n = counts.merge("do" + id, 1, Integer::sum);
			JSONObject o = StubServer.result(true, String.format(d.getString("message"), n, r.param(need).trim()));
			if (d.has("actions"))
				o.getJSONObject("result").put("actions", d.getJSONArray("actions"));
			return o;
		});
		s.route("/action/Detail", r -> {
			JSONObject item = a.getJSONObject("detail").optJSONObject(r.param("ActionID"));
			if (item == null)
				return StubServer.fail("No such action: " + r.param("ActionID"));
			JSONObject o = StubServer.ok();
			o.getJSONObject("result").put("actions", new JSONArray().put(item));
			return o;
		});
		s.route("/action/File", r -> {
			String text = a.getJSONObject("files").optString(r.param("Name"), null);
			if (text == null)
				throw new java.io.FileNotFoundException(r.param("Name"));
			return text.getBytes("UTF-8");
		});
		s.route("/content/share2aiidnew", r -> {
			JSONArray follow = a.getJSONObject("share").optJSONArray(r.param("sharetype"));
			if (follow == null)
				return StubServer.fail("Unknown share type: " + r.param("sharetype"));
			String title = r.param("title").trim();
			if (title.isEmpty())
				return StubServer.fail("Nothing to share: the article has no title.");
			String source = new JSONObject(r.param("ActionItem")).optString("sourceId");
			JSONArray items = new JSONArray();
			for (int i = 0; i < follow.length(); i++) {
				JSONObject it = new JSONObject(follow.getJSONObject(i).toString());
				it.put("sourceId", it.optString("sourceId", source).replace("{title}",
						URLEncoder.encode(title, "UTF-8").replace("+", "%20")));
				items.put(it);
			}
			return StubServer.ok().put("title", "Share: " + title).put("items", items);
		});
		s.route("/pay/PayGet", r -> {
			JSONObject p = a.getJSONObject("pay");
			JSONObject item = p.getJSONObject("items").optJSONObject(r.param("ActionID"));
			if (item == null)
				return StubServer.fail("This item cannot be paid for.");
			String refusal = p.getJSONObject("types").optString(r.param("PayType"), null);
			if (refusal == null)
				return StubServer.fail("Unknown pay type: " + r.param("PayType"));
			if (!refusal.isEmpty())
				return StubServer.fail(refusal);
			// No order is stored, so nothing on this server can later confirm it as paid.
			int n = counts.merge("order", 1, Integer::sum);
			String order = "partner=\"" + p.getString("partner") + "\"&out_trade_no=\"" + r.param("ActionID") + "-"
					+ r.param("PayType") + "-" + n + "\"&subject=\"" + item.getString("subject") + "\"&total_fee=\""
					+ item.getString("price") + "\"&pay_type=\"" + r.param("PayType") + "\"";
			String key = p.getString("signKey");
			return StubServer.ok().put("orderInfo", order + "&sign=\"" + md5(order + key) + "\"&sign_type=\"MD5\"")
					.put("signKey", key);
		});
	}

	static String md5(String text) throws Exception {
		byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, d));
	}
}
