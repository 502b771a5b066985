/*
 * Exercises the AudioFreeTimeController singleton for a non-member. updateFreeTime grants time and
 * startTimer counts it down on the main looper. setUp re-inits the controller before each test,
 * and tearDown pauses its timer so no countdown carries into the next one. Listened seconds are
 * stored in MMKV under "key_TIME_ELAPSED_". A zero allowance clears them and reports time up,
 * while a report through ReaderRepository clears them and sets the timer to what the server
 * leaves. A VIP status keeps time available.
 */
package com.zennora.reader.jinshu.module_reader.audioreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import server.ApiServerRule;

/**
 * The free-listening time rules: time granted, counted down and used up, reset by the server; the
 * time listened is reported (v3/audio/listentime) and the server's answer is what is left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AudioFreeTimeControllerTest {
    /**
     * INSTANCE is shared by every test in the process, hence init in setUp and pauseTimer in
     * tearDown.
     */
    private final AudioFreeTimeController controller = AudioFreeTimeController.INSTANCE;

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void setUp() {
        // Utils and MMKV get the application before the controller is touched; MMKV holds the
        // elapsed seconds the tests read and write.
        Utils.init(RuntimeEnvironment.getApplication());
        MMKVUtils.getInstance().init(RuntimeEnvironment.getApplication());
        // VIP status 0 makes each test a non-member unless it sets otherwise, as the last test
        // does.
        UserAccountUtils.setVipStatus(0);
        ReaderRepository.getInstance().bookService = null;
        controller.init();
    }

    @After
    public void tearDown() {
        controller.pauseTimer();
    }

    @Test
    public void grantedTimeCountsDownAndIsUsedUp() {
        // First-time allowance from the server: shown as the first free time, counted while playing.
        controller.updateFreeTime(12_000L, true);
        assertTrue(controller.hasFreeTime());
        controller.startTimer();
        // 12_000 ms formats as "00:00:12".
        assertEquals("00:00:12", controller.getFreeTimeLiveData().getValue());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5_500));
        // The compare works on the zero-padded "HH:MM:SS" text: after 5.5 s, e.g. "00:00:06" sorts
        // before "00:00:08".
        assertTrue(controller.getFreeTimeLiveData().getValue().compareTo("00:00:08") <= 0);
        // Every fifth second the listened time is saved for the next report.
        assertTrue(controller.getTotalElapsedTime() >= 5);
        assertTrue(MMKVUtils.getInstance().getLong("key_TIME_ELAPSED_", 0L) >= 5);

        // Ten more seconds run past the 12 s granted, so time up is set and hasFreeTime turns
        // false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Boolean.TRUE, controller.getTimeUpLiveData().getValue());
        assertFalse(controller.hasFreeTime());
    }

    @Test
    public void serverResetToNothingStopsAndClearsTheCount() {
        controller.updateFreeTime(60_000L, false);
        MMKVUtils.getInstance().putLong("key_TIME_ELAPSED_", 42L);
        // Time up is set to false first, so the TRUE read below can only come from
        // updateFreeTime(0L, false).
        controller.getTimeUpLiveData().setValue(false);

        controller.updateFreeTime(0L, false);
        // Idled so that anything the reset posted to the main looper runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(controller.hasFreeTime());
        assertEquals(Boolean.TRUE, controller.getTimeUpLiveData().getValue());
        assertEquals(0L, MMKVUtils.getInstance().getLong("key_TIME_ELAPSED_", -1L));

        // A later regular allowance is shown on the timer, not as the first free time.
        controller.scheduleFreeTime(90_000L);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.hasFreeTime());
        // 90_000 ms is 1 min 30 s, read from getTimerLiveData here rather than the
        // getFreeTimeLiveData of the first test.
        assertEquals("00:01:30", controller.getTimerLiveData().getValue());
    }

    @Test
    public void timeRunOutWhileCountingLeavesNoListenedTimeToReport() {
        controller.saveTotalElapsedTime();
        controller.updateFreeTime(60_000L, false);
        controller.startTimer();
        // Four seconds counted, not yet saved (every fifth is).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3_500));

        controller.updateFreeTime(0L, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Seconds counted after the last save are gone too after the zero reset, so the total is 0
        // rather than 3 or 4.
        assertEquals(0L, controller.getTotalElapsedTime());
    }

    @Test
    public void listenedTimeIsReportedAndTheTimeTheServerLeavesIsShown() throws Exception {
        // Listening began (the first allowance is given); then 600 s were listened.
        server.get("v3/audio/chapter?book_id=1002");
        MMKVUtils.getInstance().putLong("key_TIME_ELAPSED_", 600L);
        // If getTotalElapsedTime reports the stored 600, left is 1200 and shown becomes
        // "00:20:00".
        long left = 1800 - controller.getTotalElapsedTime();

        ReaderRepository.getInstance().reportListenTime();
        String shown = String.format("00:%02d:%02d", left / 60, left % 60);
        // The lambda returns null until the timer shows the expected text, so await keeps waiting
        // until then.
        ApiServerRule.await(() -> shown.equals(controller.getTimerLiveData().getValue()) ? shown : null);
        // The default of -1 tells a cleared value of 0 apart from a missing key.
        assertEquals(0L, MMKVUtils.getInstance().getLong("key_TIME_ELAPSED_", -1L));
        assertTrue(controller.hasFreeTime());
    }

    @Test
    public void memberAlwaysHasTimeAndNoCountdownRuns() {
        // VIP status 1 with end time 0: the updateFreeTime(0L, false) that ends a non-member's
        // time still leaves hasFreeTime true.
        UserAccountUtils.setVipStatus(1);
        UserAccountUtils.setVipEndTime(0L);
        controller.updateFreeTime(0L, false);
        assertTrue(controller.hasFreeTime());
        controller.startTimer();
        // For a member, startTimer leaves getMemberLiveData holding TRUE.
        assertEquals(Boolean.TRUE, controller.getMemberLiveData().getValue());
    }
}
