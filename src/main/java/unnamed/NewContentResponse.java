/*
 * Parses a new-content answer on top of ApiResponse. lastId and content default to "", and
 * newCount, zhuiType and zhuiId default to 0 when absent. The body is parsed again here into a
 * JSONObject.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class NewContentResponse extends ApiResponse {
    public String lastId;
    public int newCount;
    public String content;
    public int zhuiType;
    public int zhuiId;

    public NewContentResponse(String body) throws JSONException {
        super(body);
        JSONObject o = new JSONObject(body);
        lastId = o.optString("lastId", "");
        newCount = o.optInt("newCount", 0);
        content = o.optString("content", "");
        zhuiType = o.optInt("zhuiType", 0);
        zhuiId = o.optInt("zhuiId", 0);
    }
}
