package com.zennora.reader.jinshu.module_novel.activity;

import static com.zennora.reader.jinshu.module_novel.NovelScreens.openNext;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.shows;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.startRoutes;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.tap;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.texts;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.until;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ClassifyDetailActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** The classify page's category opens its detail with that category's books; the status filter narrows them. */
    @Test
    public void aCategoryOpensWithItsBooksAndTheStatusFilterNarrowsThem() {
        startRoutes();
        ARouter.getInstance().build("/novel/classify").withInt("channel_id", 2).navigation();
        NovelClassifyActivity classify = openNext(null, NovelClassifyActivity.class);
        shows(classify.getWindow().getDecorView(), "Romance");
        tap(classify.getWindow().getDecorView(), "Romance");
        ClassifyDetailActivity detail = openNext(classify, ClassifyDetailActivity.class);
        View root = detail.getWindow().getDecorView();

        shows(root, "Letters to the Orchard House");
        assertFalse(texts(root).contains("Silk and Ash"));
        tap(root, "Serial");
        until(() -> detail.states.statusType.get() == 1 && !texts(root).contains("Letters to the Orchard House"));
        tap(root, "Finished");
        shows(root, "Letters to the Orchard House");
    }
}
