package com.zennora.reader.jinshu.module_reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.audioreader.AudioApi;
import com.zennora.reader.jinshu.module_reader.audioreader.service.AudioService;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.GuessLikeBookBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The listening screen opened through its route (/reader/audio/container) for a book from the server stand-in: it
 * shows the book and the chapter being read, its play/pause button pauses and plays on the audio
 * service, and a voice chosen in its voice sheet is kept and reads the chapter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AudioReaderActivityTest {
    private static final int BOOK = 1002;

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private ServiceController<AudioService> service;
    private ActivityController<AudioReaderActivity> screen;

    @Before
    public void setUp() throws Exception {
        ReaderRepository.getInstance().bookService = null;
        AudioApi.setVoiceType("");
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5_000, 0));
        // The tap guard keeps the last tap's time from an earlier test, whose clock ran on; this test's starts again.
        Field lastTap = ClickUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
        service = Robolectric.buildService(AudioService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AudioService.class),
                service.get().onBind(new Intent()));
    }

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        AudioApi.stopService();
        service.destroy();
    }

    private static void runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** A tap, after the screen's double-tap guard has let go. */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
    }

    /** The screen opened for the book through the audio entry the app's pages use (/reader/audio/container), once it plays. */
    private AudioReaderActivity openAndPlay() throws Exception {
        JumpPageUtil.openAudioReader(BOOK);
        return startedAndPlaying(BOOK);
    }

    /** The listening screen just asked for, started, once it plays the book and shows its title and chapter. */
    private AudioReaderActivity startedAndPlaying(int book) throws Exception {
        Intent open = ApiServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(AudioReaderActivity.class.getName(), open.getComponent().getClassName());
        screen = Robolectric.buildActivity(AudioReaderActivity.class, open).setup();
        AudioReaderActivity activity = screen.get();

        // The chapter the book is listened from (the first, or where earlier listening left off), as the server has it.
        runUntil(() -> AudioApi.isPlaying() && AudioApi.getCurrentAudioInfo().getBookId() == book);
        JSONObject chapter = new JSONObject(server.get("v3/audio/chapter?book_id=" + book + "&chapter_id="
                + AudioApi.getCurrentAudioInfo().getChapterId())).getJSONObject("result");
        String shown = chapter.getString("book_name") + ": " + chapter.getString("title");
        runUntil(() -> shown.equals(activity.binding.tvBookTitle.getText().toString()));
        OnScreen.check(activity.binding.tvBookTitle);
        return activity;
    }

    @Test
    public void showsTheBookAndChapterAndPlayPauseReachTheService() throws Exception {
        AudioReaderActivity activity = openAndPlay();
        int chapterId = AudioApi.getCurrentAudioInfo().getChapterId();
        assertTrue(OnScreen.check(activity.binding.headAudioReaderStartPause).isSelected());

        tap(activity.binding.headAudioReaderStartPause);
        runUntil(AudioApi::isPaused);
        runUntil(() -> !activity.binding.headAudioReaderStartPause.isSelected());

        tap(activity.binding.headAudioReaderStartPause);
        runUntil(AudioApi::isPlaying);
        assertEquals(chapterId, AudioApi.getCurrentAudioInfo().getChapterId());

        // The books the server guesses the listener likes, listed below the header: the page scrolls the header away.
        runUntil(() -> activity.binding.rvGuessLike.getChildCount() > 0);
        activity.binding.mainAppBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        OnScreen.firstRow(activity.binding.rvGuessLike);
    }

    /** The guessed books are listed once each, though the screen reloads the book's detail on coming back to it. */
    @Test
    public void theGuessedBooksAreListedOnceAfterComingBack() throws Exception {
        AudioReaderActivity activity = openAndPlay();
        runUntil(() -> !activity.guessLikeBooks.isEmpty());
        screen.pause().resume();
        ApiServerRule.awaitRequestsAnswered();

        Set<Integer> listed = new HashSet<>();
        for (GuessLikeBookBean book : activity.guessLikeBooks) {
            assertTrue("listed twice: " + book.getBook_id(), listed.add(book.getBook_id()));
        }
    }

    /** A guess-you-like row opens the listening screen on its book while the first is open (the service already connected), and it plays. */
    @Test
    public void aGuessLikeRowOpensTheListeningScreenOnItsBook() throws Exception {
        AudioReaderActivity first = openAndPlay();
        runUntil(() -> first.binding.rvGuessLike.getChildCount() > 0);
        first.binding.mainAppBar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(OnScreen.firstRow(first.binding.rvGuessLike));
        ActivityController<AudioReaderActivity> firstScreen = screen;
        startedAndPlaying(1001);
        firstScreen.pause().stop().destroy();
    }

    /** A book's detail shows 听书 for the book's listening edition; the tap opens the listening screen on that book, playing. */
    @Test
    public void theDetailPagesListenEntryOpensTheBooksListeningScreen() throws Exception {
        ReadBookActivityTest.forgetEarlierTests();
        ActivityController<BookDetailActivity> detail = BookDetailActivityTest.openDetail(1001);
        View listen = detail.get().findViewById(R.id.layout_detail_ting);
        runUntil(() -> listen.getVisibility() == View.VISIBLE);
        tap(OnScreen.check(listen));

        AudioReaderActivity activity = startedAndPlaying(1001);
        assertEquals(1001, AudioApi.getCurrentAudioInfo().getBookId());
        assertTrue(OnScreen.check(activity.binding.headAudioReaderStartPause).isSelected());
        detail.pause().stop().destroy();
    }

    @Test
    public void aVoiceChosenInTheVoiceSheetIsKeptAndReadsTheChapter() throws Exception {
        AudioReaderActivity activity = openAndPlay();
        tap(OnScreen.check(activity.binding.clVoiceType));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = activity.voiceDialog.findViewById(R.id.audio_reader_speed_recyclerView);
        OnScreen.firstRow(rows);
        // The server's second voice (ai_male, "Calm male voice").
        OnScreen.check(rows.getChildAt(1)).performClick();

        runUntil(() -> AudioApi.isPlaying() && "ai_male".equals(AudioApi.getCurrentAudioInfo().getVoice_source_code()));
        assertEquals("ai_male", AudioApi.getSelectedVoiceType());
        runUntil(() -> "Calm male voice".equals(activity.binding.tvVoiceName.getText().toString()));
        OnScreen.check(activity.binding.tvVoiceName);
    }
}
