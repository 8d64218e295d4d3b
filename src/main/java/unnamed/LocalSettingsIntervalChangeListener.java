/*
 * Handles a change to the check-interval list preference. It finds the label matching the chosen
 * value, shows it as the summary and saves the value under the interval key. When the push_mode
 * resource is http, it also restarts CheckNewService.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client1798030.CheckNewService;
import cn.ralrotra.client1798030.LocalSettingsActivity;
import cn.ralrotra.client1798030.R;

public final class LocalSettingsIntervalChangeListener
	implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public LocalSettingsIntervalChangeListener(LocalSettingsActivity paramLocalSettingsActivity, ListPreference paramListPreference)
	{
		this.activity = paramLocalSettingsActivity;
		this.preference = paramListPreference;
	}

	public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
	{
		int i = 0;
		// Searches only the first three entries of intervalValues. The matching index picks the
		// label from the parallel intervalNames array, so a match at index 1 shows
		// intervalNames[1].
		while (i < 3)
		{
			if (this.activity.intervalValues[i].equals(paramObject))
				break;
			i++;
		}
		this.preference.setSummary(this.activity.intervalNames[i]);
		SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.ralrotra.client1798030_preferences", Context.MODE_PRIVATE).edit();
		localEditor.putString("interval", (String)paramObject);
		localEditor.commit();
		// The service is stopped and started again only after the new interval has been committed.
		if(this.activity.getString(R.string.push_mode).equals("http")){
			this.activity.stopService(new Intent(this.activity, CheckNewService.class));
			this.activity.startService(new Intent(this.activity, CheckNewService.class));
		}
		return true;
	}
}
