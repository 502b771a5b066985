/*
 * Checks how the chapter purchase dialog picks its option and works out its price. The test builds
 * five chapters with set prices and unlock flags, opens the dialog at chapter 12, and gives it a
 * purchase config. It checks the chosen count and price, then shows the dialog as a popup to check
 * its views. A second config then checks a count that runs past the last chapter.
 */
package com.zennora.reader.jinshu.module_reader.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.lxj.xpopup.XPopup;
import com.zennora.reader.jinshu.lib_common.data.bean.ComicPurchaseBean;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.OnScreen;

/** The chapter purchase pop's price: the chosen number of chapters from the locked one, unlocked ones free. */
@RunWith(RobolectricTestRunner.class)
public class BuyChapterDialogViewTest {

    /**
     * Builds a chapter with only the fields the price depends on. A non-zero unlocked value marks
     * it as already bought.
     */
    private static ChapterEntity chapter(int id, int price, int unlocked) {
        ChapterEntity chapter = new ChapterEntity();
        chapter.chapter_id = id;
        chapter.price = price;
        chapter.unlocked = unlocked;
        return chapter;
    }

    @Test
    public void theServersSelectedOptionPricesTheLockedChaptersFromTheOpenOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 12 is the id of the chapter the dialog starts counting from. Chapter 11, earlier in the
        // list, is never part of the price.
        BuyChapterDialogView dialog = new BuyChapterDialogView(activity, 12, "第二章");
        List<ChapterEntity> chapters = new ArrayList<>(Arrays.asList(
                chapter(11, 10, 0), chapter(12, 10, 0), chapter(13, 20, 1), chapter(14, 30, 0), chapter(15, 40, 0)));
        dialog.setChapterEntities(chapters);
        // The entry flagged true is the one selected. So the count becomes 3, not the first
        // entry's 1.
        dialog.setBuyChapterConfig(Arrays.asList(new ComicPurchaseBean(1, false), new ComicPurchaseBean(3, true)));

        assertEquals(3, dialog.selectedNum);
        // Chapters 12, 13, 14: 13 is already unlocked.
        assertEquals(40, dialog.getPrice());
        // Shown as the reading screen shows it: its options, price and buy button on screen.
        new XPopup.Builder(activity).hasShadowBg(true).isViewMode(true).asCustom(dialog).show();
        // One second of looper time lets the popup finish showing before its views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One option view is added per config entry, so two entries give two children.
        assertEquals(2, dialog.optionsLayout.getChildCount());
        OnScreen.check(dialog.optionsLayout.getChildAt(1));
        OnScreen.check(dialog.priceTv);
        OnScreen.check(dialog.findViewById(R.id.tv_buy_chapter_buy));

        // A config with no entry flagged true still ends up with its only option, 10, as the
        // count.
        dialog.setBuyChapterConfig(Arrays.asList(new ComicPurchaseBean(10, false)));
        // Ten from chapter 12 run past the end: only 12-15 are there.
        assertEquals(10, dialog.selectedNum);
        // 10 (chapter 12) + 0 (chapter 13, unlocked) + 30 (chapter 14) + 40 (chapter 15) = 80.
        assertEquals(80, dialog.getPrice());
    }
}
