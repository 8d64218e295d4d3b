/*
 * Describes one server-defined action and moves it between forms: built from a UrlLink, parsed
 * from or written to JSON, copied for changes, and passed in Intents through Serializable.
 * fromJson and toJson use the same keys, so toJson output read back by fromJson restores every
 * field.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One server entry: what to open (dynaId, actionType, uiControl) and the ids to open it with. */
public class ActionItem implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;

	public int actionType, uiControl, dynaId, actionId, zid, type, cacheTime;
	/**
	 * String fields start as empty strings, not null, so callers can test length without a null
	 * check.
	 */
	public String sourceId = "", actionParam = "", title = "", extraParams = "", serverName = "";
	public boolean isDefault, keepInHistory, launchFlag;

	public ActionItem() {
	}

	public ActionItem(UrlLink link) {
		if (link.isWeb()) {
			// A web link becomes actionType 10 with the URL as sourceId; every other field keeps
			// its default.
			actionType = 10;
			sourceId = link.url;
		} else {
			actionType = link.getInt("ActionType");
			uiControl = link.getInt("UIControl");
			dynaId = link.getInt("DynaID");
			actionId = link.getInt("ActionID");
			zid = link.getInt("ZID");
			sourceId = link.get("SourceID");
			actionParam = link.get("ActionParam");
			title = link.get("Title");
		}
		// Set for both branches, so any action built from a link is kept in history.
		keepInHistory = true;
	}

	public static ActionItem fromJson(JSONObject o) {
		ActionItem a = new ActionItem();
		a.actionType = o.optInt("actionType");
		a.uiControl = o.optInt("uiControl");
		a.dynaId = o.optInt("dynaId");
		a.actionId = o.optInt("actionId");
		a.zid = o.optInt("zid");
		a.type = o.optInt("type");
		// A missing cacheTime becomes -1, while the other missing ints become 0 and missing
		// booleans become false.
		a.cacheTime = o.optInt("cacheTime", -1);
		a.sourceId = o.optString("sourceId", "");
		a.actionParam = o.optString("actionParam", "");
		a.title = o.optString("title", "");
		a.extraParams = o.optString("extraParams", "");
		a.serverName = o.optString("serverName", "");
		a.isDefault = o.optBoolean("isDefault");
		a.keepInHistory = o.optBoolean("keepInHistory");
		a.launchFlag = o.optBoolean("launchFlag");
		return a;
	}

	public static ArrayList<ActionItem> listFromJson(JSONArray arr) {
		ArrayList<ActionItem> list = new ArrayList<ActionItem>();
		// A null array yields an empty list, and entries that are not objects are skipped.
		for (int i = 0; arr != null && i < arr.length(); i++) {
			JSONObject o = arr.optJSONObject(i);
			if (o != null)
				list.add(fromJson(o));
		}
		return list;
	}

	public JSONObject toJson() {
		JSONObject o = new JSONObject();
		try {
			o.put("actionType", actionType).put("uiControl", uiControl).put("dynaId", dynaId)
					.put("actionId", actionId).put("zid", zid).put("type", type).put("cacheTime", cacheTime)
					.put("sourceId", sourceId).put("actionParam", actionParam).put("title", title)
					.put("extraParams", extraParams).put("serverName", serverName).put("isDefault", isDefault)
					.put("keepInHistory", keepInHistory).put("launchFlag", launchFlag);
		} catch (Exception e) {
		}
		return o;
	}

	/** The item as the server knows it (its JSON), e.g. for /content/share2aiidnew. */
	public String getName() {
		return toJson().toString();
	}

	public ActionItem copy() {
		try {
			// The clone is shallow, but every field is a primitive or an immutable String, so the
			// copy can be changed independently.
			return (ActionItem) clone();
		} catch (CloneNotSupportedException e) {
			// The class implements Cloneable, so this branch is not reached.
			throw new IllegalStateException(e);
		}
	}
}
