/*
 * Main counter screen. It binds views, creates the presenter, and forwards clicks, key presses and
 * menu choices to it, then carries out the presenter's calls on the widgets. The count TextViews
 * hold the current and total values, which the presenter parses on each tap. The seek bar tracks
 * progress toward a target the user enters: each tap adds one, and reaching the maximum rewinds it
 * to zero with a delayed long vibration. Touches on the bar are consumed, so only taps can move
 * it.
 */
package com.galrazo.tally_counter.screens.main.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.screens.abstraction.BaseActivity;
import com.galrazo.tally_counter.screens.main.MainInterface;
import com.galrazo.tally_counter.screens.main.presenter.MainPresenter;
import com.galrazo.tally_counter.service.alarm.AlarmReceiver;
import com.galrazo.tally_counter.utils.AppLanguage;
import com.galrazo.tally_counter.utils.Utils;

import org.aviran.cookiebar2.CookieBar;
import org.aviran.cookiebar2.OnActionClickListener;

public class MainActivity extends BaseActivity implements MainInterface.View, NavigationView.OnNavigationItemSelectedListener, android.view.View.OnTouchListener, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.btn_click)
    FloatingActionButton mainCircle;
    @BindView(R.id.nvView)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_total_tasbeh)
    TextView totalTasbeh;
    @BindView(R.id.tv_count)
    TextView currentCount;
    @BindView(R.id.tv_language)
    TextView langauge;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.btn_reset)
    Button resetBtn;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tasbeehbar)
    AppCompatSeekBar appSeekBar;
    @BindView(R.id.scroll)
    ScrollView scrollView;
    @BindView(R.id.contorls)
    RelativeLayout controls;

    /**
     * Must be assigned before init runs, because the banner listener set during init calls back
     * into it.
     */
    private MainInterface.Presenter presenter;
    private Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Assigned before init, since onAdReady, called from init, registers a listener that calls
        // presenter.animate.
        presenter = new MainPresenter(this, this);
        presenter.init();
        navigationView.setNavigationItemSelectedListener(this);
        appSeekBar.setOnTouchListener(this);
        appSeekBar.setOnSeekBarChangeListener(this);
        // Runs on every creation of this screen, including the restart done by updateLanguage.
        AlarmReceiver.schadule(this);
        // vibrate checks for null, so feedback is skipped if no vibrator service is returned.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onAdReady(AdRequest adRequest) {
        adView.loadAd(adRequest);
        // Both outcomes run the same scroll animation, so it plays whether or not an ad appears.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                presenter.animate();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                presenter.animate();
            }
        });
    }

    @Override
    public void showShareCookie() {
        CookieBar.build(this).setTitle(getString(R.string.home_app_share_title)).setMessage(getString(R.string.home_app_share_message))
                .setAction(getString(R.string.menu_share_app), new OnActionClickListener() {
                    @Override
                    public void onClick() {
                        presenter.shareAppClicked();
                    }
                }).setBackgroundColor(R.color.green).setDuration(6000).show();
    }

    @Override
    public void updateColors(int color) {
        // Applies one color to every themed widget. It is called from init and again from
        // onResume, so returning from the color picker repaints the screen.
        toolbar.setBackgroundColor(color);
        currentCount.setTextColor(color);
        totalTasbeh.setTextColor(color);
        langauge.setTextColor(color);
        mainCircle.setBackgroundTintList(ColorStateList.valueOf(color));
        // The ripple uses the chosen color darkened by a factor of 0.8.
        mainCircle.setRippleColor(Utils.instance().returnDarkerColor(color, 0.8f));
        resetBtn.setBackgroundTintList(ColorStateList.valueOf(color));
        drawerLayout.setStatusBarBackgroundColor(color);
        navigationView.getHeaderView(0).findViewById(R.id.drawer_image).setBackgroundColor(color);
        Utils.instance().changeStatusBarColor(color, this);
        appSeekBar.getProgressDrawable().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
        try {
            // Thumb tinting comes last and any exception from it is ignored, so the earlier tints
            // always stay applied.
            appSeekBar.getThumb().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } catch (Exception e) {
        }
    }

    @Override
    public void onTasbeha(String lastTasbeeh, String totalTasbeeh) {
        currentCount.setText(lastTasbeeh == null ? currentCount.getText() : lastTasbeeh);
        totalTasbeh.setText(totalTasbeeh == null ? totalTasbeh.getText() : totalTasbeeh);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key, so the volume keys count taps instead of changing the
        // volume.
        presenter.onKeyDown(keyCode, event);
        return true;
    }

    @Override
    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START, true);
    }

    @Override
    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START, true);
    }

    @Override
    public boolean drawerOpened() {
        // Checks the navigation view's own drawer, which is the one openDrawer and closeDrawer
        // move at START.
        return drawerLayout.isDrawerOpen(navigationView);
    }

    @Override
    public void displayInterstitial(InterstitialAd interstitialAd) {
        interstitialAd.show(this);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void updateLanguage() {
        // Restarts the screen so views reload in the newly stored language. The new instance runs
        // init again, including appOpened and the share check.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Refreshes the language setup before the presenter builds dialogs and intents for the
        // chosen item.
        AppLanguage.instance().init(this);
        presenter.onNavigationItemSelected(item);
        return true;
    }

    @Override
    public void onIntent(Intent intent, Intent fallbackIntent) {
        try {
            // Tries the primary intent, then the fallback. When the fallback is null, its failure
            // is caught too and nothing is shown.
            startActivity(intent);
        } catch (Exception e) {
            try {
                startActivity(fallbackIntent);
            } catch (Exception ee) {
            }
        }
    }

    @Override
    public void onAlert(AlertDialog.Builder ad) {
        ad.create().show();
    }

    @Override
    public void onToast(Toast toast) {
        toast.show();
    }

    @Override
    public void vibrate(int ms) {
        if (vibrator != null)
            vibrator.vibrate(ms);
    }

    @Override
    public void playTone(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            // Each player is released once its sound ends, so the player created on every tap does
            // not stay allocated.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.start();
        }
    }

    @Override
    public void onSeekbar(int max) {
        // Resets progress before setting the new maximum. This stops an old progress at or above a
        // smaller maximum from being clamped to it and firing the completion vibration.
        appSeekBar.setProgress(0);
        appSeekBar.setMax(max);
        // The bar becomes visible only here, which turns on the vibration check in
        // onProgressChanged.
        appSeekBar.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: with a target of 33, the 33rd tap sets progress to 33, which equals the
        // maximum. The bar rewinds to 0, and if it is visible a vibration follows 550 ms later.
        if (progress == seekBar.getMax()) {
            if (seekBar.getVisibility() == android.view.View.VISIBLE) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may finish during the 550 ms delay, so the vibration is
                        // skipped then.
                        if (isFinishing() || isDestroyed())
                            return;
                        vibrate(1000);
                    }
                }, 550);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The animated two-argument setProgress exists only from API 24.
                seekBar.setProgress(0, true);
            } else {
                seekBar.setProgress(0);
            }
        }
    }

    @Override
    public void updateSeekProgress(int progress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            appSeekBar.setProgress(progress, true);
        } else {
            appSeekBar.setProgress(progress);
        }
    }

    @Override
    public void plusOneSeek() {
        // Progress is clamped at the maximum; reaching it triggers the rewind in
        // onProgressChanged.
        appSeekBar.setProgress(appSeekBar.getProgress() + 1);
    }

    @Override
    public void fullScroll() {
        // Scrolls to the bottom after 500 ms, then back to the top 750 ms later, briefly showing
        // the lower part of the screen.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                }, 750);
            }
        }, 500);
    }

    @Override
    public void scrollDown() {
        // Called after the clear dialog; waits 500 ms before scrolling to the bottom.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500);
    }

    @OnClick(R.id.btn_click)
    protected void onMainCircleClicked() {
        // Passes the displayed texts, so the presenter increments exactly what the user sees.
        presenter.addTasbeha(currentCount.getText().toString(), totalTasbeh.getText().toString());
    }

    @OnClick(R.id.btn_reset)
    protected void resetButtonClicked() {
        presenter.onResetCurrent();
    }

    @OnClick(R.id.img_ham_menu)
    protected void hambergerMenuCLicked() {
        presenter.menuClicked();
    }

    @OnClick(R.id.tv_language)
    protected void langaugeClicked() {
        presenter.changeLanguageClicked();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads the stored color on each resume so a color chosen on another screen shows on
        // return.
        presenter.updateColors();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    // Consume touches so the seek bar cannot be dragged by the user
    @Override
    public boolean onTouch(android.view.View v, MotionEvent event) {
        return true;
    }
}
