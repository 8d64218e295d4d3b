/*
 * Parses a login answer: the ApiResponse fields, plus loginString, which is "" when the key is
 * missing.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponse extends ApiResponse {
    public String loginString;

    public LoginResponse(String body) throws JSONException {
        super(body);
        loginString = new JSONObject(body).optString("loginString", "");
    }
}
