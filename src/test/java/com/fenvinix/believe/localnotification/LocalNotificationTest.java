package com.fenvinix.believe.localnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class LocalNotificationTest {
    private Activity activity;
    private AlarmManager alarmManager;
    private ShadowNotificationManager notifications;

    @Before
    public void startGame() {
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private void fireNextAlarm() {
        shadowOf(alarmManager).fireAlarm(shadowOf(alarmManager).peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void addSchedulesAnAlarmThatPostsTheNotification() {
        long before = System.currentTimeMillis();
        LocalNotificationActivity.Add(60, 7, "Energy full", "Come back and play");
        ShadowLooper.idleMainLooper();

        ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + 60000);
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + 60000);

        fireNextAlarm();
        Notification notification = notifications.getNotification(7);
        assertEquals("Energy full", shadowOf(notification).getContentTitle());
        assertEquals("Come back and play", shadowOf(notification).getContentText());
        assertEquals(activity.getResources().getIdentifier("gcm_small_icon", "drawable", activity.getPackageName()),
                notification.getSmallIcon().getResId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(UnityPlayerActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, tap.getFlags());
    }

    @Test
    public void sameIdReplacesTheAlarmAndCleanRemovesOneOrAll() {
        LocalNotificationActivity.Add(30, 1, "first", "first");
        LocalNotificationActivity.Add(60, 1, "second", "second");
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        fireNextAlarm();
        assertEquals("second", shadowOf(notifications.getNotification(1)).getContentTitle());

        LocalNotificationActivity.Add(0, 2, "other", "other");
        ShadowLooper.idleMainLooper();
        fireNextAlarm();
        assertEquals(2, notifications.size());

        LocalNotificationActivity.Clean(1);
        ShadowLooper.idleMainLooper();
        assertNull(notifications.getNotification(1));
        assertNotNull(notifications.getNotification(2));

        LocalNotificationActivity.CleanAll();
        ShadowLooper.idleMainLooper();
        assertEquals(0, notifications.size());
    }
}
