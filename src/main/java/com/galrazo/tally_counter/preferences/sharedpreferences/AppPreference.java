/*
 * Lazily created singleton that hands out preference helpers, all reading and writing one private
 * SharedPreferences file named by TAG. The Context passed on the first instance call is kept, and
 * later calls ignore their argument. Each accessor builds a new helper, but they share the same
 * file, so writes through one are visible to the others.
 */
package com.galrazo.tally_counter.preferences.sharedpreferences;

import android.content.Context;

import com.galrazo.tally_counter.preferences.sharedpreferences.prefs.LanguagePref;
import com.galrazo.tally_counter.preferences.sharedpreferences.prefs.SettingsPref;
import com.galrazo.tally_counter.preferences.sharedpreferences.prefs.TallyPref;

public class AppPreference {
    private static AppPreference appPreference;
    private Context context;
    private final String TAG = "tally_counter";

    private AppPreference(Context context) {
        this.context = context;
    }

    public TallyPref tally() {
        return new TallyPref(context, TAG);
    }

    public SettingsPref settings() {
        return new SettingsPref(context, TAG);
    }

    public LanguagePref language() {
        return new LanguagePref(context, TAG);
    }

    /**
     * Clears every key in the TAG file (tally, language, alarm, flags); settings read by
     * SettingsPref from the default shared preferences are not touched.
     */
    public void clearAppPreference() {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static AppPreference instance(Context context) {
        if (appPreference == null) {
            appPreference = new AppPreference(context);
        }
        return appPreference;
    }
}
