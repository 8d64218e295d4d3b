/*
 * Shows the background-notification settings and gives each preference its current summary before
 * attaching its change listener. The two checkboxes show on or off, the interval shows its display
 * name, and the start and end show their hour with a suffix. The checkbox summaries read the same
 * preference file that CheckNewService and CheckAlarmReceiver use. Each listener receives this
 * activity and its preference, and the interval arrays remain in public fields after onCreate.
 */
package cn.ralrotra.client1798030;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.LocalSettingsEndTimeChangeListener;
import unnamed.LocalSettingsIntervalChangeListener;
import unnamed.LocalSettingsNotificationChangeListener;
import unnamed.LocalSettingsStartTimeChangeListener;
import unnamed.LocalSettingsVibrateChangeListener;

public class LocalSettingsActivity extends PreferenceActivity {
    /**
     * Parallel to intervalValues: intervalNames[i] labels intervalValues[i].
     */
    public String[] intervalNames;
    public String[] intervalValues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intervalNames = getResources().getStringArray(R.array.interval_names);
        intervalValues = getResources().getStringArray(R.array.interval_values);
        addPreferencesFromResource(R.xml.local_settings);
        SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client1798030_preferences", Context.MODE_PRIVATE);

        CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
        notification.setSummary(prefs.getBoolean("bgnotification", false) ? R.string.setting_on : R.string.setting_off);
        notification.setOnPreferenceChangeListener(new LocalSettingsNotificationChangeListener(this, notification));

        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        vibrate.setSummary(prefs.getBoolean("vibrate", false) ? R.string.setting_on : R.string.setting_off);
        vibrate.setOnPreferenceChangeListener(new LocalSettingsVibrateChangeListener(this, vibrate));

        ListPreference interval = (ListPreference) findPreference("interval");
        String value = interval.getValue();
        // Shows the name at the index whose value matches the stored one, e.g. stored "30" at
        // index 2 shows intervalNames[2]. With no match, the summary from the XML stays.
        for (int i = 0; i < intervalValues.length; i++)
            if (intervalValues[i].equals(value))
                interval.setSummary(intervalNames[i]);
        interval.setOnPreferenceChangeListener(new LocalSettingsIntervalChangeListener(this, interval));

        ListPreference start = (ListPreference) findPreference("starttime");
        start.setSummary(start.getValue() + getString(R.string.hour_suffix));
        start.setOnPreferenceChangeListener(new LocalSettingsStartTimeChangeListener(this, start));

        ListPreference end = (ListPreference) findPreference("endtime");
        end.setSummary(end.getValue() + getString(R.string.hour_suffix));
        end.setOnPreferenceChangeListener(new LocalSettingsEndTimeChangeListener(this, end));
    }
}
