/*
 * Builds the settings list from the settings_xml resource and handles edits of the alarm-time
 * preference. When that preference changes, the hour and minute picked in the TimePreference are
 * saved as strings through AppPreference. The summary is then refreshed from the saved value, and
 * the daily alarm is rescheduled.
 */
package com.galrazo.tally_counter.screens.settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.service.alarm.AlarmReceiver;

public class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {

    private TimePreference timePreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings_xml);

        // The key must name a TimePreference in settings_xml, because the result is cast and used
        // on the next line.
        timePreference = (TimePreference) findPreference("tally_morningkey");
        timePreference.setSummary(AppPreference.instance(getActivity()).tally().getAlarmTime());
        timePreference.setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // newValue is ignored. Hour and minute are read from the picker itself and turned into
        // strings by concatenating them with an empty string.
        AppPreference.instance(getActivity()).tally().setAlarmTime(""+timePreference.getSelectedHour(),""+timePreference.getSelectedMinute());
        timePreference.setSummary(AppPreference.instance(getActivity()).tally().getAlarmTime());
        // Scheduling reads the hours and minutes back from AppPreference, so it has to run after
        // they are saved.
        AlarmReceiver.schadule(getActivity());
        // Returning false tells the framework not to store newValue itself, since the time is kept
        // through AppPreference instead.
        return false;
    }

}
