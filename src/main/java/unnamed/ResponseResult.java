/*
 * Parses an update-check answer on top of ApiResponse: latestVersion, updateInfo and downloadUrl,
 * each "" when the body lacks the key.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseResult extends ApiResponse {
    public String latestVersion;
    public String updateInfo;
    public String downloadUrl;

    public ResponseResult(String body) throws JSONException {
        super(body);
        JSONObject o = new JSONObject(body);
        latestVersion = o.optString("latestVersion", "");
        updateInfo = o.optString("updateInfo", "");
        downloadUrl = o.optString("downloadUrl", "");
    }
}
