/*
 * Drives the main tally screen by turning taps, volume keys, menu choices and dialog buttons into
 * preference writes and View calls. Counts are stored in the tally preference and mirrored in the
 * View as strings. addTasbeha parses the strings, increments both counts, writes them back and
 * then refreshes the display. init must run before the back key can show an ad, because it starts
 * the interstitial load, paints the stored color and counts, and may offer sharing. Sound and
 * vibration settings are read again on every event, so changes made in the settings screen apply
 * at once.
 */
package com.galrazo.tally_counter.screens.main.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.preferences.instances.Instances;
import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.preferences.sharedpreferences.prefs.TallyPref;
import com.galrazo.tally_counter.screens.colorpicker.view.ColorPickerActivity;
import com.galrazo.tally_counter.screens.jadawel.view.JadawelActivity;
import com.galrazo.tally_counter.screens.main.MainInterface;
import com.galrazo.tally_counter.screens.settings.SettingsActivity;
import com.galrazo.tally_counter.utils.AppLanguage;
import com.galrazo.tally_counter.utils.ShareKit;

public class MainPresenter implements MainInterface.Presenter {

    /**
     * Receives every UI change, including from dialog listeners that run long after the menu call
     * that built them.
     */
    private MainInterface.View view;
    private Activity activity;
    /**
     * Stays null until the asynchronous load started in init succeeds, so a back press before then
     * closes the screen without an ad.
     */
    private InterstitialAd mInterstitialAd;

