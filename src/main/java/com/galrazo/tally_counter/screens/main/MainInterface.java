/*
 * Sets the contract for the main counter screen. The presenter reads preferences and decides what
 * happens, then calls View methods to change widgets, show dialogs, toasts and ads, and give sound
 * or vibration feedback. The View forwards clicks, key presses and menu choices back through
 * Presenter methods. Counts cross this boundary as decimal strings.
 */
package com.galrazo.tally_counter.screens.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public interface MainInterface {
    interface View {
        void showShareCookie();

        void updateColors(int color);

        /**
         * A null argument means leave that counter's displayed text as it is, so a caller can
         * update one counter alone.
         */
        void onTasbeha(String lastTasbeeh, String totalTasbeeh);

        boolean drawerOpened();

        void openDrawer();

        void closeDrawer();

        void displayInterstitial(InterstitialAd interstitialAd);

        void close();

        void updateLanguage();

        void onIntent(Intent intent, Intent fallbackIntent);

        void onAlert(AlertDialog.Builder builder);

        void onToast(Toast toast);

        void vibrate(int ms);

        void playTone(MediaPlayer mediaPlayer);

        void onSeekbar(int max);

        void updateSeekProgress(int progress);

        void plusOneSeek();

        void fullScroll();

        void scrollDown();

        void onAdReady(AdRequest adRequest);
    }

    interface Presenter {
        void init();

        void updateColors();

        /**
         * Null arguments tell the presenter to read the stored counts instead of the displayed
         * ones.
         */
        void addTasbeha(String lastTasbeeh, String totalTasbeeh);

        void onResetCurrent();

        void menuClicked();

        void onKeyDown(int keyCode, KeyEvent event);

        void changeLanguageClicked();

        void onNavigationItemSelected(MenuItem item);

        void animate();

        void shareAppClicked();
    }
}
