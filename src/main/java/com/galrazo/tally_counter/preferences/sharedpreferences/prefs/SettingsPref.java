/*
 * Reads user settings (vibration, vibration intensity, sound) from the app's default
 * SharedPreferences, a different file from the TAG file that set writes to.
 */
package com.galrazo.tally_counter.preferences.sharedpreferences.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

public class SettingsPref {
    private Context context;
    private String TAG;

    public SettingsPref(Context context, String TAG) {
        this.context = context;
        this.TAG = TAG;
    }

    /**
     * Writes the same "language" key in the TAG file that LanguagePref reads.
     */
    public void set(String language) {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putString("language", language).apply();
    }

    public boolean vibrate(){
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("vibratepref",true);
    }

    /**
     * The value is stored as a string, default "30"; a stored value that is not a decimal integer
     * makes Integer.parseInt throw NumberFormatException.
     */
    public int vibrateIntensity(){
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("vibratetimepref","30"));
    }

    public boolean sound(){
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("soundpref",false);
    }

    public String getSound(){
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("sound","");
    }

}
