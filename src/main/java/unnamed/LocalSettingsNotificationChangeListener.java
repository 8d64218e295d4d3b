/*
 * Turns background notifications on or off when the checkbox preference changes. The push_mode
 * string resource picks the mechanism: http starts or stops CheckNewService, socket starts or
 * stops TuisongService, and any other value touches no service. In every case the summary shows
 * the on or off text and the bgnotification flag is committed to the app's private preferences.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client1798030.CheckNewService;
import cn.ralrotra.client1798030.LocalSettingsActivity;
import cn.ralrotra.client1798030.R;
import cn.ralrotra.push.TuisongService;

public final class LocalSettingsNotificationChangeListener
	implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public LocalSettingsNotificationChangeListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference)
	{
		this.activity = paramLocalSettingsActivity;
		this.preference = paramCheckBoxPreference;
	}

	public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
	{
		SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.ralrotra.client1798030_preferences", Context.MODE_PRIVATE).edit();
		if (((Boolean)paramObject).booleanValue())
		{
			//启动消息通知
			if(this.activity.getString(R.string.push_mode).equals("http"))
				this.activity.startService(new Intent(this.activity, CheckNewService.class));
			
			// Both checks read the same resource, so at most one kind of service is started.
			if(this.activity.getString(R.string.push_mode).equals("socket"))
				this.activity.startService(new Intent(this.activity, TuisongService.class));
			
			this.preference.setSummary(this.activity.getString(R.string.setting_on));
			// The flag is written whether or not a service was started, so the saved state always
			// follows the checkbox.
			localEditor.putBoolean("bgnotification", true);
			localEditor.commit();
		}
		else
		{
			//停止消息通知
			if(this.activity.getString(R.string.push_mode).equals("http")){
				this.activity.stopService(new Intent(this.activity, CheckNewService.class));
			}
			
			if(this.activity.getString(R.string.push_mode).equals("socket"))
				this.activity.stopService(new Intent(this.activity, TuisongService.class));
			
			this.preference.setSummary(this.activity.getString(R.string.setting_off));
			localEditor.putBoolean("bgnotification", false);
			localEditor.commit();
		}
		return true;
	}
}
