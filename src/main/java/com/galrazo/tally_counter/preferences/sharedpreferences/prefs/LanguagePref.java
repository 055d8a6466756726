/*
 * Stores and reads the UI language code under the "language" key of the shared TAG file; get
 * returns "ar" when nothing has been stored.
 */
package com.galrazo.tally_counter.preferences.sharedpreferences.prefs;

import android.content.Context;

public class LanguagePref {

  private Context context;
  private String TAG;

  public LanguagePref(Context context, String TAG) {
    this.context = context;
    this.TAG = TAG;
  }

  public void set(String language) {
    context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
        .edit()
        .putString("language", language)
        .apply();
  }

  public String get(){
    return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString("language", "ar");
  }
}
