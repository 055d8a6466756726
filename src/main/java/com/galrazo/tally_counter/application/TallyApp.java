/*
 * Runs process-wide setup at startup: records this Application as a static instance, initializes
 * the app language from the application context, then initializes the Mobile Ads SDK. getInstance
 * returns null until onCreate has run.
 */
package com.galrazo.tally_counter.application;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.galrazo.tally_counter.utils.AppLanguage;

public class TallyApp extends MultiDexApplication {

  private static TallyApp mInstance;
    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        AppLanguage.instance().init(getApplicationContext());
        MobileAds.initialize(this);
    }

  public static synchronized TallyApp getInstance() {
    return mInstance;
  }
}