    public MainPresenter(Activity activity, MainInterface.View view) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void init() {
        // The banner request is handed to the View, which loads it and runs the scroll animation
        // when loading ends either way.
        AdRequest adRequest = new AdRequest.Builder().build();
        view.onAdReady(adRequest);
        view.updateColors(Color.parseColor(AppPreference.instance(activity).tally().color()));
        // Only onAdLoaded is overridden, so a failed load leaves mInterstitialAd null.
        InterstitialAd.load(activity, activity.getString(R.string.addmob_intersate_id), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }
        });
        TallyPref tally = AppPreference.instance(activity).tally();
        // appOpened runs before appOpenCount is read below, so the modulo check sees the count as
        // it stands after this call.
        tally.appOpened();
        view.onTasbeha(tally.getLastValue(), tally.getTotal());
        // Suggest sharing the app every 7th launch until the user has shared it
        if (tally.appOpenCount() % 7 == 0) {
            if (!tally.isHomeShared()) {
                view.showShareCookie();
            }
        }
    }

    @Override
    public void updateColors() {
        view.updateColors(Color.parseColor(AppPreference.instance(activity).tally().color()));
    }

    @Override
    public void addTasbeha(String lastTasbeeh, String totalTasbeeh) {
        // Runs once per counted tap, before the stored counts change, whether the tap came from
        // the button or a volume key.
        Instances.instance().session().add();
        // A sound setting of "2", "3" or "4" picks b1, b2 or b3; any other value keeps b0.
        int sound = R.raw.b0;
        String soundRes = AppPreference.instance(activity).settings().getSound();
        if (soundRes.equals("2")) {
            sound = R.raw.b1;
        } else if (soundRes.equals("3")) {
            sound = R.raw.b2;
        } else if (soundRes.equals("4")) {
            sound = R.raw.b3;
        }
        // Advances the target bar by one on every tap; the activity rewinds it and vibrates when
        // it reaches its maximum.
        view.plusOneSeek();
        if (AppPreference.instance(activity).settings().vibrate())
            view.vibrate(AppPreference.instance(activity).settings().vibrateIntensity());
        // Each tap gets a new player; the View releases it when playback completes.
        if (AppPreference.instance(activity).settings().sound())
            view.playTone(MediaPlayer.create(activity, sound));
        // Volume-key taps pass null, so the stored counts are used; button taps pass what is
        // displayed. Example: "12" and "340" become 13 and 341, which are saved and then shown.
        String last = lastTasbeeh != null ? lastTasbeeh : AppPreference.instance(activity).tally().getLastValue();
        String total = totalTasbeeh != null ? totalTasbeeh : AppPreference.instance(activity).tally().getTotal();
        // Both strings must hold decimal integers, because parseInt throws NumberFormatException
        // otherwise.
        int lastInt = Integer.parseInt(last);
        int totalInt = Integer.parseInt(total);
        lastInt++;
        totalInt++;
        AppPreference.instance(activity).tally().set(lastInt, totalInt);
        view.onTasbeha("" + lastInt, "" + totalInt);
    }

    @Override
    public void onResetCurrent() {
        // Rewinds the target bar together with the current count.
        view.updateSeekProgress(0);
        if (AppPreference.instance(activity).settings().vibrate())
            view.vibrate(500);
        if (AppPreference.instance(activity).settings().sound())
            view.playTone(MediaPlayer.create(activity, R.raw.resetsound));
        // The null total keeps the displayed total, so only the current count returns to zero. The
        // single-argument set is used here, unlike the two-argument form in the clear dialog.
        view.onTasbeha("0", null);
        AppPreference.instance(activity).tally().set(0);
    }

    @Override
    public void menuClicked() {
        view.openDrawer();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys count as a tap on the counter
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) || (keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            addTasbeha(null, null);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (view.drawerOpened()) {
                view.closeDrawer();
            } else {
                // Any exception from showing the ad is caught here, so close still runs.
                try {
                    if (mInterstitialAd != null)
                        view.displayInterstitial(mInterstitialAd);
                } catch (Exception e) {
                }
                view.close();
            }
        }
    }

    @Override
    public void changeLanguageClicked() {
        // Toggles between the two languages: Arabic switches to "en" and anything else to "ar".
        // The View then restarts the screen so the change shows.
        String lang;
        if (AppLanguage.instance().isArabic()) {
            lang = "en";
        } else {
            lang = "ar";
        }
        AppPreference.instance(activity).language().set(lang);
        view.updateLanguage();
    }

    @Override
    public void onNavigationItemSelected(MenuItem item) {
        // Gives a short vibration on every menu choice, without checking the vibration setting.
        view.vibrate(30);
        if (item.getItemId() == R.id.contact_menu) {
            // The first intent uses an app link; the View starts the web fallback when no activity
            // can handle the first one.
            view.onIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001")), new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/examplepage")));
        } else if (item.getItemId() == R.id.apps_menu) {
            view.onIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:example+developer")), new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=example+developer")));
        } else if (item.getItemId() == R.id.share_menu) {
            // Uses the same message and share code as shareAppClicked.
            ShareKit.instance(this.activity).share(this.activity.getString(R.string.share_app_message), 4);
        } else if (item.getItemId() == R.id.clear_menu) {
            final AlertDialog.Builder ad = new AlertDialog.Builder(activity);
            ad.setTitle(activity.getString(R.string.clear_tally_title));
            ad.setMessage(activity.getString(R.string.clear_tally_message));
            ad.setNegativeButton(activity.getString(R.string.cancel), null);
            // Only the positive button zeroes both stored counts; cancel has a null listener and
            // only dismisses the dialog.
            ad.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppPreference.instance(activity).tally().set(0, 0);
                    view.onTasbeha("0", "0");
                    toast(activity.getString(R.string.clear_tally_done));
                    view.scrollDown();
                }
            });
            view.onAlert(ad);
        } else if (item.getItemId() == R.id.color_menu) {
            view.onIntent(new Intent(activity, ColorPickerActivity.class), null);
        } else if (item.getItemId() == R.id.settings_menu) {
            view.onIntent(new Intent(activity, SettingsActivity.class), null);
        } else if (item.getItemId() == R.id.jadwal_menu) {
            view.onIntent(new Intent(activity, JadawelActivity.class), null);
        } else if (item.getItemId() == R.id.adad_menu) {
            // Builds a dialog that asks for a target count; the field accepts digits only.
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            final EditText adadAlTasbeeh = new EditText(activity);
            adadAlTasbeeh.setInputType(InputType.TYPE_CLASS_NUMBER);
            adadAlTasbeeh.setHint(activity.getString(R.string.set_prayer_count));
            builder.setView(adadAlTasbeeh);
            builder.setPositiveButton(activity.getString(R.string.set), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(adadAlTasbeeh.getWindowToken(), 0);
                    // Empty input shows a toast and leaves the bar unchanged. Input that fails to
                    // parse, such as a number above Integer.MAX_VALUE, falls back to a target of
                    // 33.
                    if (adadAlTasbeeh.getText().toString().isEmpty()) {
                        toast(activity.getString(R.string.set_prayer_count_empty));
                    } else {
                        try {
                            view.onSeekbar(Integer.parseInt(adadAlTasbeeh.getText().toString()));
                        } catch (Exception e) {
                            view.onSeekbar(33);
                        }
                    }
                }
            });
            builder.setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(adadAlTasbeeh.getWindowToken(), 0);
                }
            });
            view.onAlert(builder);
        } else if (item.getItemId() == R.id.menu_privacy) {
            String url = activity.getString(R.string.privacy_policy_url);
            view.onIntent(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)), null);
        }
        // Runs after every item, including ones that start another screen or open a dialog.
        view.closeDrawer();
    }

    @Override
    public void animate() {
        // The View calls this when the banner finishes loading or fails to load.
        view.fullScroll();
    }

    @Override
    public void shareAppClicked() {
        // Logs the click first, then calls homeShared, which is paired with the isHomeShared check
        // that init makes before prompting, and then opens sharing.
        logHomeShareClicked();
        AppPreference.instance(activity).tally().homeShared();
        ShareKit.instance(this.activity).share(this.activity.getString(R.string.share_app_message), 4);
    }

    private void logHomeShareClicked() {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.activity);
        Bundle toSend = new Bundle();
        toSend.putString("screen_name", "main");
        // Every event parameter is sent as a string, including the epoch-millisecond timestamp.
        toSend.putString("user_timestamp", System.currentTimeMillis() + "");
        toSend.putString("app_language", AppPreference.instance(this.activity).language().get());
        toSend.putString("button_name", "share");
        analytics.logEvent("android_home_screen_share_clicked", toSend);
    }

    private void toast(String txt) {
        // Builds a custom toast view with the tally color as background and white 25sp text, so
        // the message matches the chosen theme color.
        LinearLayout root = new LinearLayout(activity);
        root.setBackgroundColor(Color.parseColor(AppPreference.instance(activity).tally().color()));
        TextView message = new TextView(activity);
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        message.setGravity(Gravity.CENTER_VERTICAL);
        message.setText(txt);
        root.addView(message);
        Toast toast = new Toast(this.activity);
        toast.setView(root);
        // Centers the toast vertically, shifted 50 pixels down.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 50);
        view.onToast(toast);
    }
}
