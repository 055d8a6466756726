/*
 * Applies the language code stored in the app preferences to the default Locale and to a context's
 * resource configuration, and reports whether that code is Arabic. init reads the preference on
 * every call, so a preference change takes effect on the next init. Only the exact code "ar"
 * counts as Arabic; any other stored code is treated as English by isEnglish and getLanguage. One
 * lazily created instance is shared through instance().
 */
package com.galrazo.tally_counter.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;

import com.galrazo.tally_counter.application.TallyApp;
import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;

import java.util.Locale;

public class AppLanguage {

    private static AppLanguage language;

    public void init(Context context) {
        try {
            String lang = AppPreference.instance(TallyApp.getInstance()).language().get();
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            // For an Activity, the base context's resources are updated, and from API 26 the
            // window's decor view is also set right-to-left for Arabic and left-to-right
            // otherwise.
            if (context instanceof Activity) {
                ((Activity) context).getBaseContext().getResources()
                        .updateConfiguration(config, ((Activity) context)
                                .getBaseContext().getResources().getDisplayMetrics());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ((Activity) context).getWindow().getDecorView()
                            .setLayoutDirection(AppLanguage.instance().isArabic() ?
                                    View.LAYOUT_DIRECTION_RTL :
                                    View.LAYOUT_DIRECTION_LTR);
                }
            } else
                context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        } catch (Exception ignored) {
        }
    }

    public boolean isArabic() {
        // The comparison is exact, so a stored value like "AR" or "ar-EG" reports false.
        return AppPreference.instance(TallyApp.getInstance()).language().get().equals("ar");
    }

    public boolean isEnglish() {
        return !isArabic();
    }

    public String getLanguage() {
        return isArabic() ? "ar" : "en";
    }

    /**
     * Created on the first call and returned unchanged afterwards.
     */
    public static AppLanguage instance() {
        if (language == null) {
            language = new AppLanguage();
        }
        return language;
    }
}
