package com.zennora.reader.jinshu.module_reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.DurationStatisticsUtil;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.adapter.ReaderQuitPop;
import com.zennora.reader.jinshu.module_reader.notification.ReaderOnBackHomeNotification;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.Supplier;

import server.ApiServerRule;
import server.OnScreen;

/** Leaving a book: the pop of books to read next on back, and the notice when the app goes to the background. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LeavingABookTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Before
    public void setUp() throws Exception {
        ReadBookActivityTest.forgetEarlierTests();
        // A reader who has seen the first book's reading guide.
        MMKVUtils.getInstance().setBoolean("isShowReaderGuide", false);
        // Utils counts the started activities of the process and keeps its listeners; earlier tests' activities
        // were never stopped: a new process starts with none.
        Field started = Utils.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        started.setInt(null, 0);
        Field listeners = Utils.class.getDeclaredField("STATUS_LISTENERS");
        listeners.setAccessible(true);
        ((Map<?, ?>) listeners.get(null)).clear();
    }

    /**
     * A reader who stayed on the first page a while and turned it presses back: the pop shows the server's
     * books to read next; a tapped row opens that book; continue keeps the page; quit leaves.
     */
    @Test
    public void backAfterReadingShowsBooksToReadNext() throws Exception {
        ActivityController<ReadBookActivity> controller = ReadBookActivityTest.open(1001);
        ReadBookActivity activity = controller.get();
        ReadBookFragment reader = ReadBookActivityTest.fragmentOf(activity);
        ApiServerRule.await(() -> ReadBookActivityTest.textPage(reader, 1));
        ApiServerRule.awaitRequestsAnswered();
        // The reader counts the wall-clock time a page stays shown (Book.reportReadDuration) when the next one shows.
        long shownAt = System.currentTimeMillis();
        ApiServerRule.await(() -> System.currentTimeMillis() - shownAt > 1500 ? true : null);
        key(activity, KeyEvent.KEYCODE_VOLUME_DOWN);
        ApiServerRule.await(() -> ReadBookActivityTest.textPage(reader, 2));
        ApiServerRule.await(() -> DurationStatisticsUtil.getReadDuration(1001) >= 1000 ? true : null);

        key(activity, KeyEvent.KEYCODE_BACK);
        ReaderQuitPop pop = shown(() -> reader.quitPop);
        View row = OnScreen.firstRow(pop.binding.rvBooks);
        assertEquals("Nine Clocks", ((TextView) row.findViewById(R.id.name_text)).getText().toString());
        row.performClick();
        Intent next = ApiServerRule.await(() -> shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(ReadBookActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1002, next.getIntExtra("book_id", 0));

        OnScreen.check(pop.binding.tvContinue).performClick();
        assertNull(reader.quitPop);
        assertFalse(pop.isShown());
        assertNotNull(ReadBookActivityTest.textPage(reader, 2));
        assertFalse(activity.isFinishing());

        key(activity, KeyEvent.KEYCODE_BACK);
        OnScreen.check(shown(() -> reader.quitPop).binding.tvQuit).performClick();
        ApiServerRule.await(() -> activity.isFinishing() ? true : null);
        controller.pause().stop().destroy();
    }

    /** The app goes to the background with a book open: the notice posted names the book last read. */
    @Test
    public void theAppToTheBackgroundPostsANoticeNamingTheBook() {
        ActivityController<ReadBookActivity> controller = ReadBookActivityTest.open(1005);
        ReadBookFragment reader = ReadBookActivityTest.fragmentOf(controller.get());
        ApiServerRule.await(() -> ReadBookActivityTest.textPage(reader, 1));

        controller.pause().stop();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = ApiServerRule.await(() -> shadowOf(manager).getNotification(ReaderOnBackHomeNotification.NOTIFICATION_ID));
        assertTrue(notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains("The Salt Road Sisters"));
        assertTrue(notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("The Salt Road Sisters"));
        controller.destroy();
    }

    /** The pop, once it is shown and laid out. */
    private static ReaderQuitPop shown(Supplier<ReaderQuitPop> pop) {
        return ApiServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ReaderQuitPop shown = pop.get();
            return shown != null && shown.isShown() && shown.binding.rvBooks.getChildCount() > 0 ? shown : null;
        });
    }

    private static void key(ReadBookActivity activity, int keyCode) {
        View decor = activity.getWindow().getDecorView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
