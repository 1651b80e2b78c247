/*
 * Checks the local-notification plug-in under Robolectric: Add schedules a wake-up alarm, firing
 * that alarm posts a notification under the given id, and Clean or CleanAll remove posted ones.
 * Each test first builds a UnityPlayerActivity, whose stub onCreate sets
 * UnityPlayer.currentActivity. It keeps shadows of the alarm and notification managers to inspect
 * what the static calls did.
 */
package com.fenvinix.believe.localnotification;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {
    private Activity activity;
    private ShadowAlarmManager alarms;
    private ShadowNotificationManager notifications;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Adds a notification whose text is the title plus "!" and drains the main looper. It then
     * fires the next scheduled alarm and drains again so the delivery can post the notification.
     * The fired alarm is returned for the type and time checks.
     */
    private ShadowAlarmManager.ScheduledAlarm addAndFire(int seconds, int id, String title) {
        LocalNotificationActivity.Add(seconds, id, title, title + "!");
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        alarms.fireAlarm(alarm);
        ShadowLooper.idleMainLooper();
        return alarm;
    }

    @Test
    public void addSchedulesAnAlarmThatPostsTheNotification() {
        long before = System.currentTimeMillis();
        ShadowAlarmManager.ScheduledAlarm alarm = addAndFire(60, 7, "Energy full");
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // Add takes seconds, so 60 gives a trigger near before + 60000 ms; the 1000 ms tolerance
        // absorbs the time between reading the clock and scheduling.
        assertEquals(before + 60000, alarm.getTriggerAtMs(), 1000);

        Notification notification = notifications.getNotification(7);
        assertEquals("Energy full", shadowOf(notification).getContentTitle());
        assertEquals("Energy full!", shadowOf(notification).getContentText());
        // getIdentifier looks the drawable up by name in the activity's package and gives 0 if
        // there is none.
        assertEquals(activity.getResources().getIdentifier("gcm_small_icon", "drawable", activity.getPackageName()),
                notification.getSmallIcon().getResId());
        assertEquals(UnityPlayerActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void sameIdReplacesAndCleanRemovesOneOrAll() {
        LocalNotificationActivity.Add(30, 1, "first", "first");
        // Re-adding id 1 before its first alarm is fired must end with the second title posted,
        // not the first.
        addAndFire(60, 1, "second");
        assertEquals("second", shadowOf(notifications.getNotification(1)).getContentTitle());
        addAndFire(0, 2, "other");

        LocalNotificationActivity.Clean(1);
        ShadowLooper.idleMainLooper();
        assertNull(notifications.getNotification(1));
        assertNotNull(notifications.getNotification(2));
        LocalNotificationActivity.CleanAll();
        ShadowLooper.idleMainLooper();
        assertEquals(0, notifications.size());
    }
}
