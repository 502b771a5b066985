package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.ClickUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.module_comic.ui.view.ComicReadChargePopView;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivityTest;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;
import com.zennora.reader.jinshu.module_reader.utils.ReaderAssistHelper;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Chapter;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Line;
import com.zennora.reader.jinshu.module_reader.view.reader.engine.Page;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import server.ApiServerRule;
import server.OnScreen;

/**
 * A book paid by chapter (the catalogue's first serial: its second chapter costs 30 gold, its third 150), read from the
 * start: the first locked chapter shows the unlock card under its first lines, with the price and the user's gold; its
 * pay button unlocks it with the gold, or opens the charge pop when the gold is short.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChapterUnlockTest {

    private static final int BOOK = 1101;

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
        Field lastTap = ClickUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
    }

    /** Paying unlocks the chapter: its whole text shows, and the mine tab's gold drops by the price. */
    @Test
    public void thePayButtonUnlocksTheChapterWithTheGold() throws Exception {
        Activity main = signedIn();
        ReadBookFragment reader = openReader(main);
        ReaderAssistHelper.BoughtViewHolder card = lockedCard(reader, 2, "30看点");
        assertEquals("100", card.balanceText.getText().toString());

        tap(reader, card.payButton);
        String text = ApiServerRule.await(() -> {
            String shown = textOf(reader, 2);
            return shown != null && shown.contains("By spring the road led home again.") ? shown : null;
        });
        assertTrue(text, reader.book.getCurrentPage().shouldShowContent());

        readers.remove(0).pause().stop().destroy();
        ScreenDriver.openTab(main, "首页");
        ScreenDriver.openTab(main, "我的");
        minePoint(main, "70");
    }

    /** With the gold short of the price, the pay button opens the charge pop; the chapter stays locked and the gold kept. */
    @Test
    public void aShortBalanceOpensTheChargePopAndTheChapterStaysLocked() throws Exception {
        Activity main = signedIn();
        ReadBookFragment reader = openReader(main);
        lockedCard(reader, 2, "30看点");
        ReaderAssistHelper.BoughtViewHolder card = lockedCard(reader, 3, "150看点");
        assertEquals("100", card.balanceText.getText().toString());
        assertEquals("余额不足请充值", card.payButton.getText().toString());

        tap(reader, card.payButton);
        ComicReadChargePopView pop = ApiServerRule.await(() -> reader.chargePopView != null
                && reader.chargePopView.getBinding() != null ? reader.chargePopView : null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        OnScreen.check(pop.getBinding().tvConfirmPay);
        assertFalse(reader.book.getCurrentPage().shouldShowContent());
        assertTrue(server.get("v3/gold/coin").contains("\"gold_balance\":100"));
        // The chapter list's row for it: chapter_id, name, seq_id, volume_id, word_count, price, unlocked.
        String chapters = server.get("v3/book/chapters?book_id=" + BOOK);
        assertTrue(chapters, Pattern.compile("\\[\"110103\",[^\\]]*,\"150\",\"0\"]").matcher(chapters).find());
    }

    /** The app from its start, signed in, its mine tab showing the user's gold. */
    private static Activity signedIn() throws InterruptedException {
        Activity main = ScreenDriver.openMain();
        ScreenDriver.openTab(main, "我的");
        ApiServerRule.await(() -> UserAccountUtils.isLogin() ? true : null);
        minePoint(main, "100");
        ReadBookActivityTest.forgetEarlierTests();
        return main;
    }

    /** The mine tab's point (the user's gold) on screen, once it shows that balance. */
    private static void minePoint(Activity main, String gold) {
        TextView point = (TextView) ((ViewGroup) main.findViewById(com.zennora.reader.wangshu.R.id.ll_view_point)).getChildAt(0);
        try {
            ApiServerRule.await(() -> gold.contentEquals(point.getText()) ? true : null);
        } catch (AssertionError e) {
            throw new AssertionError("the mine tab's point shows " + point.getText() + ", not " + gold);
        }
        OnScreen.check(point);
    }

    /** The reading screen as the program opens a book (its reader route), at the book's start. */
    private ReadBookFragment openReader(Activity from) {
        // A reader who has seen the reading guide: its mask over the page takes a first tap.
        MMKVUtils.getInstance().setBoolean("isShowReaderGuide", false);
        JumpPageUtil.openReader(BOOK, 0);
        Intent intent = ScreenDriver.started(from);
        assertEquals(ReadBookActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ReadBookActivity> reader = Robolectric.buildActivity(ReadBookActivity.class, intent).setup();
        readers.add(reader);
        ScreenDriver.settle();
        ReadBookFragment fragment = (ReadBookFragment) reader.get().getSupportFragmentManager().findFragmentById(R.id.fl_reader);
        ApiServerRule.await(() -> textOf(fragment, 1));
        return fragment;
    }

    /**
     * Turns the pages on to the chapter with that seq id, which must show locked: its first lines with the unlock card
     * drawn at the bottom of the page, inside the reading view on screen, with the chapter's price.
     */
    private static ReaderAssistHelper.BoughtViewHolder lockedCard(ReadBookFragment reader, int seqId, String price) {
        for (int turns = 0; turns < 10 && textOf(reader, seqId) == null; turns++) {
            ReadBookActivityTest.awaitTurnable(reader);
            Page shown = reader.book.getCurrentPage();
            ReadBookActivityTest.tapTheRight(reader);
            ApiServerRule.await(() -> {
                Page page = reader.book.getCurrentPage();
                return page != shown && page != null && (page.pageType != 0 || page.lines != null) ? true : null;
            });
        }
        ApiServerRule.await(() -> textOf(reader, seqId));
        Page page = reader.book.getCurrentPage();
        assertFalse(page.shouldShowContent());
        // The page draws the card once it shows: the card last drawn for another chapter shows that one's price until then.
        ReaderAssistHelper.BoughtViewHolder card = ApiServerRule.await(() -> reader.assistHelper.boughtViewHolder != null
                && price.contentEquals(reader.assistHelper.boughtViewHolder.payNumText.getText()) ? reader.assistHelper.boughtViewHolder : null);
        View readView = OnScreen.check(reader.getView().findViewById(R.id.read_view));
        int top = ScreenUtils.getRealHeight() - card.rootView.getMeasuredHeight();
        assertTrue(top + " of " + readView.getHeight(), top > 0 && top + card.rootView.getMeasuredHeight() <= readView.getHeight());
        return card;
    }

    /** A tap on the reading view where the page draws the card's view. */
    private static void tap(ReadBookFragment reader, View inCard) {
        View readView = reader.getView().findViewById(R.id.read_view);
        View card = reader.assistHelper.boughtViewHolder.rootView;
        float x = (inCard.getLeft() + inCard.getRight()) / 2f;
        float y = ScreenUtils.getRealHeight() - card.getMeasuredHeight() + (inCard.getTop() + inCard.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        readView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        readView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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
