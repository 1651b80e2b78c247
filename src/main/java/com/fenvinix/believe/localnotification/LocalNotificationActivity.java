package com.fenvinix.believe.localnotification;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.Calendar;

/**
 * Each public method hands its work to the UI thread of Unity's current activity, so it returns
 * before the work is done and reports no result.
 */
public class LocalNotificationActivity extends UnityPlayerActivity {
    public static void Add(final int secondsFromNow, final int id, final String title, final String content) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                AlarmManager alarmManager = (AlarmManager) UnityPlayer.currentActivity.getSystemService(Context.ALARM_SERVICE);
                Intent notificationIntent = new Intent(UnityPlayer.currentActivity, LocalNotificationReceiver.class);
                notificationIntent.putExtra("id", id);
                notificationIntent.putExtra("title", title);
                notificationIntent.putExtra("content", content);

                // The id is the request code, so adding again with the same id replaces the alarm
                // scheduled earlier for that id.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(UnityPlayer.currentActivity, id, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                Calendar calendar = Calendar.getInstance();
                // Zero or negative seconds give a time now or past, and the alarm then fires at
                // once.
                calendar.add(Calendar.SECOND, secondsFromNow);
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
        });
    }

    /**
     * This only removes a posted notification; an alarm still pending for the id stays scheduled.
     */
    public static void Clean(final int id) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                NotificationManager notificationManager = (NotificationManager) UnityPlayer.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancel(id);
            }
        });
    }

    public static void CleanAll() {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                NotificationManager notificationManager = (NotificationManager) UnityPlayer.currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
            }
        });
    }
}
