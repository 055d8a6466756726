/*
 * Robolectric tests of the start screen. On first launch it shows 0 and opens the counter screen;
 * on return it shows the count of the visit just made and a line from the hadeth array. Its
 * new-session button restarts the session count at zero while the counter's overall total keeps
 * growing. countAndComeBack replays by hand the lifecycle of leaving the splash for the counter
 * and coming back.
 */
package com.galrazo.tally_counter.screens;

import static com.galrazo.tally_counter.TestSupport.follow;
import static com.galrazo.tally_counter.TestSupport.tap;
import static com.galrazo.tally_counter.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.TestSupport;
import com.galrazo.tally_counter.screens.main.view.MainActivity;
import com.galrazo.tally_counter.screens.splash.view.SplashActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
    }

    /** Counts on the counter screen that the splash opened, then goes back to the splash. */
    private static void countAndComeBack(ActivityController<SplashActivity> splash, int taps) {
        // The splash is paused and stopped first, as when the counter screen covers it.
        splash.pause().stop();
        ActivityController<MainActivity> main = follow(splash.get(), MainActivity.class);
        for (int i = 0; i < taps; i++) {
            tap(main.get().findViewById(R.id.btn_click));
        }
        main.get().onBackPressed();
        // The counter is torn down before the splash is restarted and resumed, the order Android
        // uses when returning to the activity below, so the splash reads the count after the taps.
        main.pause().stop().destroy();
        splash.restart().resume();
        TestSupport.idle();
    }

    @Test
    public void launchShowsTheStartScreenThenTheCounter() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // A reset app has no finished session, so the count shows 0.
        assertEquals("0", text(splash.get(), R.id.tv_total_tasbeh_instance));
        follow(splash.get(), MainActivity.class);
    }

    @Test
    public void comingBackShowsTheSessionCountAndANewSessionStartsFromZero() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        countAndComeBack(splash, 3);
        Activity activity = splash.get();
        assertEquals("3", text(activity, R.id.tv_total_tasbeh_instance));
        String[] hadeth = activity.getResources().getStringArray(R.array.hadeth);
        // Any line from the hadeth array passes, so the test does not depend on which one is
        // picked.
        assertTrue(Arrays.asList(hadeth).contains(text(activity, R.id.tv_hadeth)));

        tap(activity.findViewById(R.id.btn_new_session));
        countAndComeBack(splash, 2);
        assertEquals("2", text(activity, R.id.tv_total_tasbeh_instance));
        // After 3 taps, a new session and 2 more taps, the session shows 2 but the counter's total
        // is 5, so a new session resets only the session count.
        assertEquals("5", text(TestSupport.launch(MainActivity.class), R.id.tv_total_tasbeh));
    }
}
