/*
 * Confirms logout: clears the in-memory login string and the stored login string, name and
 * password, resets two keys in the app's default preferences file, sets result 1 and closes the
 * account screen.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
	private LogoutClickListener owner;
	LogoutConfirmListener(LogoutClickListener logoutClickListener){
		owner = logoutClickListener;
	}
    public void onClick(DialogInterface dialog, int which) {
    	ServerConfig.loginString = "";
        SharedPreferences pref = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = pref.edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit writes synchronously, so the cleared values are on disk before the screen
        // finishes.
        editor.commit();
        owner.owner.activity.setResult(1);
        SharedPreferences preferences = owner.owner.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client1798030_preferences", Context.MODE_PRIVATE);
        PrefsHelper prefsHelper = new PrefsHelper(preferences);
        prefsHelper.putString("TSID", "");
        prefsHelper.putBoolean("haveSend", false);
        owner.owner.activity.finish();
    }
}
