/*
 * Updates the vibrate checkbox summary to the on or off text when the setting changes, and puts
 * the new value under the vibrate key through an editor on the app's private preferences file.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client1798030.LocalSettingsActivity;
import cn.ralrotra.client1798030.R;

public final class LocalSettingsVibrateChangeListener
	implements Preference.OnPreferenceChangeListener
{
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public LocalSettingsVibrateChangeListener(LocalSettingsActivity paramLocalSettingsActivity, CheckBoxPreference paramCheckBoxPreference)
	{
		this.activity = paramLocalSettingsActivity;
		this.preference = paramCheckBoxPreference;
	}

	public final boolean onPreferenceChange(Preference paramPreference, Object paramObject)
	{
		// The new value arrives as a Boolean object; any other type would throw ClassCastException
		// here.
		if (((Boolean)paramObject).booleanValue()){
			this.preference.setSummary(this.activity.getString(R.string.setting_on));
		}else{
			this.preference.setSummary(this.activity.getString(R.string.setting_off));
		}
		this.activity.getSharedPreferences("cn.ralrotra.client1798030_preferences", Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean)paramObject).booleanValue());
		return true;
	}
}
