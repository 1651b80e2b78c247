package com.fenvinix.believe.localnotification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.unity3d.player.UnityPlayerActivity;

public class LocalNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing id falls back to 2.
        int id = intent.getIntExtra("id", 2);
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        // This is 0 if no drawable named gcm_small_icon exists.
        int icon = context.getResources().getIdentifier("gcm_small_icon", "drawable", context.getPackageName());

        // With SINGLE_TOP, an activity already on top is reused instead of a second copy being
        // started.
        Intent notificationIntent = new Intent(context, UnityPlayerActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The request code is the notification id, so each id keeps its own tap intent, and
        // UPDATE_CURRENT refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(context.getApplicationContext());
        builder.setSmallIcon(icon);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        builder.setDefaults(Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification with the same id replaces the one already shown.
        notificationManager.notify(id, builder.build());
    }
}
