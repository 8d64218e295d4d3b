/*
 * Runs the login request off the UI thread. It builds the login URL from ServerConfig with the
 * URL-encoded user name and posts the encoded password. The reply is parsed into a LoginResponse.
 * On success it stores the login string in ServerConfig and in the login preferences, then
 * finishes the screen with RESULT_OK. Otherwise the response is handed to the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client1798030.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable
{
	final LoginSubmitClickListener submitListener;
	private String password;
	private String username;

	LoginRunnable(LoginSubmitClickListener submitListener, String username,
			String password) {
		this.submitListener = submitListener;
		this.username = username;
		this.password = password;
	}

	public final void run()
	{
	  	try
	  	{
	  		
	  		LoginActivity localLoginActivity = this.submitListener.layout.activity;
	  		String url = ServerConfig.getServerUrl(localLoginActivity, "") + "/passport/UserLogin." + ServerConfig.extension + "?u=" + URLEncoder.encode(this.username) + ServerConfig.getCommonParams(localLoginActivity);
	  		// The password travels in the POSTed body, not in the URL.
	  		LoginResponse localLoginResponse = new LoginResponse(HttpHelper.post(localLoginActivity, url, "p=" + URLEncoder.encode(this.password), true));
	      	if (localLoginResponse.result.success)
	      	{
				ServerConfig.loginString = localLoginResponse.loginString;
				
				SharedPreferences.Editor localEditor = this.submitListener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				localEditor.putString("loginstr", localLoginResponse.loginString);
				localEditor.putString("username", this.username);
				// The password key is overwritten with an empty value, so only the login string
				// and user name are kept.
				localEditor.putString("password", "");
				localEditor.commit();
				
				this.submitListener.layout.activity.setResult(Activity.RESULT_OK);
				this.submitListener.layout.activity.finish();
				return;
			}
	      	LoginActivity.getHandler(this.submitListener.layout.activity).post(new LoginResultRunnable(this, localLoginResponse));
	    }
	    catch (Exception localException)
	    {
	    	// Any exception, whether from the network or from parsing, is posted to the handler as
	    	// a LoginErrorRunnable instead of ending the thread.
	    	LoginActivity.getHandler(this.submitListener.layout.activity).post(new LoginErrorRunnable(this, localException));
	    }
	}
	
}
