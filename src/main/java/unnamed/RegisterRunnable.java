/*
 * Builds the registration URL from the server base, the user name, the common parameters and any
 * non-empty phone and email, posts the password, and parses the reply as a LoginResponse. The
 * activity is always reached through listener.layout.activity, and every user-visible message goes
 * through showMessage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import cn.ralrotra.client1798030.RegActivity;

import java.net.URLEncoder;

/**
 * Sends the registration request off the UI thread. On success it stores the login string and
 * closes the screen with RESULT_OK (-1); otherwise it shows the server's message or the error.
 */
final class RegisterRunnable implements Runnable {
    private RegSubmitListener listener;
    private String phone;
    private String password;
    private String email;
    private String userName;
    RegisterRunnable(RegSubmitListener listener, String userName, String password, String phone, String email)
    {
        this.listener = listener;
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    public void run()
    {
        try
        {
            RegActivity regactivity = listener.layout.activity;
            // Example: the user name "a b" gives ?UserName=a+b, because URLEncoder.encode turns
            // spaces into plus signs; the common parameters are appended right after, as returned.
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(ServerConfig.getServerUrl(regactivity, ""))).append("/passport/UserReg.").append(ServerConfig.extension).append("?UserName=").append(URLEncoder.encode(userName));
            String url = stringbuilder.append(ServerConfig.getCommonParams(regactivity)).toString();
            // Phone and email are added only when neither null nor empty, so an empty field sends
            // no parameter at all.
            if(phone != null && !phone.equals(""))
                url = new StringBuilder(String.valueOf(url)).append("&UserPhone=").append(URLEncoder.encode(phone)).toString();
            if(email != null && !email.equals(""))
                url = new StringBuilder(String.valueOf(url)).append("&UserEmail=").append(URLEncoder.encode(email)).toString();
            // The password travels in the POSTed body, not in the URL.
            String answer = HttpHelper.post(regactivity, url, "PassWord=" + URLEncoder.encode(password), true);
            LoginResponse loginresponse = new LoginResponse(answer);
            // On success the login string is kept in memory and in the login preferences along
            // with the user name; the stored password is set empty, so the account screen will
            // show it as not set.
            if(loginresponse.result.success)
            {
                ServerConfig.loginString = loginresponse.loginString;
                android.content.SharedPreferences.Editor editor = listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", loginresponse.loginString);
                editor.putString("username", userName);
                editor.putString("password", "");
                editor.commit();
                listener.layout.activity.setResult(Activity.RESULT_OK);
                listener.layout.activity.finish();
            }
            else
                showMessage(loginresponse.result.message);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // Network and parse failures both end here; the text falls back to toString when
            // getMessage is null, so the toast never gets null.
            showMessage(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    }

    /**
     * The toast is posted to the activity's handler rather than shown directly, so it is raised on
     * that handler's thread.
     */
    private void showMessage(final String message)
    {
        listener.layout.activity.handler.post(new Runnable() {
            public void run()
            {
                Toast.makeText(listener.layout.activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
