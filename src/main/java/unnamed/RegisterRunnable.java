package unnamed;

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
    /**
     * Argument order is user name, password, phone, email, which differs from the field order.
     */
    RegisterRunnable(RegSubmitListener listener, String s, String s1, String s2, String s3)
    {
        this.listener = listener;
        userName = s;
        password = s1;
        phone = s2;
        email = s3;
    }

    public void run()
    {
        try
        {
            RegActivity regactivity = listener.layout.activity;
            String s = userName;
            String s1 = phone;
            String s2 = email;
            String s3 = password;
            String s4 = ServerConfig.getServerUrl(regactivity, "");
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(s4)).append("/passport/UserReg.").append(ServerConfig.extension).append("?UserName=").append(URLEncoder.encode(s));
            String s5 = ServerConfig.getCommonParams(regactivity);
            String s6 = stringbuilder.append(s5).toString();
            // Phone and email are optional; a null or empty value is left out of the query.
            if(s1 != null && !s1.equals(""))
                s6 = new StringBuilder(String.valueOf(s6)).append("&UserPhone=").append(URLEncoder.encode(s1)).toString();
            if(s2 != null && !s2.equals(""))
                s6 = new StringBuilder(String.valueOf(s6)).append("&UserEmail=").append(URLEncoder.encode(s2)).toString();
            // The password travels in the POSTed body, not in the URL.
            String raw_str_dec = HttpHelper.post(regactivity, s6, "PassWord=" + URLEncoder.encode(s3), true);
            LoginResponse loginresponse = new LoginResponse(raw_str_dec);
            if(loginresponse.result.success)
            {
                ServerConfig.loginString = loginresponse.loginString;
                android.content.SharedPreferences.Editor editor = listener.layout.activity.getSharedPreferences("login", 0).edit();
                editor.putString("loginstr", loginresponse.loginString);
                editor.putString("username", userName);
                // Only the login string and user name are kept; the stored password is set to
                // empty.
                editor.putString("password", "");
                editor.commit();
                listener.layout.activity.setResult(-1);
                listener.layout.activity.finish();
            }
            else
                showMessage(loginresponse.result.message);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            showMessage(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    }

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
