/*
 * Robolectric tests that drive the settings screen's preference fragment by tapping preferences
 * and picking entries in the dialogs they open. They then check the effects elsewhere: what a tap
 * on the counter screen's count button does for vibration and sound, which reminder time is shown,
 * stored and handed to the alarm manager, and whether a fired alarm posts a notification. Each
 * test starts from resetApp and a freshly launched SettingsActivity, and idle is called after each
 * UI step.
 */
package com.galrazo.tally_counter.screens;

import static com.galrazo.tally_counter.TestSupport.idle;
import static com.galrazo.tally_counter.TestSupport.idleFor;
import static com.galrazo.tally_counter.TestSupport.launch;
import static com.galrazo.tally_counter.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceFragment;
import android.widget.TimePicker;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.TestSupport;
import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.screens.main.view.MainActivity;
import com.galrazo.tally_counter.screens.settings.SettingsActivity;
import com.galrazo.tally_counter.screens.settings.TimePreference;
import com.galrazo.tally_counter.screens.splash.view.SplashActivity;
import com.galrazo.tally_counter.service.alarm.AlarmReceiver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The settings screen's fragment, looked up in setUp; every helper and test reaches its
     * preferences through it.
     */
    private PreferenceFragment fragment;

    @Before
    public void setUp() throws Exception {
        TestSupport.resetApp();
        SettingsActivity settings = launch(SettingsActivity.class);
        // The cast assumes the fragment in R.id.content is a framework PreferenceFragment;
        // anything else there makes every test fail here with a ClassCastException.
        fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.content);
    }

    private void click(String key) {
        // Passing the preference screen makes this act as a user tap in the list, so a checkbox
        // toggles and a list or time preference opens its dialog.
        fragment.findPreference(key).performClick(fragment.getPreferenceScreen());
        idle();
    }

    private void choose(String key, int index) {
        click(key);
        // The latest alert dialog is the one the click just opened; clickOnItem picks the entry at
        // this zero-based index as if it were tapped.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    /**
     * Robolectric records alarms in this shadow instead of scheduling them, so the tests can peek
     * at them and fire them by hand.
     */
    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void vibrationAndSoundSettingsChangeWhatACountDoes() {
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer created from here on, so the test can see which
        // sound the tap played.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Gives every data source, including raw resources, a default MediaInfo so the players can
        // prepare and start; its default length is what idleFor(1000) below waits out.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // One click on each checkbox flips it from its reset default; the assertions after the tap
        // expect vibration off and sound on.
        click("vibratepref");
        click("soundpref");
        // Index 2 is the third sound entry, which the test expects to map to R.raw.b2.
        choose("sound", 2);
        MainActivity main = launch(MainActivity.class);
        tap(main.findViewById(R.id.btn_click));
        // Zero milliseconds means the tap requested no vibration at all.
        assertEquals(0, shadowOf(MainActivityTest.vibrator()).getMilliseconds());
        assertEquals(1, players.size());
        assertEquals(R.raw.b2, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        idleFor(1000);
        // END is reached only after the player is released, so the counter screen releases each
        // player once playback finishes.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        click("vibratepref");
        // Vibration is switched back on and index 3 of the length list is chosen; the same
        // MainActivity, launched before this change, then vibrates for 100 ms, so the setting
        // takes effect without relaunching the screen.
        choose("vibratetimepref", 3);
        tap(main.findViewById(R.id.btn_click));
        assertEquals(100, shadowOf(MainActivityTest.vibrator()).getMilliseconds());
    }

    @Test
    public void aChosenReminderTimeIsShownKeptAndScheduledDaily() {
        TimePreference time = (TimePreference) fragment.findPreference("tally_morningkey");
        // Before any choice, the summary shows the reset default, 12:00.
        assertEquals("12:00", time.getSummary().toString());
        click("tally_morningkey");
        AlertDialog dialog = (AlertDialog) time.getDialog();
        // The TimePicker is found by searching the dialog's decor view, since the dialog exposes
        // it no other way here.
        TimePicker picker = TestSupport.find(dialog.getWindow().getDecorView(), TimePicker.class);
        assertEquals(12, (int) picker.getCurrentHour());
        picker.setCurrentHour(7);
        picker.setCurrentMinute(5);
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        // Hour and minute are written without zero padding, so 7 and 5 give "7:5", not "07:05", in
        // both the summary and the stored value.
        assertEquals("7:5", time.getSummary().toString());
        assertEquals("7:5", AppPreference.instance(RuntimeEnvironment.getApplication()).tally().getAlarmTime());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // The alarm must repeat once per day, and its first trigger must be 07:05 local time,
        // within the next 24 hours, whether or not 07:05 has already passed today.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
    }

    @Test
    public void aReminderTimeThatHasPassedTodayFirstRingsTomorrow() {
        Calendar passed = Calendar.getInstance();
        // Two minutes ago has already passed today, so the first trigger should fall tomorrow.
        // Near midnight, 00:01 minus two minutes gives 23:59, which is still ahead today; the
        // assertions accept both cases.
        passed.add(Calendar.MINUTE, -2);
        AppPreference.instance(RuntimeEnvironment.getApplication()).tally()
                .setAlarmTime("" + passed.get(Calendar.HOUR_OF_DAY), "" + passed.get(Calendar.MINUTE));
        // The schedule is built straight from the stored time, without going through the time
        // dialog.
        AlarmReceiver.schadule(fragment.getActivity());
        long trigger = alarms().peekNextScheduledAlarm().getTriggerAtMs();
        assertTrue(trigger > System.currentTimeMillis());
        assertTrue(trigger <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
    }

    @Test
    public void theReminderNotifiesOnlyWhenSwitchedOnAndOpensTheStartScreen() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AlarmReceiver.schadule(fragment.getActivity());
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        idle();
        // With the reminder switch at its reset default, a fired alarm posts nothing.
        assertEquals(0, shadowOf(notifications).size());

        // This click turns the reminder on; the same alarm fired again must now post a
        // notification.
        click("tally_alarmpref");
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        idle();
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.main_title), shadowOf(notification).getContentTitle());
        assertEquals(app.getString(R.string.notification_content), shadowOf(notification).getContentText());
        // Tapping the notification must open the start screen, SplashActivity, rather than the
        // counter itself.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
