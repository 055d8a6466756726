/*
 * Drives the main counter screen under Robolectric. It covers counting by button and volume keys,
 * reset and clear, the count target with its progress bar and vibration, the language toggle, and
 * sharing. It also covers the share bar offered on every seventh launch, links that fall back to
 * the web, the drawer, and feedback on each count. setUp clears the app's singletons so every test
 * starts from the new application's storage. choose is package-private because the colour picker
 * test uses it too.
 */
package com.galrazo.tally_counter.screens;

import static com.galrazo.tally_counter.TestSupport.follow;
import static com.galrazo.tally_counter.TestSupport.idle;
import static com.galrazo.tally_counter.TestSupport.idleFor;
import static com.galrazo.tally_counter.TestSupport.launch;
import static com.galrazo.tally_counter.TestSupport.tap;
import static com.galrazo.tally_counter.TestSupport.text;
import static com.galrazo.tally_counter.TestSupport.toastText;
import static com.galrazo.tally_counter.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.TestSupport;
import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.preferences.sharedpreferences.prefs.TallyPref;
import com.galrazo.tally_counter.screens.main.view.MainActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
    }

    /**
     * Robolectric's vibrator shadow records the duration of the latest vibration.
     */
    static Vibrator vibrator() {
        return (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * performIdentifierAction runs the menu item's action without the drawer being opened.
     */
    static void choose(MainActivity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.nvView)).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /**
     * Only ACTION_DOWN is sent, and the screen already counts or acts on it.
     */
    static void pressKey(MainActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        idle();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The target dialog's view is an EditText; the cast fails if it is not.
     */
    private static void setTarget(MainActivity activity, String value) {
        choose(activity, R.id.adad_menu);
        ((EditText) shadowOf(latestDialog()).getView()).setText(value);
        tap(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void settle(DrawerLayout drawer) {
        // Sixty 16 ms frames make about one second. Each computeScroll moves the drawer's slide
        // on, so it ends fully open or closed instead of stuck part way.
        for (int frame = 0; frame < 60; frame++) {
            idleFor(16);
            drawer.computeScroll();
        }
    }

    @Test
    public void tapsAndVolumeKeysCountAndTheCountsAreKept() {
        MainActivity activity = launch(MainActivity.class);
        tap(activity.findViewById(R.id.btn_click));
        tap(activity.findViewById(R.id.btn_click));
        pressKey(activity, KeyEvent.KEYCODE_VOLUME_UP);
        pressKey(activity, KeyEvent.KEYCODE_VOLUME_DOWN);
        // Two taps plus one press each of volume up and down make 4: both keys count up.
        assertEquals("4", text(activity, R.id.tv_count));
        assertEquals("4", text(activity, R.id.tv_total_tasbeh));

        // A new instance shows the same count and total, so both are stored.
        MainActivity again = launch(MainActivity.class);
        assertEquals("4", text(again, R.id.tv_count));
        assertEquals("4", text(again, R.id.tv_total_tasbeh));
    }

    @Test
    public void resetClearsTheCurrentCountAndKeepsTheTotal() {
        MainActivity activity = launch(MainActivity.class);
        tap(activity.findViewById(R.id.btn_click));
        tap(activity.findViewById(R.id.btn_click));
        tap(activity.findViewById(R.id.btn_reset));
        assertEquals("0", text(activity, R.id.tv_count));
        // Reset zeroes the current count while the total stays at 2. One more tap makes the count
        // 1 and the total 3.
        assertEquals("2", text(activity, R.id.tv_total_tasbeh));
        tap(activity.findViewById(R.id.btn_click));
        assertEquals("1", text(activity, R.id.tv_count));
        assertEquals("3", text(launch(MainActivity.class), R.id.tv_total_tasbeh));
    }

    @Test
    public void countTargetShowsProgressAndStartsAgainWithAVibrationAtTheTarget() {
        MainActivity activity = launch(MainActivity.class);
        SeekBar bar = activity.findViewById(R.id.tasbeehbar);
        assertEquals(View.GONE, bar.getVisibility());
        setTarget(activity, "3");
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(3, bar.getMax());
        tap(activity.findViewById(R.id.btn_click));
        tap(activity.findViewById(R.id.btn_click));
        // With the target at 3, two taps put the progress at 2 and the third tap sets it back to
        // 0.
        assertEquals(2, bar.getProgress());
        tap(activity.findViewById(R.id.btn_click));
        assertEquals(0, bar.getProgress());
        // The target vibration is checked only after the clock moves 600 ms. The 1000 ms reading
        // is the latest vibration, replacing the 30 ms tap vibrations.
        idleFor(600);
        assertEquals(1000, shadowOf(vibrator()).getMilliseconds());
    }

    @Test
    public void countTargetRejectsAnEmptyEntryAndFallsBackTo33OnANumberTooLarge() {
        MainActivity activity = launch(MainActivity.class);
        SeekBar bar = activity.findViewById(R.id.tasbeehbar);
        setTarget(activity, "");
        // An empty entry gives a toast and leaves the bar hidden.
        assertEquals(activity.getString(R.string.set_prayer_count_empty), toastText());
        assertEquals(View.GONE, bar.getVisibility());
        // Eleven digits exceed int's 2,147,483,647, and the target becomes 33.
        setTarget(activity, "99999999999");
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(33, bar.getMax());
    }

    @Test
    public void clearAsksFirstThenSetsBothCountsToZero() {
        MainActivity activity = launch(MainActivity.class);
        tap(activity.findViewById(R.id.btn_click));
        choose(activity, R.id.clear_menu);
        tap(latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        // Cancelling keeps the total at 1.
        assertEquals("1", text(activity, R.id.tv_total_tasbeh));

        choose(activity, R.id.clear_menu);
        tap(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("0", text(activity, R.id.tv_count));
        assertEquals("0", text(activity, R.id.tv_total_tasbeh));
        // Confirming zeroes both counts on screen and in storage, as the relaunch shows.
        assertEquals(activity.getString(R.string.clear_tally_done), toastText());
        assertEquals("0", text(launch(MainActivity.class), R.id.tv_total_tasbeh));
    }

    @Test
    public void languageLabelSwitchesBetweenArabicAndEnglish() {
        MainActivity arabic = launch(MainActivity.class);
        // By default the screen is Arabic and right to left, and the label offers English.
        assertEquals("English", text(arabic, R.id.tv_language));
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.getWindow().getDecorView().getLayoutDirection());

        tap(arabic.findViewById(R.id.tv_language));
        // The toggle finishes this screen and starts a new main screen in the other language.
        assertTrue(arabic.isFinishing());
        MainActivity english = follow(arabic, MainActivity.class).get();
        assertEquals("العربية", text(english, R.id.tv_language));
        assertEquals("Reset", text(english, R.id.btn_reset));
        assertEquals(View.LAYOUT_DIRECTION_LTR, english.getWindow().getDecorView().getLayoutDirection());

        tap(english.findViewById(R.id.tv_language));
        assertEquals("English", text(follow(english, MainActivity.class).get(), R.id.tv_language));
    }

    @Test
    public void shareOpensTheChooserWithTheShareMessage() {
        MainActivity activity = launch(MainActivity.class);
        choose(activity, R.id.share_menu);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, and that is where the message text
        // sits.
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_app_message), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void everySeventhLaunchOffersTheShareBarUntilItIsUsed() {
        TallyPref tally = AppPreference.instance(RuntimeEnvironment.getApplication()).tally();
        // Five recorded opens make the next launch the sixth, which shows no share bar.
        for (int i = 0; i < 5; i++) {
            tally.appOpened();
        }
        MainActivity sixth = launch(MainActivity.class);
        String title = sixth.getString(R.string.home_app_share_title);
        assertNull(withText(sixth.getWindow().getDecorView(), title));

        MainActivity seventh = launch(MainActivity.class);
        View decor = seventh.getWindow().getDecorView();
        // The bar is taken as the title's parent, so the share button is searched only inside the
        // bar.
        View bar = (View) withText(decor, title).getParent();
        tap(withText(bar, seventh.getString(R.string.menu_share_app)));
        assertNull(withText(decor, title));
        // Sharing from the bar hides it, marks the home screen as shared and starts the chooser
        // with code 101.
        assertTrue(tally.isHomeShared());
        assertEquals(101, shadowOf(seventh).getNextStartedActivityForResult().requestCode);

        // Six more opens make the next launch the fourteenth, a multiple of seven, yet the bar
        // stays hidden after a share.
        for (int i = 0; i < 6; i++) {
            tally.appOpened();
        }
        MainActivity fourteenth = launch(MainActivity.class);
        assertNull(withText(fourteenth.getWindow().getDecorView(), title));
    }

    @Test
    public void contactAppsAndPrivacyFallBackToTheWebWhereNoAppTakesThem() {
        // With activity checks on, startActivity throws when no activity resolves the intent, so
        // the screen must fall back.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // A made-up browser that only takes VIEW intents for http, so only web links can resolve.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        packageManager.addIntentFilterForActivity(browser, web);

        MainActivity activity = launch(MainActivity.class);
        choose(activity, R.id.contact_menu);
        // Contact and apps end up as web addresses on these hosts; privacy opens the policy
        // address as it is stored.
        assertEquals("www.facebook.com", shadowOf(activity).getNextStartedActivity().getData().getHost());
        choose(activity, R.id.apps_menu);
        assertEquals("play.google.com", shadowOf(activity).getNextStartedActivity().getData().getHost());
        choose(activity, R.id.menu_privacy);
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void hamburgerOpensTheDrawerAndBackClosesItThenTheScreen() {
        MainActivity activity = launch(MainActivity.class);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        tap(activity.findViewById(R.id.img_ham_menu));
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // The first back closes the open drawer and leaves the screen running; the second back
        // finishes it.
        pressKey(activity, KeyEvent.KEYCODE_BACK);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());

        pressKey(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCountVibratesFor30MsAndIsSilentByDefault() {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        MainActivity activity = launch(MainActivity.class);
        tap(activity.findViewById(R.id.btn_click));
        // Each count vibrates for 30 ms. No MediaPlayer is created, because sound is off unless
        // soundpref is set.
        assertEquals(30, shadowOf(vibrator()).getMilliseconds());
        assertTrue(players.isEmpty());
    }
}
