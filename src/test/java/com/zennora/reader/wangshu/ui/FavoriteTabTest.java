package com.zennora.reader.wangshu.ui;

import static com.zennora.reader.wangshu.ui.ScreenDriver.openMain;
import static com.zennora.reader.wangshu.ui.ScreenDriver.openTab;
import static com.zennora.reader.wangshu.ui.ScreenDriver.waitFor;

import android.app.Activity;

import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

/** The favorite tab: its pager's shelf page lists what the shelf holds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FavoriteTabTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void aBookPutOnTheShelfIsListedOnTheFavoriteTab() {
        Activity main = openMain();
        // The shelf keeps a signed-in reader's books: the mine tab signs the visitor in first.
        openTab(main, "我的");
        ApiServerRule.await(() -> UserAccountUtils.getUserId().equals("0") ? null : true);
        BookShelfApiUtil.collectShelfItem(new ShelfInfoBean.Builder(2, 1001, "The Lantern Keeper", null).build(), true);
        openTab(main, "收藏");
        waitFor(main, "The Lantern Keeper");
    }
}
