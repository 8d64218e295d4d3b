/*
 * Handles a change to the start-time list preference. It shows the chosen value plus the hour
 * suffix as the summary, then saves the value as a string under the starttime key in the app's
 * private preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client1798030.LocalSettingsActivity;
import cn.ralrotra.client1798030.R;

public final class LocalSettingsStartTimeChangeListener
	implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public LocalSettingsStartTimeChangeListener(LocalSettingsActivity paramLocalSettingsActivity, ListPreference paramListPreference)
	{
		this.activity = paramLocalSettingsActivity;
		this.preference = paramListPreference;
	}

	public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
	{
		// The summary is the raw string value with the localized hour suffix appended; nothing is
		// parsed as a number here.
		this.preference.setSummary((String)paramObject + this.activity.getString(R.string.hour_suffix));
		SharedPreferences.Editor localEditor = this.activity.getSharedPreferences("cn.ralrotra.client1798030_preferences", Context.MODE_PRIVATE).edit();
		localEditor.putString("starttime", (String)paramObject);
		localEditor.commit();
		return true;
	}
}
