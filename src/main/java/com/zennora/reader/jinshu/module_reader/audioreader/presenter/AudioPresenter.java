/*
 * Resolves playable audio for one chapter on a background executor and reports it to the callback
 * that is registered at that moment. loadAudio stores the callback and queues requestAudio.
 * requestAudio fills a missing chapter id from saved read status, fetches the response, settles
 * the voice code, updates free-time and ad settings, and falls back to a downloaded copy when the
 * fetch yields no result. It then copies server fields into the caller's AudioInfo and adjusts the
 * read-status row. processInBackground hands everything to dispatchResult through ThreadUtil;
 * dispatchResult reads respCallback only then, so clearing it drops the report.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.presenter;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.bean.ReaderReadingAudio;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.FileUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.SimpleCache;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioFreeTimeController;
import com.zennora.reader.jinshu.module_reader.audioreader.bean.AudioResp;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.BookReadStatusEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.database.entities.DownloadAudioEntity;
import com.zennora.reader.jinshu.module_reader.database.repository.BookDbRepository;
import com.zennora.reader.jinshu.module_reader.database.repository.DownloadDbFactory;
import com.zennora.reader.jinshu.module_reader.database.repository.UserDbRepository;
import com.zennora.reader.jinshu.module_reader.utils.StorageManager;
import com.zennora.reader.jinshu.lib_common.utils.ThreadUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class AudioPresenter {

    /**
     * Single slot: each loadAudio call overwrites it, and dispatchResult reads the field when it
     * runs, so a request still in flight reports to whichever callback is set at that moment.
     */
    public OnRespCallback respCallback;

    /**
     * After this, dispatchResult returns without calling anything.
     */
    public void clearCallback() {
        if (respCallback != null) {
            respCallback = null;
        }
    }

    /**
     * These lifecycle hooks have empty bodies, so calling them has no effect.
     */
    public void onStart() {
    }

    public void onStop() {
    }

    public void onPlaylistStart() {
    }

    public void onPlaylistEnd() {
    }

    /** The service is gone: a request still running reports to no one. */
    public void destroy() {
        clearCallback();
    }

    public void loadAudio(AudioInfo audioInfo, OnRespCallback respCallback) {
        // The callback is assigned before the work is queued, so the worker always sees it.
        this.respCallback = respCallback;
        requestAudioAsync(audioInfo);
    }

    /**
     * Reads the cached JSON response stored for this book, chapter and voice and parses it.
     * Returns null when the file is absent, when its content is empty, or on any error while
     * reading or parsing.
     */
    public static AudioResp.DataBean loadLocalResp(int bookId, int chapterId, String voiceCode) {
        String location = StorageManager.getAudioRespPath(bookId, chapterId, voiceCode);
        File file = new File(location);
        if (!file.exists()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            int size = (int) file.length();
            fis = new FileInputStream(file);
            // The buffer is sized to the whole file, using the length cast to int.
            byte[] buffer = new byte[size];
            fis.read(buffer);

            String dataStr = new String(buffer, StandardCharsets.UTF_8);
            AudioResp.DataBean dataBean = null;
            if (!TextUtils.isEmpty(dataStr)) {
                dataBean = new Gson().fromJson(dataStr, AudioResp.DataBean.class);
            }
            return dataBean;
        } catch (Throwable e) {
            return null;
        } finally {
            // Runs on every exit path, including the null return from the catch.
            FileUtils.closeQuietly(fis);
        }
    }

    /**
     * Returns at once; requestAudio runs on the shared request executor.
     */
    public final void requestAudioAsync(final AudioInfo audioInfo) {
        AudioExcutors.requestExecutor.execute(new Runnable() {
            @Override
            public void run() {
                requestAudio(audioInfo);
            }
        });
    }

    private void requestAudio(AudioInfo audioInfo) {

        int bookId = audioInfo.getBookId();
        int chapterId = audioInfo.getChapterId();

        // Voice precedence is the selected voice type first, then the one carried by audioInfo,
        // then an empty string. The empty string keeps the later equals calls from receiving null.
        String voiceCode = AudioApi.getSelectedVoiceType();
        LogUtils.d("tag_ai_media", "audio type: " + voiceCode + " - " + audioInfo.getVoiceType());
        if (TextUtils.isEmpty(voiceCode)) {
            voiceCode = audioInfo.getVoiceType();
        }
        if (voiceCode == null) {
            voiceCode = "";
        }

        // A chapter id of 0 is filled from the saved read status whose book_id or ting_book_id
        // matches. The loop does not break, so the last matching row wins; with two matching rows,
        // the second one's ting_chapter_id is used.
        if (chapterId == 0) {
            UserDbRepository userDbRepository = UserDbRepository.getInstance();
            List<BookReadStatusEntity> list = userDbRepository.getAllReadStatus();
            userDbRepository.close();

            if (CollectionUtils.isNotEmpty(list)) {
                for (BookReadStatusEntity bookReadStatusEntity : list) {
                    if (bookReadStatusEntity.book_id == bookId || bookReadStatusEntity.ting_book_id == bookId) {
                        LogUtils.d("AudioReaderActivityLog", "get --1: " + bookId + " - " + chapterId);
                        chapterId = bookReadStatusEntity.ting_chapter_id;
                        audioInfo.setChapterId(chapterId);
                    }
                }
            }
        }

        AudioResp audioResp = ReaderRepository.getInstance().fetchAudioSync(bookId, chapterId, voiceCode);
        // Only a successful response that carries a result adjusts the voice and the free-time and
        // ad settings.
        if (audioResp != null && audioResp.getResult() != null && audioResp.isOk()) {
            AudioResp.DataBean old = audioResp.getResult();
            // If no voice was requested, the server's voice_type is used. A requested voice that
            // differs from the server's is kept only if some audio_info entry has the same vt.
            // Example: requested "a", server "b", list holds vt "a", so "a" is kept; if the list
            // lacks it, the result is "b".
            if (TextUtils.isEmpty(voiceCode)) {
                voiceCode = old.getVoice_type();
            } else if (!voiceCode.equals(old.getVoice_type())) {
                List<AudioInfo.VoiceInfo> audioInfoList = old.getAudio_info();
                boolean isHave = false;
                if (CollectionUtils.isNotEmpty(audioInfoList)) {
                    for (AudioInfo.VoiceInfo voiceInfo : audioInfoList) {
                        if (voiceCode.equals(voiceInfo.getVt())) {
                            isHave = true;
                            break;
                        }
                    }
                }
                if (!isHave) {
                    voiceCode = old.getVoice_type();
                }
            }
            old.setVoice_source_code(voiceCode);

            // The server sends durations in seconds, converted here to ms; 300 becomes 300000. A
            // positive first-free duration wins; otherwise the regular duration is scheduled, even
            // when it is 0.
            long firstFreeTime = old.getTts_free_duration_first() * 1000L;
            long freeTime = old.getTts_free_duration() * 1000L;
            LogUtils.log("free_time","firstFreeTime: "+firstFreeTime + " , "+ "freeTime: "+freeTime);
            if (firstFreeTime > 0) {
                AudioFreeTimeController.INSTANCE.updateFreeTime(firstFreeTime, true);
            } else {
                AudioFreeTimeController.INSTANCE.scheduleFreeTime(freeTime);
            }

            String nextDurationText = old.getNext_duration_text();
            // Posts the server's next-duration text, or a fixed fallback label when that text is
            // null or empty.
            LiveDataBus.get().with("key_update_audio_countdown_view_text")
                    .postValue(nextDurationText == null || nextDurationText.isEmpty() ? "延长" : audioResp.getResult().getNext_duration_text());

            SimpleCache.INSTANCE.setTtsAdSwitch(old.getIs_show_tts_ad_countdown());
            SimpleCache.INSTANCE.setTtsAdInterval(old.getTts_countdown_interval() * 1000L);
        }

        BookDbRepository bookDbRepository = BookDbRepository.getInstance();

        AudioResp.DataBean result = null;
        // The fallback runs only when there is no response or no result. A non-ok response that
        // has a result takes the else branch.
        if (audioResp == null || audioResp.getResult() == null) {
            // fall back to a fully downloaded copy of the chapter
            try {
                DownloadAudioEntity downloadAudioEntity = DownloadDbFactory.getInstance().getDownloadAudio(bookId, chapterId, voiceCode);
                String mp3Path = StorageManager.getAudioMp3Path(bookId, chapterId, voiceCode);
                File mp3File = new File(mp3Path);
                // Needs a download row with status 3 and the mp3 on disk. The synthetic response
                // gets code 0 even when loadLocalResp returned null, in which case result stays
                // null and the failure branch below runs.
                if (downloadAudioEntity != null && downloadAudioEntity.getStatus() == 3 && mp3File.exists()) {
                    result = loadLocalResp(bookId, chapterId, voiceCode);
                    if (result != null) {
                        result.setLocalMp3Path(mp3Path);
                    }
                    audioResp = new AudioResp();
                    audioResp.setResult(result);
                    audioResp.setData(result);
                    audioResp.setCode(0);
                    audioResp.setMessage("");
                }
            } catch (Throwable e) {

            }
        } else {
            result = audioResp.getResult();
        }

        if (result != null && audioResp != null && audioResp.isOk()) {
            // From here on the local ids are the server's book_id and ting_chapter_id. The chapter
            // lookup, book detail and read-status writes below use them.
            bookId = result.getBook_id();
            chapterId = result.getTing_chapter_id();

            audioInfo.setBookId(result.getBook_id());
            audioInfo.setChapterSeqId(result.getTing_chapter_seq_id());
            audioInfo.setAudio_info(result.getAudio_info());
            audioInfo.setVoiceType(result.getVoice_type());
            audioInfo.setVoice_source_type(result.getVoice_source_type());
            audioInfo.setIsFreeAudio(result.getIs_free_audio());

            audioInfo.setDisable_dl(result.getDisable_dl());
            audioInfo.setDisableAiVoiceInfo(result.getDisable_ai_voice_info());

            audioInfo.setIs_collect_book(result.getIs_collect_book());

            audioInfo.setTingBookId(result.getTing_book_id());
            audioInfo.setChapterId(result.getTing_chapter_id());
            audioInfo.setTts_offset_list(result.getTts_offset_list());
            audioInfo.setVoice_source_code(voiceCode);

            // The chapter row is attached to the result, so the callback receives it along with
            // the server data.
            ChapterEntity currentChapterEntity = bookDbRepository.getChapter(audioInfo.getBookId(), audioInfo.getChapterId());
            result.setCurrentChapterEntity(currentChapterEntity);

            ReaderRepository.getInstance().reportHistoryBook(
                    5,
                    audioInfo.getTingBookId(),
                    audioInfo.getChapterId());


            // Stores a snapshot of the audio now being listened to, stamped with the current time.
            MMKVUtils.getInstance().putObject("mmkv_key_reading_audio", new ReaderReadingAudio(
                    audioInfo.getTingBookId(),
                    audioInfo.getChapterId(),
                    audioInfo.getCover(),
                    audioInfo.getBookname(),
                    audioInfo.getChapterSeqId(),
                    System.currentTimeMillis()
            ));
        } else {
            // Any failed or missing result marks download as disabled.
            audioInfo.setDisable_dl(1);
        }

        ChapterEntity localChapterModel = null;
        // The chapter is looked up only for a positive id.
        if (audioInfo.getChapterId() > 0) {
            localChapterModel = bookDbRepository.getChapter(audioInfo.getBookId(), audioInfo.getChapterId());
        }

        BookDetailEntity bookDetailModel = bookDbRepository.getBookDetail(bookId);

        UserDbRepository userDbRepository = UserDbRepository.getInstance();
        BookReadStatusEntity localBookReadStatus = userDbRepository.getReadStatus(bookId);
        // A new status row with offset 0 is written only when none exists and the ting book id is
        // positive. An existing row with a different chapter is changed in memory only: chapter,
        // offset reset to 0, sequence id. That changed entity is what the callback receives.
        if (localBookReadStatus == null && audioInfo.getTingBookId() > 0) {
            userDbRepository.saveAudioReadStatus(
                    bookId,
                    audioInfo.getTingBookId(),
                    chapterId,
                    audioInfo.getChapterSeqId(),
                    0L,
                    audioInfo.getTitle());
        } else if (localBookReadStatus != null) {
            if (localBookReadStatus.ting_chapter_id != chapterId) {
                localBookReadStatus.ting_chapter_id = chapterId;
                localBookReadStatus.ting_chapter_offset = 0L;
                localBookReadStatus.ting_chapter_seq_id = audioInfo.getChapterSeqId();
                LogUtils.d("AudioReaderActivityLog", "get: " + bookId + " - " + localBookReadStatus.ting_chapter_offset);
            }
        }
        userDbRepository.close();

        // processInBackground only schedules work, so bookDbRepository is closed right after.
        // dispatchResult uses only entities that were already loaded.
        processInBackground(audioInfo, audioResp, bookDetailModel, localChapterModel, localBookReadStatus);

        bookDbRepository.close();
    }

    /**
     * Wraps dispatchResult in an ObservableOnSubscribe run by ThreadUtil. The emitter is passed
     * through, but dispatchResult never emits on it.
     */
    @WorkerThread
    public final void processInBackground(final AudioInfo audioInfo,
                                     final AudioResp audioResp,
                                     final BookDetailEntity bookDetailModel,
                                     final ChapterEntity localChapterModel,
                                     final BookReadStatusEntity localBookReadStatus) {
        ThreadUtil.execute(new ObservableOnSubscribe<AudioInfo>() {
            @Override
            public void subscribe(ObservableEmitter<AudioInfo> emitter) throws Exception {
                dispatchResult(audioInfo, audioResp, bookDetailModel, localChapterModel, localBookReadStatus, emitter);
            }
        });
    }

    private void dispatchResult(AudioInfo audioInfo,
                                AudioResp audioResp,
                                BookDetailEntity bookDetailModel,
                                ChapterEntity localChapterModel,
                                BookReadStatusEntity localBookReadStatus,
                                ObservableEmitter emitter) throws Exception {
        // The callback is copied to a local, so clearing the field after the null check cannot
        // null it mid-dispatch.
        final OnRespCallback callback = respCallback;
        if (callback == null) {
            return;
        }
        // When neither the fetch nor the fallback produced a response, no callback method is
        // called at all.
        if (audioInfo == null || audioResp == null) {
            return;
        }

        audioInfo.setBookDetailModel(bookDetailModel);
        // Server data takes precedence; the local chapter fills the info only when the response
        // has no result.
        if (audioResp.getResult() != null) {
            audioInfo.updateInfo(audioResp.getResult());
        } else {
            if (localChapterModel != null) {
                audioInfo.updateInfo(localChapterModel);
            }
        }
        if (localChapterModel != null) {
            audioInfo.setCurrentchapterModel(localChapterModel);
        }
        // Success or failure is decided by isOk; both receive the response code and the possibly
        // null read status.
        if (audioResp.isOk()) {
            callback.onSuccess(audioInfo, audioResp, audioResp.getCode(), localBookReadStatus);
        } else {
            callback.onFailure(audioInfo, audioResp, audioResp.getCode(), localBookReadStatus);
        }
    }

    /**
     * Both methods receive the same arguments. localBookReadStatus may be null, or changed in
     * memory as described in requestAudio.
     */
    public interface OnRespCallback {
        void onSuccess(AudioInfo audioInfo, AudioResp resp, int errCode, BookReadStatusEntity localBookReadStatus);

        void onFailure(AudioInfo audioInfo, AudioResp resp, int errCode, BookReadStatusEntity localBookReadStatus);
    }
}
