/*
 * Persists counter state and app flags in the shared TAG preferences file. Numeric counts are
 * stored as strings and read back with "0" as the default. Alongside the counts it keeps the
 * chosen colour (default "#0091ea"), alarm hour and minute, shared and ad-clicked flags, and a
 * capped app-open counter. Every write uses apply, so values are visible to later reads in the
 * same process at once while the disk write happens in the background.
 */
package com.galrazo.tally_counter.preferences.sharedpreferences.prefs;

import android.content.Context;

public class TallyPref {

    private Context context;
    private String TAG;

    public TallyPref(Context context, String TAG) {
        this.context = context;
        this.TAG = TAG;
    }

    /**
     * Integers are turned into strings by concatenation, so a null argument is stored as the text
     * "null" rather than removing the key.
     */
    public void set(Integer last, Integer total) {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit()
                .putString("last", last + "")
                .putString("total", total + "")
                .apply();
    }

    public void set(Integer last) {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit()
                .putString("last", last + "")
                .apply();
    }

    public String getLastValue() {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString("last", "0");
    }

    public String getTotal() {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString("total", "0");
    }

    public void userSharedApp(){
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putBoolean("user_shared",true).apply();
    }

    public boolean isUserShared(){
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getBoolean("user_shared",false);
    }

    public void setColor(String color) {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putString("user_color",color).apply();
    }

    public String color() {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString("user_color","#0091ea");
    }

    public void setTabkhaAdClicked(boolean tabkhaAdClicked) {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putBoolean("tabkha_ad_clicked",tabkhaAdClicked).apply();
    }

    public boolean isTabkhaAdClicked() {
      return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getBoolean("tabkha_ad_clicked",false);
    }

    public void setAlarmTime(String hh, String mm) {
        context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
                .edit()
                .putString("HOUR",hh)
                .putString("MINUTE",mm)
                .apply();
    }

    /**
     * Joins the stored hour and minute with a colon; with neither set it returns "12:00".
     */
    public String getAlarmTime(){
        return getAlarmTimeHours() + ":" +getAlarmTimeMinutes();
    }

    public String getAlarmTimeHours() {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString("HOUR", "12");
    }

    public String getAlarmTimeMinutes() {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE).getString("MINUTE", "00");
    }

    /**
     * Increments the stored count by one only while it is below 1000: a count of 999 becomes 1000,
     * and later calls leave it at 1000.
     */
    public void appOpened(){
      int count = appOpenCount();
      if(count < 1000){
        context.getSharedPreferences(TAG,Context.MODE_PRIVATE).edit().putInt("app_open_count",++count).apply();
      }
    }

    public int appOpenCount(){
      return context.getSharedPreferences(TAG,Context.MODE_PRIVATE).getInt("app_open_count",0);
    }

    public void homeShared() {
      context.getSharedPreferences(TAG, Context.MODE_PRIVATE).edit().putBoolean("home_shared",true).apply();
    }

    public boolean isHomeShared(){
      return context.getSharedPreferences(TAG,Context.MODE_PRIVATE).getBoolean("home_shared",false);
    }

}
