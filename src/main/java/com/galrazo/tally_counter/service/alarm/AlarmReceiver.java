/*
 * Daily reminder. schadule reads the saved hour and minute, finds the next time they occur, and
 * registers a repeating wake-up alarm whose broadcast comes back to this receiver. On each
 * broadcast, onReceive checks the default shared preference tally_alarmpref and posts a
 * notification opening SplashActivity only when it is true. The notification goes to channel
 * TallyAppChannel, which is created again before every notify on Android O and later. A fixed id
 * makes each new reminder replace the previous one.
 */
package com.galrazo.tally_counter.service.alarm;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.galrazo.tally_counter.R;
import com.galrazo.tally_counter.preferences.sharedpreferences.AppPreference;
import com.galrazo.tally_counter.screens.splash.view.SplashActivity;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences preferences;

        preferences= PreferenceManager.getDefaultSharedPreferences(context);
        // The default is false, so the alarm keeps firing but nothing is shown until that
        // preference is turned on.
        boolean morning = preferences.getBoolean("tally_alarmpref",false);
        if( morning ){
            sendNormalNotification(context,context.getString(R.string.main_title),context.getString(R.string.notification_content));
        }


    }

    /**
     * Schedules the daily reminder at the saved alarm time.
     */
    public static void schadule(Activity activity){
        // The calendar starts at the current date and time, and only hour, minute and second are
        // overwritten below, so milliseconds keep their current value.
        Calendar calendar = Calendar.getInstance();
        // parseInt throws NumberFormatException unless the stored text is a decimal integer, which
        // is how the settings screen saves it.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(AppPreference.instance(activity).tally().getAlarmTimeHours()));
        calendar.set(Calendar.MINUTE, Integer.parseInt(AppPreference.instance(activity).tally().getAlarmTimeMinutes()));
        calendar.set(Calendar.SECOND, 0);
        final PendingIntent alarmIntent;
        // From Android 12, a PendingIntent must declare whether it is mutable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Target class would be the class that receives this broadcast
            alarmIntent = PendingIntent.getBroadcast(activity, 0,
                    new Intent(activity, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        } else {
            alarmIntent = PendingIntent.getBroadcast(activity, 0,
                    new Intent(activity, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // If today's time has already passed, the first alarm is the same time tomorrow.
        if(calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            // With 07:30 saved and the clock at 09:00, the calendar moves to 07:30 tomorrow. At
            // 06:00 it stays today. An exact match counts as passed.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        AlarmManager manager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // The PendingIntent always uses request code 0 and the same target, so each call replaces
        // the earlier alarm instead of adding a second one. INTERVAL_DAY repeats it every 24
        // hours.
        manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
    }



    private void sendNormalNotification(Context context, String title, String message) {

        // CLEAR_TOP closes any activities above an existing SplashActivity instead of stacking a
        // new copy on top of them.
        Intent ni = new Intent(context, SplashActivity.class);
        ni.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, ni,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            // Before Android 12, ONE_SHOT lets this PendingIntent be sent only once.
            pendingIntent = PendingIntent.getActivity(context, 0, ni,
                    PendingIntent.FLAG_ONE_SHOT);
        }



        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder
                = new NotificationCompat.Builder(context, "TallyAppChannel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setContentIntent(pendingIntent);
        // Alternating millisecond timings that begin with a pause: wait 1000, vibrate 1000, wait
        // 1000, vibrate 1000, wait 1000.
        builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        // LED on for 3000 ms and off for 3000 ms in the tally colour. On Android O and later, the
        // channel's vibration, lights and sound apply instead of these builder settings.
        builder.setLights(Color.parseColor(AppPreference.instance(context).tally().color()), 3000, 3000);

        // Creating a channel whose id already exists only updates its name and description, so
        // later changes to its sound or vibration do not reach channels already on the device.
        createNotificationChannel(context, "TallyAppChannel", true, alarmSound);
        NotificationManager notificationManager
                = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The constant id 993 replaces a reminder that is still showing instead of adding another.
        notificationManager.notify(993, builder.build());
    }

    /**
     * Channels exist only from Android O, so on older versions this does nothing. The vibrate flag
     * turns on both vibration and lights.
     */
    private void createNotificationChannel(Context context, String id, boolean vibrate, Uri sound) {

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The user-visible name of the channel.
        CharSequence name = "TALLY_Message";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            // Configure the notification channel.
            mChannel.enableVibration(vibrate);
            mChannel.enableLights(vibrate);
            mChannel.setLightColor(Color.RED);
            // Passing null audio attributes uses the platform default for the sound.
            mChannel.setSound(sound, null);
            if (vibrate)
                mChannel.setVibrationPattern(new long[]{1000, 1000, 1000, 1000, 1000});
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }
}
