/*
 * Saves listening progress for the audio service by reacting to its player callbacks. Each
 * callback maps to a status constant and calls syncProgress. syncProgress saves only on a switch
 * or when the service reports one of four status values, reads position and duration, and queues
 * saveProgress on the progress executor. saveProgress writes the read-status row, skipping it when
 * the stored chapter differs unless switching, and reports to the server on switch, stop or pause.
 * onTick throttles saves to once per five seconds using lastSyncTime; onDestroy does a final stop
 * save and drops the service, after which every callback returns early.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.presenter;

import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.service.AudioService;
import com.zennora.reader.jinshu.module_reader.audioreader.service.OnServiceInnerCallback;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 播放进度保存
 */

public class AudioProgressPresenter implements OnServiceInnerCallback {

    public static final String TAG = "AudioProgressPresenter";

    /**
     * Only SWITCH, STOP and PAUSE cause a server report. SWITCH also bypasses the stored-chapter
     * guard and forces position 0 in syncProgress.
     */
    public static final int STATUS_PAUSE  = 1;
    public static final int STATUS_START  = 2;
    public static final int STATUS_SEEK   = 3;
    public static final int STATUS_SWITCH = 4;
    public static final int STATUS_CHANGE = 5;
    public static final int STATUS_STOP   = 6;
    public static final int STATUS_TICK   = 7;
    public static final int STATUS_EXIT   = 8;

    /**
     * Source-retained and declares no allowed values, so any int is accepted where it annotates a
     * parameter.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    public AudioService service;
    /**
     * Set only when syncProgress actually saves; onTick compares against it.
     */
    public long lastSyncTime = 0L;

    public AudioProgressPresenter(AudioService service) {
        this.service = service;
    }

    public final void saveProgressAsync(final AudioInfo audioInfo,
                                   final long currentPositionWhenPlaying,
                                   @Status final int status) {
        // Dropped before queuing because saveProgress dereferences it immediately.
        if (audioInfo == null) {
            return;
        }

        AudioExcutors.progressExecutor.execute(new Runnable() {
            @Override
            public void run() {
                saveProgress(audioInfo, currentPositionWhenPlaying, status);
            }
        });
    }

