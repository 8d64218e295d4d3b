package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client1798030.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable
{
	final LoginSubmitClickListener submitListener;
	private String password;
	private String username;

	LoginRunnable(LoginSubmitClickListener paramLoginSubmitClickListener, String paramString1,
			String paramString2) {
		this.submitListener = paramLoginSubmitClickListener;
		this.username = paramString1;
		this.password = paramString2;
	}

	public final void run()
	{
	  	try
	  	{
	  		
	  		LoginActivity localLoginActivity = this.submitListener.layout.activity;
	  		String str1 = this.username;
	  		String str2 = this.password;
	  		String str3 = ServerConfig.getServerUrl(localLoginActivity, "") + "/passport/UserLogin." + ServerConfig.extension + "?u=" + URLEncoder.encode(str1) + ServerConfig.getCommonParams(localLoginActivity);
	  		// The password travels in the POSTed body, not in the URL.
	  		LoginResponse localLoginResponse = new LoginResponse(HttpHelper.post(localLoginActivity, str3, "p=" + URLEncoder.encode(str2), true));
	      	if (localLoginResponse.result.success)
	      	{
				ServerConfig.loginString = localLoginResponse.loginString;
				
				SharedPreferences.Editor localEditor = this.submitListener.layout.activity.getSharedPreferences("login", 0).edit();
				localEditor.putString("loginstr", localLoginResponse.loginString);
				localEditor.putString("username", this.username);
				localEditor.putString("password", "");
				localEditor.commit();
				
				this.submitListener.layout.activity.setResult(-1);
				this.submitListener.layout.activity.finish();
				return;
			}
	      	LoginActivity.getHandler(this.submitListener.layout.activity).post(new LoginResultRunnable(this, localLoginResponse));
	    }
	    catch (Exception localException)
	    {
	    	LoginActivity.getHandler(this.submitListener.layout.activity).post(new LoginErrorRunnable(this, localException));
	    }
	}
	
}
