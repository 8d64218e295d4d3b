/*
 * Runs on a worker thread to rename the account through the server's username-edit endpoint. The
 * new name is URL-encoded into the query, and the password is sent as the POST body. The response
 * is parsed as a LoginResponse, and its message is always passed to ChangeUsernameResultTask
 * through the activity's handler. On success, the returned login string replaces the shared one
 * and is saved together with the new name. Any exception goes to ChangeUsernameErrorTask instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import cn.ralrotra.client1798030.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameRequestTask implements Runnable
{
   final ChangeUsernameSubmitListener form;

   ChangeUsernameRequestTask(ChangeUsernameSubmitListener form)
   {
       this.form = form;
   }

   public final void run()
   {
        try
        {
           String passwordValue = form.passwordField.getText().toString();
           String newNameValue = form.newNameField.getText().toString();
           ChangeUsernameActivity activity = form.outer.host;

           String url = ServerConfig.getServerUrl(activity, "");
           url += "/passport/UserNameEdit." + ServerConfig.extension;
           // Encoded so & or = in either value cannot break the query or the body.
           url += "?NewUserName=" + URLEncoder.encode(newNameValue);
           // Appended unchanged because the query already starts with the NewUserName parameter.
           url += ServerConfig.getCommonParams(activity);

           // The password travels in the POSTed body, not in the URL.
           String response = HttpHelper.post(activity, url, "PassWord=" + URLEncoder.encode(passwordValue), true);
           LoginResponse loginResponse = new LoginResponse(response);

           String message = loginResponse.result.message;

           Handler handler =  ChangeUsernameActivity.getHandler(form.outer.host);

           // Posted before the success check, so the user sees the server's message on both
           // outcomes.
           handler.post(new ChangeUsernameResultTask(this, message));

        if (loginResponse.result.success)
        {
        // Both the in-memory login string and the saved "loginstr" and "username" entries are
        // updated before finishing, so later requests and the next launch use the renamed account.
        ServerConfig.loginString = loginResponse.loginString;
           SharedPreferences prefs =
           form.outer.host.getSharedPreferences("login", Context.MODE_PRIVATE);

           SharedPreferences.Editor editor = prefs.edit();
           editor.putString("loginstr", loginResponse.loginString);
           editor.putString("username", newNameValue);
           editor.commit();

           form.outer.host.finish();
        }
   }
   catch (Exception error)
      {
           Handler handler = ChangeUsernameActivity.getHandler(form.outer.host);
           handler.post(new ChangeUsernameErrorTask(this, error));
   }
  }
}
