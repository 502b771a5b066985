package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivityTest;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldChangeVipPopView;
import com.zennora.reader.jinshu.module_reader.view.gold.GoldTaskView;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;
import com.zennora.reader.wangshu.ui.activity.MainActivity;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The reading page's gold task, as the signed-in user of the start reads: its label in the page's
 * header, the check-in task's reward for the minutes read, the reading task's gold collected from
 * the label, and the gold spent on VIP time in the offers pop. The app measures a page's reading
 * time by the JVM's clock, which Robolectric does not move for the app's code: a page read for n
 * seconds is one whose start the book keeps (its last page time) is set n seconds back before it is
 * turned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReaderGoldTaskTest {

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

    /**
     * A new user's page shows the check-in task with its minutes; the minutes read, reported by the
     * next start, reach the reading task's first step, so a book opened then shows 领取金币, whose tap
     * collects the step's gold and opens the offers pop; an offer the gold covers is bought: the
     * answer's tip shows and the mine tab shows the gold less its price.
     */
    @Test
    public void minutesReadEarnGoldThatTheOffersPopSpendsOnVipTime() throws Exception {
        Activity main = ScreenDriver.openMain();
        ScreenDriver.openTab(main, "我的");
        OnScreen.check(ApiServerRule.await(() -> shownText(main, "100")));
        ReadBookFragment reader = openReader(main, 1004);
        ApiServerRule.await(() -> reader.goldTaskView != null && reader.goldTaskView.getText().length() > 0 ? true : null);
        read(reader, 100);
        assertLabelOnPage(reader, "阅读5分钟领奖励");
        for (int page = 0; page < 3; page++) {
            read(reader, 100);
        }
        // The check-in's reward is asked from the reading side as the time is counted: its 30 gold is in before the reader goes.
        ApiServerRule.awaitRequestsAnswered();
        ApiServerRule.await(() -> serverGold() == 130 ? true : null);
        readers.remove(0).pause().stop().destroy();

        // The next start reports the day's reading (MainActivity's first tick, on its own thread), before the book opens.
        MainActivity again = startAgain();
        ApiServerRule.await(() -> {
            try {
                JsonObject today = JsonParser.parseString(server.get("v3/browsetime/stat")).getAsJsonObject()
                        .getAsJsonObject("result").getAsJsonObject("today");
                return today.get("read").getAsLong() >= 300 ? true : null;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
        ReadBookFragment next = openReader(again, 1005);
        ApiServerRule.await(() -> next.goldTaskView != null && "领取金币".contentEquals(next.goldTaskView.getText()) ? true : null);
        read(next, 10);
        assertLabelOnPage(next, "领取金币");

        tap(next, next.book.getCurrentPage().goldTaskRect);
        GoldChangeVipPopView pop = ApiServerRule.await(() -> ScreenDriver.find(next.requireActivity().getWindow().getDecorView(), GoldChangeVipPopView.class));
        ScreenDriver.settle();
        // 100, the check-in's 30 and the first step's 10.
        assertEquals("我的锦鲤币：140", OnScreen.check(pop.binding.tvGoldBalance).getText().toString());
        TextView offer = (TextView) pop.binding.llVipItems.getChildAt(0);
        assertEquals("30分钟会员 · 60锦鲤币", offer.getText().toString());
        OnScreen.check(offer).performClick();
        TextView tip = ApiServerRule.await(() -> {
            TextView shown = next.getView().findViewById(R.id.no_ad_tips_view);
            return shown.isShown() ? shown : null;
        });
        assertEquals("30 minutes of VIP for 60 gold: no ads while reading", OnScreen.check(tip).getText().toString());
        readers.remove(0).pause().stop().destroy();

        ScreenDriver.openTab(again, "我的");
        OnScreen.check(ApiServerRule.await(() -> shownText(again, "80")));
    }

    /**
     * The check-in task pays its gold once: read past its minutes, the mine tab shows it; the book
     * opened again shows the reading task, and reading on pays nothing more.
     */
    @Test
    public void aCheckInTaskPaysItsGoldOnce() throws Exception {
        Activity main = ScreenDriver.openMain();
        ScreenDriver.openTab(main, "我的");
        OnScreen.check(ApiServerRule.await(() -> shownText(main, "100")));
        ReadBookFragment reader = openReader(main, 1004);
        ApiServerRule.await(() -> reader.goldTaskView != null && reader.goldTaskView.getText().length() > 0 ? true : null);
        read(reader, 100);
        assertLabelOnPage(reader, "阅读5分钟领奖励");
        for (int page = 0; page < 3; page++) {
            read(reader, 100);
        }
        ApiServerRule.awaitRequestsAnswered();
        readers.remove(0).pause().stop().destroy();
        mineTabShows(main, "130");

        ReadBookFragment again = openReader(main, 1005);
        ApiServerRule.await(() -> again.goldTaskView != null && again.goldTaskView.getText().length() > 0 ? true : null);
        read(again, 100);
        assertLabelOnPage(again, "读5分钟领金币");
        for (int page = 0; page < 3; page++) {
            read(again, 100);
        }
        ApiServerRule.awaitRequestsAnswered();
        readers.remove(0).pause().stop().destroy();
        mineTabShows(main, "130");
    }

    /** The mine tab, left for the home tab and opened again (it asks for the account as it shows), shows the gold. */
    private static void mineTabShows(Activity main, String gold) {
        ScreenDriver.openTab(main, "首页");
        ScreenDriver.openTab(main, "我的");
        OnScreen.check(ApiServerRule.await(() -> shownText(main, gold)));
    }

    /** The label as the page shown drew it: shown with the text, in the page's header inside the reading view on screen. */
    private static void assertLabelOnPage(ReadBookFragment reader, String text) {
        GoldTaskView label = reader.goldTaskView;
        assertEquals(text, label.getText().toString());
        assertEquals(View.VISIBLE, label.getVisibility());
        View page = OnScreen.check(reader.getView().findViewById(R.id.read_view));
        Rect drawn = labelDrawn(reader);
        // Drawn with this text: the page laid the label out at its width now.
        assertEquals(label.getMeasuredWidth(), drawn.width());
        assertTrue(drawn.toString(), drawn.width() > 0 && new Rect(0, 0, page.getWidth(), page.getHeight()).contains(drawn));
    }

    /**
     * Where the page shown drew the label. The engine draws pages on its own threads, ahead of their turn: a page drawn
     * before the tasks came has no label, so the pages are read on, a second each, until one is drawn with it.
     */
    private static Rect labelDrawn(ReadBookFragment reader) {
        for (int turns = 0; turns < 3; turns++) {
            long end = System.currentTimeMillis() + 2000;
            while (System.currentTimeMillis() < end) {
                Rect drawn = reader.book.getCurrentPage().goldTaskRect;
                if (drawn != null) {
                    return drawn;
                }
                ScreenDriver.settle();
            }
            read(reader, 1);
        }
        throw new AssertionError("no page drawn with the label");
    }

    /** The user's gold as the server holds it. */
    private int serverGold() {
        try {
            return JsonParser.parseString(server.get("v3/gold/coin")).getAsJsonObject()
                    .getAsJsonObject("result").get("gold_balance").getAsInt();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Reads the page shown for the seconds, then turns it; waits until the next page shows and the book has counted the time. */
    private static void read(ReadBookFragment reader, int seconds) {
        // The book counts a page's time from when it showed, which it keeps once the page is counted (-1 before the first).
        ApiServerRule.await(() -> reader.book.lastPageTime > 0 ? true : null);
        ReadBookActivityTest.awaitTurnable(reader);
        Page shown = reader.book.getCurrentPage();
        long start = reader.book.lastPageTime - seconds * 1000L;
        reader.book.setLastPageTime(start);
        ReadBookActivityTest.tapTheRight(reader);
        ApiServerRule.await(() -> {
            Page page = reader.book.getCurrentPage();
            return page != shown && page != null && page.lines != null && !page.lines.isEmpty() && reader.book.lastPageTime != start ? true : null;
        });
        ScreenDriver.settle();
    }

    private static void tap(ReadBookFragment reader, Rect rect) {
        View page = reader.getView().findViewById(R.id.read_view);
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The app started again from its launcher (privacy agreed before): the splash goes on to MainActivity. */
    private static MainActivity startAgain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = ApiServerRule.await(() -> {
            Intent started = shadowOf(splash).getNextStartedActivity();
            return started != null && MainActivity.class.getName().equals(started.getComponent().getClassName()) ? started : null;
        });
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ScreenDriver.settle();
        // From its landing page to the tabs, as ScreenDriver.openMain goes.
        ScreenDriver.find(main.getWindow().getDecorView(), ViewPager2.class).setCurrentItem(0, false);
        ScreenDriver.settle();
        return main;
    }

    /** The reading screen as the program opens a book (its reader route); other pages started meanwhile (a first start's drama) stay closed. */
    private ReadBookFragment openReader(Activity from, int bookId) throws InterruptedException {
        if (readers.isEmpty()) {
            ReadBookActivityTest.forgetEarlierTests();
        }
        // A reader who has seen the reading guide: its mask over the page takes a first tap.
        MMKVUtils.getInstance().setBoolean("isShowReaderGuide", false);
        JumpPageUtil.openReader(bookId, 0);
        Intent intent = ApiServerRule.await(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return next != null && ReadBookActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        ActivityController<ReadBookActivity> reader = Robolectric.buildActivity(ReadBookActivity.class, intent).setup();
        readers.add(reader);
        ScreenDriver.settle();
        return (ReadBookFragment) reader.get().getSupportFragmentManager().findFragmentById(R.id.fl_reader);
    }

    /** The shown TextView whose whole text is text, or null. */
    private static TextView shownText(Activity activity, String text) {
        return shownText(activity.getWindow().getDecorView(), text);
    }

    private static TextView shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
