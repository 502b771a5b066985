/*
 * Posts, replaces and removes one ongoing notification under the fixed id 1001 that reopens the
 * app at a given book, and remembers that book. showNotification creates the low-importance
 * channel on Android 8 and later, puts the reader link for the book into the app's launch intent,
 * wraps it in a PendingIntent and posts it; it records the book id only after a post.
 * updateNotification reposts the same way, and cancelNotification removes it and clears the id.
 */
package com.zennora.reader.jinshu.module_reader.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * The "continue reading" notification shown while the app is in the background: one notification,
 * for the book last read; tapping it starts the app with the reader deep link for that book.
 */
public class ReadNotificationManager {

    /**
     * Shared with ReaderOnBackHomeNotification, so both post on one channel.
     */
    public static final String CHANNEL_ID = "read_continue";
    /**
     * Used both as the notification's id and as the PendingIntent's request code, so each post
     * replaces the last one.
     */
    public static final int NOTIFICATION_ID = 1001;

    public static final ReadNotificationManager INSTANCE = new ReadNotificationManager();

    /**
     * The book the notification is showing, or 0 when none is shown.
     */
    public int showingBookId;

    public static ReadNotificationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Any positive id counts as showing; a post for book 0 or a negative id leaves this false.
     */
    public boolean isNotificationShowing() {
        return showingBookId > 0;
    }

    public void showNotification(int bookId) {
        Context context = ReaderApplication.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reader_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // Without a launch intent nothing is posted and showingBookId keeps its old value.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        // The launcher forwards this link to the main page, which routes it to the reader.
        Uri link = new Uri.Builder().scheme("jinshu").authority(context.getString(R.string.host))
                .path("/reader/main/container")
                .appendQueryParameter("book_id", String.valueOf(bookId))
                .build();
        intent.putExtra("common_dispach_deeplink_uri", link.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT puts the new book's extra into the existing PendingIntent, since
        // extras do not make intents differ; without it a tap could open the book shown earlier.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, NOTIFICATION_ID, intent, flags);
        // Ongoing, so the user cannot swipe it away; only cancelNotification removes it.
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_agenda)
                .setContentTitle(context.getString(R.string.reader_notification_title))
                .setContentText(context.getString(R.string.reader_notification_text))
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
        manager.notify(NOTIFICATION_ID, notification);
        showingBookId = bookId;
    }

    public void updateNotification(int bookId) {
        showNotification(bookId);
    }

    public void cancelNotification() {
        Context context = ReaderApplication.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
        // Cleared even when no NotificationManager was found.
        showingBookId = 0;
    }
}
