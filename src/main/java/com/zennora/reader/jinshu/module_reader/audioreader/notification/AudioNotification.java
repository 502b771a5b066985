/*
 * Builds the audio service's notification from the AudioInfo and from the play state that AudioApi
 * reports at build time. The play/pause button and the ongoing flag therefore follow playback only
 * when the notification is built again. Each button is a broadcast PendingIntent addressed to this
 * app's package, with its own request code. cancel removes the notification by its fixed id.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.ResourceLoadSuccessCallback;

/**
 * The listening notification the audio service keeps in the foreground: the book and chapter
 * being played, with previous, play/pause, next, add-to-shelf and close, each sent back to the
 * service as its command broadcast.
 */
public class AudioNotification {
    public static final String CHANNEL_ID = "reader_audio";
    /**
     * The one id that getNotificationId hands out and cancel removes.
     */
    private static final int NOTIFICATION_ID = 1002;

    private final Context context;

    public AudioNotification(Context context) {
        this.context = context;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    public Notification createNotification(AudioInfo audioInfo, Context context, ResourceLoadSuccessCallback callback) {
        return createThemedNotification(audioInfo, context, false, callback);
    }

    /**
     * The cover is not fetched for the notification, so callback is never told of a load. The
     * dark flag picks nothing: the system draws the notification in its own theme.
     */
    public Notification createThemedNotification(AudioInfo audioInfo, Context context, boolean isDarkTheme, ResourceLoadSuccessCallback callback) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26; creating one again with the same id does not add a second,
        // so this runs on each build. Below API 26 the builder's channel id is ignored.
        if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.reader_audio_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // Ongoing only while playing, so a paused notification can be swiped away. The play/pause
        // icon and label are chosen from the same state when this is built.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(audioInfo.getBookname())
                .setContentText(audioInfo.getTitle())
                .setOnlyAlertOnce(true)
                .setOngoing(AudioApi.isPlaying())
                .addAction(android.R.drawable.ic_media_previous, context.getString(R.string.reader_audio_previous), command(context, "reader.android.intent.action.PREVIOUS", 1))
                .addAction(AudioApi.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        context.getString(AudioApi.isPlaying() ? R.string.reader_audio_pause : R.string.reader_audio_play),
                        command(context, "reader.android.intent.action.PLAY_STATE_CHANED", 2))
                .addAction(android.R.drawable.ic_media_next, context.getString(R.string.reader_audio_next), command(context, "reader.android.intent.action.NEXT", 3));
        // The add-to-shelf button is left out once the book is on the shelf (is_collect_book 1),
        // so the close button is then fourth rather than fifth.
        if (audioInfo.getIs_collect_book() != 1) {
            builder.addAction(android.R.drawable.ic_input_add, context.getString(R.string.reader_audio_add_shelf), command(context, "reader.android.intent.action.ADD_SHELF", 4));
        }
        builder.addAction(android.R.drawable.ic_menu_close_clear_cancel, context.getString(R.string.reader_audio_close), command(context, "reader.android.intent.action.SHUTDOWN", 5));
        return builder.build();
    }

    private static PendingIntent command(Context context, String action, int requestCode) {
        // setPackage keeps the broadcast within this app's own receivers.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists from API 23; newer Android releases require a mutability flag on
        // each PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // Distinct request codes 1 to 5 keep each button's PendingIntent separate;
        // FLAG_UPDATE_CURRENT reuses an existing one for the same code and updates it.
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    public void cancel() {
        // Uses the context given to the constructor, not the one passed to the create methods.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
