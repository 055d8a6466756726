/*
 * Shows a TimePicker in a preference dialog. A new picker is built each time the dialog opens.
 * When the dialog is bound, the picker is set from the alarm hour and minute strings in TallyPref.
 * On OK, the picked values are kept in fields and sent to callChangeListener as hour and minute
 * joined by a colon. Cancel leaves the fields as they were.
 */
package com.galrazo.tally_counter.screens.settings;

import android.content.Context;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.preferences.sharedpreferences.prefs.TallyPref;

/**
 * A dialog with a time picker, opened at the stored alarm time. On OK the picked time goes to the
 * OnPreferenceChangeListener, which stores it.
 */
public class TimePreference extends DialogPreference {

    /**
     * Set in onCreateDialogView, which the dialog calls before onBindDialogView and before the
     * dialog can close, so the later methods find it non-null.
     */
    private TimePicker picker;
    private int selectedHour;
    private int selectedMinute;

    public TimePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View onCreateDialogView() {
        picker = new TimePicker(getContext());
        return picker;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        TallyPref tally = AppPreference.instance(getContext()).tally();
        // The stored hour and minute are strings and must parse as integers, or binding throws
        // NumberFormatException.
        picker.setCurrentHour(Integer.parseInt(tally.getAlarmTimeHours()));
        picker.setCurrentMinute(Integer.parseInt(tally.getAlarmTimeMinutes()));
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            selectedHour = picker.getCurrentHour();
            selectedMinute = picker.getCurrentMinute();
            // There is no zero padding: 7 and 5 are sent as "7:5".
            callChangeListener(selectedHour + ":" + selectedMinute);
        }
    }

    /**
     * Returns 0 until OK has been pressed at least once.
     */
    public int getSelectedHour() {
        return selectedHour;
    }

    public int getSelectedMinute() {
        return selectedMinute;
    }
}
