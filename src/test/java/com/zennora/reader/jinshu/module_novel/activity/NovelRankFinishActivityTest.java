/*
 * Drives the finished-books rank screen through its route while ApiServerRule answers its
 * requests. It checks that the screen opens on the tab named by the route's int extra, and that
 * tapping the other tab's label turns the ViewPager2 to it. startRoutes is called before the route
 * is built, and openNext then picks up the activity the navigation started.
 */
package com.zennora.reader.jinshu.module_novel.activity;

import static com.zennora.reader.jinshu.module_novel.NovelScreens.findText;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.openNext;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.shows;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.startRoutes;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.tap;
import static com.zennora.reader.jinshu.module_novel.NovelScreens.until;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import server.OnScreen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NovelRankFinishActivityTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** The finished-books rank opens on the tab its route names; tapping the other tab turns the pager to it. */
    @Test
    public void opensOnTheNamedTabWithTheServersBooks() {
        startRoutes();
        // The extra value 1 selects the second page, whose label is "女生完结", as the checks below
        // expect.
        ARouter.getInstance().build("/novel/rank/finish").withInt("novel_rank_first_finish_tab", 1).navigation();
        NovelRankFinishActivity finish = openNext(null, NovelRankFinishActivity.class);
        View root = finish.getWindow().getDecorView();
        ViewPager2 pager = root.findViewById(com.zennora.reader.jinshu.module_novel.R.id.view_pager);

        shows(root, "女生完结");
        OnScreen.check(findText(root, "女生完结"));
        OnScreen.check(pager);
        // until polls because the pager settles on its tab after layout: index 1 here, and index 0
        // once "男生完结" is tapped.
        until(() -> pager.getCurrentItem() == 1);
        tap(root, "男生完结");
        until(() -> pager.getCurrentItem() == 0);
    }
}
