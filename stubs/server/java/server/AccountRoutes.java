package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.UUID;

/**
 * Passport pages over a user store (seeded from data.json "account".users; registrations and edits
 * live in memory), /content/NewCheck (items newer than LastID) and /utility/Update (compares Ver).
 */
final class AccountRoutes {
	private AccountRoutes() {
	}

	static void register(StubServer s) {
		JSONObject data = s.data("account");
		JSONArray users = data.optJSONArray("users");
		// Tokens live only in this map, never expire and are lost when the server stops, so a
		// login string from an earlier run is refused with "Please log in first."
		HashMap<String, JSONObject> tokens = new HashMap<String, JSONObject>();

		s.route("/passport/UserLogin", r -> {
			synchronized (users) {
				JSONObject u = find(users, r.param("u"));
				if (u == null || !u.getString("passWord").equals(r.param("p")))
					return StubServer.fail("Wrong user name or password.");
				return loggedIn(tokens, u, "Logged in.");
			}
		});
		s.route("/passport/UserReg", r -> {
			String name = r.param("UserName").trim(), pass = r.param("PassWord");
			synchronized (users) {
				if (name.isEmpty() || pass.isEmpty())
					return StubServer.fail("User name and password are required.");
				if (find(users, name) != null)
					return StubServer.fail("The user name " + name + " is taken.");
				JSONObject u = new JSONObject().put("userName", name).put("passWord", pass)
						.put("phone", r.param("UserPhone")).put("email", r.param("UserEmail"));
				users.put(u);
				return loggedIn(tokens, u, "Registered.");
			}
		});
		s.route("/passport/UserNameEdit", r -> {
			String name = r.param("NewUserName").trim();
			synchronized (users) {
				JSONObject u = tokens.get(r.param("LoginStr"));
				if (u == null)
					return StubServer.fail("Please log in first.");
				if (!u.getString("passWord").equals(r.param("PassWord")))
					return StubServer.fail("The password is wrong.");
				if (name.isEmpty())
					return StubServer.fail("The new user name is empty.");
				if (find(users, name) != null)
					return StubServer.fail("The user name " + name + " is taken.");
				u.put("userName", name);
				tokens.remove(r.param("LoginStr"));
				return loggedIn(tokens, u, "User name changed.");
			}
		});
		// Changing the password keeps the current token valid, while a name change drops the old
		// token and issues a new one.
		s.route("/passport/UserPswEdit", r -> {
			String pass = r.param("NewPassWord");
			synchronized (users) {
				JSONObject u = tokens.get(r.param("LoginStr"));
				if (u == null)
					return StubServer.fail("Please log in first.");
				if (!u.getString("passWord").equals(r.param("OldPassWord")))
					return StubServer.fail("The old password is wrong.");
				if (pass.isEmpty())
					return StubServer.fail("The new password is empty.");
				u.put("passWord", pass);
				return StubServer.result(true, "Password changed.");
			}
		});
		// Items come fixed from data.json, so the count never grows while the server runs; the
		// newest is the item with the highest id above LastID.
		s.route("/content/NewCheck", r -> {
			long last;
			try {
				last = Long.parseLong(r.param("LastID").trim());
			} catch (NumberFormatException e) {
				return StubServer.fail("Bad LastID.").put("lastId", "").put("newCount", 0);
			}
			JSONArray items = data.getJSONArray("newContent");
			JSONObject newest = null;
			int count = 0;
			for (int i = 0; i < items.length(); i++) {
				JSONObject it = items.getJSONObject(i);
				if (it.getLong("id") > last) {
					count++;
					if (newest == null || it.getLong("id") > newest.getLong("id"))
						newest = it;
				}
			}
			if (newest == null)
				return StubServer.ok().put("lastId", "0").put("newCount", 0).put("content", "");
			return StubServer.ok().put("lastId", String.valueOf(newest.getLong("id"))).put("newCount", count)
					.put("content", newest.getString("content")).put("zhuiType", newest.optInt("zhuiType"))
					.put("zhuiId", newest.optInt("zhuiId"));
		});
		// Only Ver is read; everything else in the answer comes from data.json.
		s.route("/utility/Update", r -> {
			JSONObject u = data.getJSONObject("update");
			String latest = u.getString("latestVersion");
			if (compare(latest, r.param("Ver")) <= 0)
				return StubServer.fail("You have the latest version (" + latest + ").").put("latestVersion", latest);
			return StubServer.ok().put("latestVersion", latest).put("updateInfo", u.getString("updateInfo"))
					.put("downloadUrl", u.getString("downloadUrl"));
		});
	}

	private static JSONObject find(JSONArray users, String name) throws Exception {
		for (int i = 0; i < users.length(); i++)
			if (users.getJSONObject(i).getString("userName").equals(name))
				return users.getJSONObject(i);
		return null;
	}

	private static JSONObject loggedIn(HashMap<String, JSONObject> tokens, JSONObject u, String message) throws Exception {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, u);
		return StubServer.result(true, message).put("loginString", token);
	}

	/** Compares dotted versions part by part as numbers ("1.10" > "1.9"); a missing part counts as 0. */
	static int compare(String a, String b) {
		String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(num(x, i), num(y, i));
			if (d != 0)
				return d;
		}
		return 0;
	}

	private static int num(String[] parts, int i) {
		try {
			return i < parts.length ? Integer.parseInt(parts[i]) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
