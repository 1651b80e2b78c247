/*
 * Runs one session the way the Unity game would call the plug-ins and prints each result and
 * callback to standard output instead of asserting. It starts pmg and counts its toasts, logs in,
 * buys, shares, opens the SDK and bind pages, unlocks an achievement and sends tracking events. It
 * then schedules two notifications, fires their alarms, clears one and then all, and logs out.
 */
package com.fenvinix.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.alrezo.pmg;
import com.fenvinix.believe.localnotification.LocalNotificationActivity;
import com.fenvinix.db.southasiaunity.SDKCallback;
import com.fenvinix.db.southasiaunity.SDKManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

/** Plays the Unity game's part and prints what comes back (see README). */
@RunWith(RobolectricTestRunner.class)
public class UnityGameExample implements SDKCallback {
    private static void say(String line) {
        System.out.println(line);
    }

    public void onLoginSuccess(String userId, String userName, String accessToken) {
        say("onLoginSuccess " + userId + " " + userName + " " + accessToken);
    }

    public void onPurchaseFailed(String productId, String orderId) {
        say("onPurchaseFailed " + productId + " " + orderId);
    }

    public void onPurchaseSuccess(String receipt) {
        say("onPurchaseSuccess " + receipt);
    }

    public void onFacebookResult(String error) {
        say("onFacebookResult '" + error + "'");
    }

    public void onLog(String message) {
        say("onLog " + message);
    }

    /**
     * Drains the main looper first so posts or removals queued by earlier calls are reflected,
     * then prints the count and each notification's title and text.
     */
    private static void showNotifications(String when, ShadowNotificationManager notifications) {
        ShadowLooper.idleMainLooper();
        say(notifications.size() + " notifications " + when);
        for (Notification notification : notifications.getAllNotifications()) {
            say("  " + shadowOf(notification).getContentTitle() + ": " + shadowOf(notification).getContentText());
        }
    }

    @Test
    public void play() {
        // Sends Robolectric's captured Log output, such as the stub SDKs' lines, to standard
        // output alongside the printed results.
        ShadowLog.stream = System.out;
        // Building the activity runs the stub onCreate, which sets UnityPlayer.currentActivity
        // before any plug-in call.
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        pmg.Start(activity);
        ShadowLooper.idleMainLooper();
        say(ShadowToast.shownToastCount() + " toasts: " + ShadowToast.getTextOfLatestToast());

        say("Login: " + SDKManager.Login("southasia", this));
        say("IsGuestPlayer: " + SDKManager.IsGuestPlayer());
        say("PurchaseItem: " + SDKManager.PurchaseItem("gems_100", "order-1", "device-1"));
        SDKManager.FacebookShare("https://example.com/dawnbreak");
        SDKManager.OpenSDKPage();
        SDKManager.OpenBindPage();
        // Gives Play Games an account so AchievementUnLock below unlocks instead of reporting
        // NoAccount.
        GoogleSignIn.setLastSignedInAccount(new GoogleSignInAccount());
        SDKManager.AchievementUnLock("first_win");
        SDKManager.TrackTutorialComplete();
        SDKManager.TrackCreateCharacter();
        SDKManager.TrackLevelAchieved("5");
        SDKManager.TrackLogin();

        LocalNotificationActivity.Add(60, 1, "Energy full", "Come back and fight");
        LocalNotificationActivity.Add(3600, 2, "Daily reward", "Your reward is waiting");
        // Drains the looper so the alarms the two Add calls schedule are in the manager's list
        // before it is read.
        ShadowLooper.idleMainLooper();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        // Fires each alarm now instead of after 60 s and 3600 s, so both notifications should be
        // posted.
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            alarms.fireAlarm(alarm);
        }
        ShadowNotificationManager notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        showNotifications("posted", notifications);
        // Clean(1) removes only Energy full, leaving Daily reward until CleanAll.
        LocalNotificationActivity.Clean(1);
        showNotifications("after Clean(1)", notifications);
        LocalNotificationActivity.CleanAll();
        showNotifications("after CleanAll", notifications);
        say("Logout: " + SDKManager.Logout() + ", IsGuestPlayer: " + SDKManager.IsGuestPlayer());
    }
}
