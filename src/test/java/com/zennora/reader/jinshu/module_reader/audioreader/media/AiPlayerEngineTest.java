/*
 * Checks that AiPlayerEngine reads three text pieces one after another, each once and in the order
 * given, and that MediaPlayerAiSystem.findPlayIndex answers -1 for a page that begins before a
 * chapter's first piece. In the first test the listener asks for the next piece whenever the
 * engine reports onStart or onReady, and maps each synthesis id to the text it asked for. It then
 * records playback starts and completions by text. The test drives Robolectric's main looper and
 * the wall clock in 5 ms steps until every piece has finished or ten seconds pass.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.ChapterTtsMapBean;
import com.zennora.reader.jinshu.module_reader.audioreader.hstts.bean.PagePlayBean;
import com.zennora.reader.jinshu.module_tts.bean.TtsContentItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.ApiServerRule;

/**
 * The AI voice reads the pieces it is given through the server stand-in, one after another, in
 * the order given, each once, as MediaPlayerAiSystem drives it (next piece on onStart/onReady).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AiPlayerEngineTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own
     * ApiServerRule.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @After
    public void tearDown() {
        // The engine is a process-wide singleton, so it is released after each test before the
        // next test fetches it again.
        AiPlayerEngine.getInstance().release(null);
    }

    /**
     * Restores the interrupt flag instead of dropping it, so the polling loop goes on and the
     * thread's interrupted state is kept.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Test
    public void readsEachPieceOnceInOrder() {
        Utils.init(RuntimeEnvironment.getApplication());
        // The host's player: every reading lasts 300 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        List<String> pieces = Arrays.asList("The tide came in.", "It took the old streets.", "Nobody left.");
        List<String> started = new ArrayList<>();
        List<String> finished = new ArrayList<>();
        Map<String, String> textById = new HashMap<>();
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals but must advance this counter.
        int[] next = {0};
        AiPlayerEngine engine = AiPlayerEngine.getInstance();
        AiPlayerEngine.EngineListener listener = new AiPlayerEngine.EngineListener() {
            void synthesizeNext() {
                if (next[0] < pieces.size()) {
                    // Post-increment: the first call asks for pieces[0] and leaves next at 1, and
                    // nothing more is asked once all three have been requested.
                    engine.startSynthesis(pieces.get(next[0]++), 7);
                }
            }

            @Override
            public void onStart() {
                synthesizeNext();
            }

            @Override
            public void onReady() {
                synthesizeNext();
            }

            @Override
            public void onSynthesisStart(String id) {
                // next[0] - 1 is the piece just requested: after the first request next is 1, so
                // this id maps to pieces[0]. The mapping holds only if onSynthesisStart comes
                // before the following request.
                textById.put(id, pieces.get(next[0] - 1));
            }

            @Override
            public void onPlaybackStart(String id) {
                // A piece is added only when its text differs from the last one recorded, so
                // repeated start reports for one piece count once.
                if (started.isEmpty() || !started.get(started.size() - 1).equals(textById.get(id))) {
                    started.add(textById.get(id));
                }
            }

            @Override
            public void onPlaybackComplete(String id) {
                finished.add(textById.get(id));
            }

            @Override
            public void onAudioData(byte[] audioData, int chapterId) {
            }

            @Override
            public void onItemChanged(String id) {
            }

            @Override
            public void onError(String message, int errorCode) {
                // An error is recorded in finished, so the wait loop still ends and the assertion
                // shows the error code.
                finished.add("error " + errorCode);
            }
        };
        // The engine's onStart callback then asks for the first piece, and each onReady asks for
        // the next.
        engine.start(1f, "v1", listener);

        // A ten-second wall-clock cap makes a stalled engine fail on the assertions instead of
        // hanging the run.
        long end = System.currentTimeMillis() + 10_000;
        while (finished.size() < pieces.size() && System.currentTimeMillis() < end) {
            // The player's clock runs no faster than the real one, so the 30 s synthesis timeout stays out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
            sleep(5);
        }
        // Equality with the list checks both the count and the order, so a piece read twice or out
        // of order fails here.
        assertEquals(pieces, finished);
        assertEquals(pieces, started);
    }

    @Test
    public void aPageBeforeTheFirstPieceIsReadFromTheFirstPiece() {
        // The chapter's first piece starts after its indent; the first page starts at 0.
        ChapterTtsMapBean chapter = new ChapterTtsMapBean(1002, 100201, "Book", "One", Arrays.asList(
                new TtsContentItem(2, 20, "The tide came in."), new TtsContentItem(20, 45, "It took the old streets."),
                new TtsContentItem(45, 58, "Nobody left.")));
        // -1: synthesis begins at the first piece.
        assertEquals(-1, new MediaPlayerAiSystem().findPlayIndex(chapter, new PagePlayBean(1002, "Book", 100201, "One", 0, 30)));
    }
}
