/*
 * A Robolectric test of DownloadReceiver. Broadcasts that carry a DownloadExtra, sent as the
 * download queue would send them, drive a progress notification and the completion of a
 * DownloadRequest registered for the task. The request holds the file's digest from
 * ApkFileUtil.getFileDigest. After each broadcast the test checks the number of notifications and
 * the list of completed paths.
 */
package com.weltadex.cqadsdk.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadReceiverTest {

    /**
     * The action is the package name plus a fixed suffix. setPackage keeps delivery inside this
     * app. The looper idle runs the receiver before the caller's asserts.
     */
    private void broadcast(Context context, DownloadExtra extra) {
        Intent intent = new Intent(context.getPackageName() + ".action_cq_download_info");
        intent.setPackage(context.getPackageName());
        intent.putExtra("cq_download_extra", extra);
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void progressIsNotifiedAndAMatchingFileCompletesTheRequest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File apk = new File(context.getFilesDir(), "game.apk");
        // The file's content is arbitrary. Only its digest has to match the request.
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("package bytes".getBytes());
        }
        List<String> completed = new ArrayList<>();
        // The digest is taken before any broadcast, and the file is never changed afterwards, so
        // the later check finds a match.
        DownloadReceiver.addRequest(new DownloadRequest("task-1", ApkFileUtil.getFileDigest(apk.getPath())) {
            @Override
            public void onDownloadComplete(String filePath) {
                completed.add(filePath);
            }
        });
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The manifest's receiver takes the queue's broadcast: a download at 5 of 10 MB shows as a
        // notification under the file's name.
        broadcast(context, new DownloadExtra("task-1", apk.getPath(), 44, 5L << 20, 10L << 20));
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // FLAG_NO_CLEAR means the user cannot swipe the progress notification away.
        assertTrue((shown.get(0).flags & Notification.FLAG_NO_CLEAR) != 0);

        // Another task's state changes nothing; this task's end removes the notification and
        // completes the request once, since the file's digest matches.
        broadcast(context, new DownloadExtra("task-2", apk.getPath(), 46, 10L << 20, 10L << 20));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertTrue(completed.isEmpty());
        broadcast(context, new DownloadExtra("task-1", apk.getPath(), 46, 10L << 20, 10L << 20));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        assertEquals(List.of(apk.getPath()), completed);
        // A repeated end broadcast for the same task leaves the list at one entry, so the request
        // completes only once.
        broadcast(context, new DownloadExtra("task-1", apk.getPath(), 46, 10L << 20, 10L << 20));
        assertEquals(1, completed.size());
    }
}
