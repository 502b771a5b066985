/*
 * Posts one auto-cancelling notification, id 1002, with the push data's title and text, whose tap
 * brings the given activity's class back to the front. It shares ReadNotificationManager's channel
 * id and creates that channel itself on Android 8 and later with the same name and importance, so
 * it works whichever class posts first. Its id differs from 1001, so it sits beside the
 * continue-reading notification rather than replacing it.
 */
package com.zennora.reader.jinshu.module_reader.notification;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.bean.NewReaderPushData;

/**
 * The notification a new reader gets when the reader goes to the background: the server's push
 * text, opening the reader again on a tap.
 */
public class ReaderOnBackHomeNotification {
    public static final int NOTIFICATION_ID = 1002;

    /**
     * Used for its application context and for its class, which names the activity the tap
     * reopens.
     */
    private final Activity activity;

    public ReaderOnBackHomeNotification(Activity activity) {
        this.activity = activity;
    }

    /** Whether the app may post notifications. */
    public static boolean isEnabled() {
        return NotificationManagerCompat.from(Utils.getContext()).areNotificationsEnabled();
    }

    public void show(NewReaderPushData data) {
        Context context = activity.getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null || data == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(ReadNotificationManager.CHANNEL_ID,
                    context.getString(R.string.reader_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // Brings the reader that went to the background back to the front.
        Intent intent = new Intent(context, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // On Android 6 and later the PendingIntent is marked immutable; Android 12 and later
        // require a mutability flag.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // Request code 1002 keeps this PendingIntent apart from ReadNotificationManager's, which
        // uses 1001.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, flags);
        // Auto-cancel removes it once tapped; a later show replaces it under the same id.
        Notification notification = new NotificationCompat.Builder(context, ReadNotificationManager.CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_agenda)
                .setContentTitle(data.title)
                .setContentText(data.content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
