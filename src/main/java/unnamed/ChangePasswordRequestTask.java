/*
 * Runs on a worker thread to send the old and new password to the server's password-edit endpoint
 * and report the result. It reads both EditText values from the submit listener and POSTs them.
 * The server's message goes through the activity's handler to ChangePasswordResultTask. On success
 * the saved password under the "login" preferences is blanked and the activity finishes. Any
 * exception from building, sending or parsing the request goes to ChangePasswordErrorTask through
 * the same handler instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import cn.ralrotra.client1798030.ChangePasswordActivity;

import java.net.URLEncoder;

 final class ChangePasswordRequestTask implements Runnable
  {
    final ChangePasswordSubmitListener form;

  ChangePasswordRequestTask(ChangePasswordSubmitListener form)
    {
      this.form = form;
    }

      public final void run()
      {
      try {
          String oldPasswordValue = form.oldPasswordField.getText().toString();
          String newPasswordValue = form.newPasswordField.getText().toString();
          ChangePasswordActivity activity = form.outer.activity;

          String url = ServerConfig.getServerUrl(activity, "");
          url += "/passport/UserPswEdit." + ServerConfig.extension;
          // Both values are URL-encoded so characters such as & or = cannot split the POSTed
          // body, which keeps them out of the URL.
          String body = "OldPassWord=" + URLEncoder.encode(oldPasswordValue);
          body += "&NewPassWord=" + URLEncoder.encode(newPasswordValue);
          // substring(1) drops the first character of the common parameter string so it can follow
          // the "?" directly; the username request appends the same string whole after its own
          // parameter.
          url += "?" + ServerConfig.getCommonParams(activity).substring(1);

          String response = HttpHelper.post(activity, url, body, true);
          ApiResponse apiResponse = new ApiResponse(response);

          String message = apiResponse.result.message;
          Handler handler =  ChangePasswordActivity.getHandler(form.outer.activity);
          // Posted before the success check, so the message is reported on both success and
          // failure.
          handler.post(new ChangePasswordResultTask(this, message));

          if (apiResponse.result.success)
            {
                SharedPreferences prefs =
                  form.outer.activity.getSharedPreferences("login", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = prefs.edit();
              // On success the stored password is replaced with an empty string, so it no longer
              // matches the changed one.
              editor.putString("password", "");
              editor.commit();

              form.outer.activity.finish();
          }
        }
          catch (Exception error)
          {
             Handler handler = ChangePasswordActivity.getHandler(form.outer.activity);
             handler.post(new ChangePasswordErrorTask(this, error));
          }
      }
   }
