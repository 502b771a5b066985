package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.SwitchHostUtil;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivityTest;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.activity.DownloadPopActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import server.ApiServerRule;
import server.OnScreen;

/**
 * The reading screen's download: a tap on the page opens its menu, whose download opens the download pop (/download/pop); a gold
 * download takes the server's gold, closes the pop and keeps the whole book, so a chapter never
 * read shows with the server gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DownloadPopTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    private final List<ActivityController<ReadBookActivity>> readers = new ArrayList<>();

    /** The reading screens go, and what they kept, so later tests find the reader as new. */
    @After
    public void closeReaders() throws Exception {
        for (ActivityController<ReadBookActivity> reader : readers) {
            reader.pause().stop().destroy();
        }
        ReadBookActivityTest.forgetEarlierTests();
        // The tap guard keeps this test's last tap time, from a clock the next test starts again.
        Field lastTap = ClickUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
    }

    @Test
    public void goldDownloadKeepsTheBookForReadingWithoutTheServer() throws Exception {
        Activity main = ScreenDriver.openMain();
        ScreenDriver.openTab(main, "我的");
        ApiServerRule.await(() -> UserAccountUtils.isLogin() ? true : null);
        ReadBookActivityTest.forgetEarlierTests();
        ReadBookFragment reader = openReader(main, 1004);
        ApiServerRule.await(() -> textOf(reader, 1));

        ReadBookActivityTest.tapTheMiddle(reader);
        OnScreen.check(reader.getView().findViewById(com.zennora.reader.jinshu.module_reader.R.id.download_layout)).performClick();
        Activity pop = ScreenDriver.follow(main);
        assertTrue(pop instanceof DownloadPopActivity);
        // The gold download's price, as the server's download offer gives it.
        OnScreen.check(ScreenDriver.waitFor(pop, "300锦鲤币下载"));
        String before = server.get("v3/gold/coin");
        ScreenDriver.click(pop, R.id.download_to_gold);
        ApiServerRule.await(() -> pop.isFinishing() ? true : null);
        assertTrue(before, !server.get("v3/gold/coin").equals(before));
        ApiServerRule.await(() -> "已下载".equals(reader.states.mDownloadStateText.get()) ? true : null);
        readers.remove(0).pause().stop().destroy();

        pointAtAStoppedServer();
        ReadBookFragment offline = openReader(main, 1004);
        ApiServerRule.await(() -> textOf(offline, 1));
        // Chapter 3 was never read (the reader kept chapter 1 and the next one): it comes from the download.
        String text = null;
        for (int turns = 0; turns < 10 && text == null; turns++) {
            ReadBookActivityTest.awaitTurnable(offline);
            Page shown = offline.book.getCurrentPage();
            ReadBookActivityTest.tapTheRight(offline);
            // The next page once laid out (a chapter still loading shows an empty page first).
            ApiServerRule.await(() -> {
                Page page = offline.book.getCurrentPage();
                return page != shown && page != null && (page.pageType != 0 || page.lines != null) ? true : null;
            });
            text = textOf(offline, 3);
        }
        assertTrue(text, text.contains("began."));
    }

    /** The reading screen as the program opens a book (its reader route). */
    private ReadBookFragment openReader(Activity from, int bookId) {
        JumpPageUtil.openReader(bookId, 0);
        Intent intent = ScreenDriver.started(from);
        assertEquals(ReadBookActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ReadBookActivity> reader = Robolectric.buildActivity(ReadBookActivity.class, intent).setup();
        readers.add(reader);
        ScreenDriver.settle();
        return (ReadBookFragment) reader.get().getSupportFragmentManager()
                .findFragmentById(com.zennora.reader.jinshu.module_reader.R.id.fl_reader);
    }

    /** The app's host now names a server that has stopped. */
    private static void pointAtAStoppedServer() throws Exception {
        ApiServer stopped = new ApiServer();
        stopped.start();
        String deadUrl = stopped.baseUrl();
        stopped.stop();
        SwitchHostUtil.INSTANCE.clearHostCache();
        SwitchHostUtil.INSTANCE.saveHosts(deadUrl);
        RetrofitClient.reset();
        ReaderRepository.getInstance().bookService = null;
    }

    /** The text of the page shown when it is a text page of the chapter with that seq id, else null. */
    private static String textOf(ReadBookFragment reader, int seqId) {
        Chapter chapter = reader.book == null ? null : reader.book.getCurrentChapter();
        Page page = reader.book == null ? null : reader.book.getCurrentPage();
        if (chapter == null || chapter.seqId != seqId || page == null || page.lines == null || page.lines.isEmpty()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (Line line : page.lines) {
            text.append(line.text);
        }
        return text.toString();
    }
}
