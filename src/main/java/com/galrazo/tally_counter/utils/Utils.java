/*
 * Groups small UI helpers: converting between pixels and density-independent pixels, tinting the
 * status bar with a darkened color, and finding a raw resource id by name with a fallback sound.
 * All helpers are reached through one lazily created shared instance.
 */
package com.galrazo.tally_counter.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.galrazo.tally_counter.R;

public class Utils {

    private static Utils utils;

    /**
     * Divides by the display density: at density 2.0, 48 px becomes 24 dp; pxFromDp multiplies
     * instead.
     */
    public float dpFromPx(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public float pxFromDp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public void changeStatusBarColor(int color, Activity act) {
        // The status bar color can only be set from API 21, so older versions keep their default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = act.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(returnDarkerColor(color, 0.8f));
        }
    }

    /**
     * Scales each RGB channel by fraction and keeps alpha: red 200 at 0.8 gives 160, while a
     * fraction above 1 brightens and is capped at 255, so 200 at 1.5 gives 255.
     */
    public int returnDarkerColor(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        red = Math.round(Math.min(red * fraction, 255));
        green = Math.round(Math.min(green * fraction, 255));
        blue = Math.round(Math.min(blue * fraction, 255));
        int alpha = Color.alpha(color);
        return Color.argb(alpha, Math.min(red, 255), Math.min(green, 255), Math.min(blue, 255));
    }

    public int getRawResourceByName(Context context, String ourResourceName) {
        Resources ourResources = context.getResources();
        String ourPackageName = context.getPackageName();
        int resourceID;
        try {
            // load a raw res
            resourceID = ourResources.getIdentifier(ourResourceName, "raw",
                    ourPackageName);
            // getIdentifier returns 0 for an unknown name, so the resetsound raw resource is used
            // as the fallback.
            resourceID = resourceID != 0 ? resourceID : R.raw.resetsound;
        } catch (Resources.NotFoundException ex) {
            resourceID = R.raw.resetsound;
        }
        return resourceID;
    }

    public static Utils instance() {
        if (utils == null) {
            utils = new Utils();
        }
        return utils;
    }
}
