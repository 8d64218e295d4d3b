/*
 * Parses one module item from JSON into flat fields plus optional link and weibo blocks. link
 * always exists. The nested objects are created only when their JSON object is present, so
 * link.content, its cover, weibo, weibo.status, retweet and attachment may each be null.
 * Everything nested is Serializable along with the item.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** One item of a module-page module (a link, picture, cell, row or weibo-wall post). */
public class WallItem implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * itemType takes these values; 0 is also what a missing itemType parses to.
	 */
	public static final int TYPE_DEFAULT = 0, TYPE_WEIBO = 1, TYPE_FORUM = 2, TYPE_TAOBAO = 3;

	public ArrayList<ActionItem> actions;
	/**
	 * These defaults matter for the no-argument constructor; the JSON constructor overwrites them.
	 */
	public String title = "";
	public String imageUrl = "";
	public String summary;
	public String addDate;
	/** Weibo-wall row kind (TYPE_*). */
	public int itemType;
	public Link link = new Link();
	public Weibo weibo;

	public WallItem() {
	}

	public WallItem(JSONObject o) {
		// actions is null only when the key is absent; a key that is present always goes through
		// listFromJson.
		actions = o.has("actions") ? ActionItem.listFromJson(o.optJSONArray("actions")) : null;
		// optString with no fallback gives "" for a missing key.
		title = o.optString("title");
		imageUrl = o.optString("imageUrl");
		// str maps a missing key or an explicit JSON null to Java null, so summary and addDate can
		// be null.
		summary = str(o, "summary");
		addDate = str(o, "addDate");
		itemType = o.optInt("itemType");
		JSONObject l = o.optJSONObject("link");
		if (l != null) {
			// A missing type parses to 0.
			link.type = l.optInt("type");
			JSONObject c = l.optJSONObject("content");
			if (c != null) {
				link.content = new Content();
				// cover is built only when its object is present, so coverUrl can be set while
				// cover stays null.
				link.content.coverUrl = c.optString("coverUrl");
				JSONObject cv = c.optJSONObject("cover");
				if (cv != null) {
					link.content.cover = new Cover();
					link.content.cover.url = cv.optString("url");
				}
			}
		}
		JSONObject w = o.optJSONObject("weibo");
		if (w != null) {
			weibo = new Weibo();
			JSONObject s = w.optJSONObject("status");
			if (s != null) {
				weibo.status = new Status();
				weibo.status.name = s.optString("name");
				weibo.status.avatar = s.optString("avatar");
				weibo.status.createTime = s.optString("createTime");
				weibo.status.text = s.optString("text");
				// Missing counts become 0.
				weibo.status.forwardCount = s.optInt("forwardCount");
				weibo.status.commentCount = s.optInt("commentCount");
				weibo.status.pictureSource = s.optString("pictureSource");
				JSONObject r = s.optJSONObject("retweet");
				if (r != null) {
					weibo.status.retweet = new Retweet();
					weibo.status.retweet.name = r.optString("name");
					weibo.status.retweet.text = r.optString("text");
					weibo.status.retweet.imageSource = r.optString("imageSource");
				}
			}
			JSONObject a = w.optJSONObject("attachment");
			if (a != null) {
				weibo.attachment = new Attachment();
				weibo.attachment.photoSource = a.optString("photoSource");
			}
		}
	}

	private static String str(JSONObject o, String key) {
		return o.isNull(key) ? null : o.optString(key);
	}

	/** Target of the item; type 2 = a content page, whose cover stands in for a missing image. */
	public static class Link implements Serializable {
		public int type;
		public Content content;
	}

	public static class Content implements Serializable {
		public Cover cover;
		public String coverUrl = "";
	}

	public static class Cover implements Serializable {
		public String url = "";
	}

	public static class Weibo implements Serializable {
		public Status status;
		public Attachment attachment;
	}

	public static class Status implements Serializable {
		public String name, avatar, createTime, text, pictureSource;
		public int forwardCount, commentCount;
		public Retweet retweet;
	}

	public static class Retweet implements Serializable {
		public String name, text, imageSource;
	}

	public static class Attachment implements Serializable {
		public String photoSource;
	}
}