    /**
     * Static, so it needs no presenter instance. Nothing happens unless both the book id and the
     * chapter id are positive.
     */
    public static void saveProgress(final AudioInfo audioInfo,
                                    final long currentPositionWhenPlaying,
                                    @Status final int status) {
        if (audioInfo.getBookId() <= 0) {
            return;
        }

        if (audioInfo.getChapterId() <= 0) {
            return;
        }

        // The shelf item is updated before the chapter guard, so even a skipped save touches the
        // shelf.
        BookShelfApiUtil.updateShelfItem(5, audioInfo.getTingBookId());

        LogUtils.d(TAG, "get audio: " + audioInfo.getBookId() + " - " + audioInfo.getChapterId() + " - " + currentPositionWhenPlaying + " - " + status);
        UserDbRepository userDbRepository = UserDbRepository.getInstance();
        BookReadStatusEntity bookReadStatusEntity = userDbRepository.getReadStatus(audioInfo.getBookId());
        // Rejects a save for a chapter other than the stored one. Example: stored ting chapter 12,
        // current 11, status TICK, so it returns; with SWITCH, chapter 11 is written.
        if (status != STATUS_SWITCH && bookReadStatusEntity != null) {
            if (bookReadStatusEntity.ting_chapter_id > 0 && bookReadStatusEntity.ting_chapter_id != audioInfo.getChapterId()) {
                // The repository is closed on this early return as well.
                userDbRepository.close();
                return;
            }
        }

        LogUtils.d(TAG, "save audio status: " + status
                + " - " + audioInfo.getBookId()
                + " - " + audioInfo.getTingBookId()
                + " - " + audioInfo.getChapterId()
                + " - " + audioInfo.getChapterSeqId()
                + " - " + currentPositionWhenPlaying);
        bookReadStatusEntity = userDbRepository.saveAudioReadStatus(
                audioInfo.getBookId(),
                audioInfo.getTingBookId(),
                audioInfo.getChapterId(),
                audioInfo.getChapterSeqId(),
                currentPositionWhenPlaying,
                audioInfo.getTitle());
        userDbRepository.close();

        // A null from the save stops here, so no server report is sent.
        if (bookReadStatusEntity == null) {
            return;
        }

        if (status == STATUS_SWITCH || status == STATUS_STOP || status == STATUS_PAUSE) {
            LogUtils.d(TAG, "save audio status service !!");
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());

            BookDbRepository bookDbRepository = BookDbRepository.getInstance();
            // Book detail is tried by book_id first, then by ting_book_id cast to int. If neither
            // is found, the chapter count is reported as 0.
            BookDetailEntity bookDetailEntity = bookDbRepository.getBookDetail(bookReadStatusEntity.book_id);
            bookDbRepository.close();
            if (bookDetailEntity == null) {
                bookDbRepository = BookDbRepository.getInstance();
                bookDetailEntity = bookDbRepository.getBookDetail((int) bookReadStatusEntity.ting_book_id);
                bookDbRepository.close();
            }

            LogUtils.d(TAG, "max count: " + ((bookDetailEntity == null) ? "null" : bookDetailEntity.getChapter_count() + " " + bookDetailEntity.getId()));
            ReaderRepository.getInstance().reportReadProgress(
                    (int) bookReadStatusEntity.ting_book_id,
                    bookReadStatusEntity.chapter_id,
                    bookReadStatusEntity.chapter_offset,
                    0,
                    0,
                    (int) bookReadStatusEntity.ting_chapter_seq_id,
                    time, bookReadStatusEntity.progress,
                    (bookDetailEntity == null) ? 0 : bookDetailEntity.getChapter_count(),
                    bookReadStatusEntity.chapter_id,
                    bookReadStatusEntity.ting_chapter_id,
                    bookReadStatusEntity.ting_chapter_offset,
                    1,
                    null);
        }
    }

    public final void resetSyncTimer() {
    }

    /**
     * On SWITCH, position and duration stay 0. Otherwise they come from the service.
     */
    public final void syncProgress(AudioInfo audioInfo,
                              @Status final int status) {
        if (service == null) {
            return;
        }

        int currentStatus = service.getStatus();
        // progress is saved on a chapter switch or while the player is in one of these states
        if (status == STATUS_SWITCH
                || currentStatus == 5
                || currentStatus == 3
                || currentStatus == 9
                || currentStatus == 6) {
            lastSyncTime = System.currentTimeMillis();
            long currentPositionWhenPlaying = 0;
            long duration = 0;
            if (status != STATUS_SWITCH) {
                currentPositionWhenPlaying = service.getCurrentPosition();
                duration = service.getDuration();
            }

            LogUtils.log(TAG, "currentPositionWhenPlaying:" + currentPositionWhenPlaying + " duration:" + duration);

            // Passes the position except when the service status read again here is 6 and the
            // position has reached the duration. Example: 60000 of 60000 gives 0, while 59000 of
            // 60000 gives 59000.
            saveProgressAsync(audioInfo,
                    service.getStatus() != 6 || currentPositionWhenPlaying < duration ? currentPositionWhenPlaying : 0,
                    status);
        }
    }

    @Override
    public void onStart() {
        if (service == null) {
            return;
        }
        syncProgress(service.getCurrentAudioInfo(), STATUS_START);
    }

    @Override
    public void onPause() {
        if (service == null) {
            return;
        }
        // onPause and onStatusPause both save as PAUSE, so both trigger a server report.
        syncProgress(service.getCurrentAudioInfo(), STATUS_PAUSE);
    }

    @Override
    public void onStatusPause() {
        if (service == null) {
            return;
        }
        syncProgress(service.getCurrentAudioInfo(), STATUS_PAUSE);
    }

    @Override
    public void onSeekComplete() {
        if (service == null) {
            return;
        }
        syncProgress(service.getCurrentAudioInfo(), STATUS_SEEK);
    }

    @Override
    public void onAudioChanged(AudioInfo audioInfo) {
        if (service != null) {
            // Unlike the other callbacks, this uses the AudioInfo passed in rather than the
            // service's current one.
            syncProgress(audioInfo, STATUS_CHANGE);
        }
    }

    @Override
    public void onAudioSwitched(AudioInfo before, AudioInfo after) {
        if (service == null) {
            return;
        }
        // The before and after arguments are ignored; the service's current audio is saved.
        syncProgress(service.getCurrentAudioInfo(), STATUS_SWITCH);
    }

    @Override
    public void onTick(int currentMilliseconds) {
        if (service == null) {
            return;
        }
        long now2 = System.currentTimeMillis();
        // Throttles to one attempt per 5000 ms. lastSyncTime moves only when syncProgress saves,
        // so while the service is in a non-saving state, every tick tries again.
        if (now2 - lastSyncTime > 5000L) {
            LogUtils.log(TAG, "tick sync progress .....");
            syncProgress(service.getCurrentAudioInfo(), STATUS_TICK);
            // Has an empty body, so the throttle relies only on lastSyncTime.
            resetSyncTimer();
        }
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onDestroy() {
        if (service == null) {
            return;
        }
        // Final STOP save, which also reports to the server. Nulling the service afterwards makes
        // every later callback return early.
        syncProgress(service.getCurrentAudioInfo(), STATUS_STOP);
        service = null;
    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onBufferingUpdate() {
    }
}
