package com.zennora.reader.jinshu.module_reader.audioreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.CurrentTtsPlayBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.media.GlobalPlayerStatus;
import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.audioreader.model.CountDownModel;
import com.zennora.reader.jinshu.module_reader.audioreader.presenter.AudioProgressPresenter;
import com.zennora.reader.jinshu.module_reader.audioreader.service.AudioService;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_shelf.data.repository.BookShelfRepository;
import com.zennora.reader.jinshu.module_shelf.database.repository.ShelfDBRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import server.ApiServerRule;

/**
 * Listening to a book through the audio entry (AudioApi.play, as the listen button and the home
 * page's resume do): the audio service, run by the host, gets the chapter from the server stand-in
 * and the AI voice reads its text piece by piece, holds while paused and plays on, then goes on to
 * the next chapter, unless the sleep timer was set to the end of the chapter; a chosen voice is
 * kept for the next time.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioListeningTest {
    private static final int BOOK = 1002;

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private final List<ServiceController<AudioService>> services = new ArrayList<>();
    /** What the listening screen is shown as being read: "chapter id|text", in order. */
    private final List<String> read = new ArrayList<>();

    @Before
    public void setUp() {
        ReaderRepository.getInstance().bookService = null;
        AudioApi.setVoiceType("");
        // The host's player: every reading of the AI voice lasts 50 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        LiveDataBus.get().with("key_CurrentTtsPlayBean").observeForever(changed -> {
            CurrentTtsPlayBean bean = GlobalPlayerStatus.getInstance().getCurrentTtsPlay();
            if (bean != null && bean.ttsContent != null) {
                read.add(bean.chapterId + "|" + bean.ttsContent.getContent());
            }
        });
    }

    @After
    public void tearDown() {
        AudioApi.stopService();
        for (ServiceController<AudioService> service : services) {
            service.destroy();
        }
    }

    /** The host starts the service and hands its binder to whoever binds to it. */
    private void hostService() {
        ServiceController<AudioService> controller = Robolectric.buildService(AudioService.class).create();
        services.add(controller);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                controller.get().onBind(new Intent()));
    }

    private static void runUntil(BooleanSupplier done) {
        runUntil(done, 20_000);
    }

    private static void runUntil(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static String text(int chapterId) throws Exception {
        return Executors.newSingleThreadExecutor().submit(() -> ReaderRepository.getInstance().loadChapterText(BOOK, chapterId)).get();
    }

    private static String letters(String text) {
        return text.replaceAll("[\\s\u3000]", "");
    }

    @Test
    public void readsTheFirstChapterPieceByPieceWithAPauseThenGoesOnToTheSecond() throws Exception {
        hostService();
        // As the reader's listen button asks for the chapter being read.
        AudioApi.play(new AudioInfo.Builder().bookid(BOOK).chapterid(BOOK * 100 + 1).build());

        // Paused after the first pieces, nothing more is read until the listener plays on.
        runUntil(() -> read.size() >= 2 && AudioApi.isPlaying());
        AudioApi.togglePlay();
        runUntil(AudioApi::isPaused);
        int readWhenPaused = read.size();
        runUntil(() -> read.size() > readWhenPaused, 1_000);
        assertTrue(AudioApi.isPaused());
        assertEquals(readWhenPaused, read.size());
        AudioApi.togglePlay();
        runUntil(() -> read.stream().anyMatch(piece -> piece.startsWith((BOOK * 100 + 2) + "|")));

        StringBuilder first = new StringBuilder();
        List<String> second = new ArrayList<>();
        for (String piece : read) {
            String[] parts = piece.split("\\|", 2);
            if (Integer.parseInt(parts[0]) == BOOK * 100 + 1) {
                assertTrue("chapter 1 after chapter 2: " + read, second.isEmpty());
                first.append(parts[1]);
            } else {
                second.add(parts[1]);
            }
        }
        // Chapter 1 read whole and in order, its title first, in more than one piece; then chapter 2 from its title.
        AudioInfo playing = AudioApi.getCurrentAudioInfo();
        assertTrue(read.toString(), read.size() > 3);
        assertEquals(letters(read.get(0).split("\\|", 2)[1] + text(BOOK * 100 + 1)), letters(first.toString()));
        assertEquals(BOOK * 100 + 2, playing.getChapterId());
        assertEquals(letters(playing.getTitle()), letters(second.get(0)));
    }

    @Test
    public void theSleepTimerAtTheEndOfTheChapterHoldsTheNextOne() {
        hostService();
        AudioApi.play(new AudioInfo.Builder().bookid(BOOK).chapterid(BOOK * 100 + 1).build());
        runUntil(() -> !read.isEmpty() && AudioApi.isPlaying());
        // The timing sheet's "at the end of this chapter".
        AudioApi.setCountDown(new CountDownModel(1, 1, 0L));

        runUntil(() -> AudioApi.getCountDownModel() == null && AudioApi.isPaused());
        assertTrue(AudioApi.isPaused());
        assertEquals(BOOK * 100 + 2, AudioApi.getCurrentAudioInfo().getChapterId());
        int readWhenHeld = read.size();
        runUntil(() -> read.size() > readWhenHeld, 1_000);
        assertEquals(readWhenHeld, read.size());
    }

    @Test
    public void aChosenVoiceIsKeptAndUsedWhenListeningAgain() {
        hostService();
        AudioApi.setVoiceType("ai_male");
        AudioApi.play(new AudioInfo.Builder().bookid(BOOK).chapterid(0).build());
        runUntil(() -> !read.isEmpty());
        assertEquals("ai_male", AudioApi.getCurrentAudioInfo().getVoice_source_code());

        // Listening ends; the next time the same voice reads.
        AudioApi.stopService();
        read.clear();
        hostService();
        AudioApi.play(new AudioInfo.Builder().bookid(BOOK).chapterid(0).build());
        runUntil(() -> !read.isEmpty());
        assertEquals("ai_male", AudioApi.getSelectedVoiceType());
        assertEquals("ai_male", AudioApi.getCurrentAudioInfo().getVoiceType());
        assertEquals("ai_male", AudioApi.getCurrentAudioInfo().getVoice_source_code());
    }

    /** A book on the listener's shelf stays there while its progress is saved (a tick while playing). */
    @Test
    public void savingTheListeningProgressKeepsTheBookOnTheShelf() throws Exception {
        RouterManager.getInstance().init(RuntimeEnvironment.getApplication());
        AudioInfo playing = new AudioInfo.Builder().bookid(BOOK).chapterid(BOOK * 100 + 1).build();
        playing.setTingBookId(BOOK);
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            BookShelfRepository.save(new ShelfInfoBean.Builder(5, BOOK, "The Lantern Keeper", "cover").build());
            AudioProgressPresenter.saveProgress(playing, 1_000, AudioProgressPresenter.STATUS_TICK);
            return null;
        }).get();

        AtomicBoolean inShelf = new AtomicBoolean(true);
        runUntil(() -> {
            try {
                inShelf.set(worker.submit(() -> BookShelfApiUtil.isInShelf(5, BOOK)).get());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return !inShelf.get();
        }, 1_000);
        // The device shelf outlives the test (one database per process): leave it empty.
        worker.submit(() -> ShelfDBRepository.getInstance().dataBase.clearAllTables()).get();
        assertTrue(inShelf.get());
    }
}
