package server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * /clist/List: one page of a channel list from data.json "clist".lists[ActionID]. Category=X keeps
 * the content items of category X (and no category cells); without it, the uncategorised items and
 * the list's category cells. A list with "refuse" is refused with its message, actions and noRetry.
 */
final class ClistRoutes {
	private ClistRoutes() {
	}

	static void register(StubServer s) {
		s.route("/clist/List", r -> {
			JSONObject lists = s.data("clist").getJSONObject("lists");
			JSONObject list = lists.optJSONObject(r.param("ActionID"));
			if (list == null)
				return StubServer.fail("No such list: " + r.param("ActionID"));
			JSONObject refuse = list.optJSONObject("refuse");
			if (refuse != null) {
				JSONObject o = StubServer.fail(refuse.getString("message"));
				o.getJSONObject("result").put("noRetry", refuse.optBoolean("noRetry"))
						.put("actions", refuse.optJSONArray("actions") != null ? refuse.getJSONArray("actions") : new JSONArray());
				return o;
			}
			JSONObject src = list.has("itemsOf") ? lists.getJSONObject(list.getString("itemsOf")) : list;
			String category = r.param("Category");
			JSONArray all = src.optJSONArray("contentItems"), content = new JSONArray();
			for (int i = 0; all != null && i < all.length(); i++)
				if (category.equals(all.getJSONObject(i).optString("category")))
					content.put(all.getJSONObject(i));
			JSONArray cells = category.isEmpty() && src.has("gridItems") ? src.getJSONArray("gridItems") : new JSONArray();
			// A PageSize of zero, below zero or not a number falls back to "pageSize"; for
			// example, 5 content items, size 2 and Page=9 give pageCount 3, page 3 and one item.
			int size = r.intParam("PageSize", 0) > 0 ? r.intParam("PageSize", 0) : s.data("clist").getInt("pageSize");
			JSONArray paged = content.length() > 0 ? content : cells;
			int pageCount = Math.max(1, (paged.length() + size - 1) / size);
			int page = Math.min(Math.max(1, r.intParam("Page", 1)), pageCount);
			JSONArray slice = new JSONArray();
			for (int i = (page - 1) * size; i < Math.min(paged.length(), page * size); i++)
				slice.put(paged.get(i));
			return StubServer.ok().put("title", list.optString("title"))
					.put("paging", new JSONObject().put("page", page).put("pageCount", pageCount))
					.put("menuItems", list.optJSONArray("menuItems") != null ? list.getJSONArray("menuItems") : new JSONArray())
					.put("contentItems", paged == content ? slice : new JSONArray())
					.put("gridItems", paged == cells ? slice : new JSONArray());
		});
	}
}
