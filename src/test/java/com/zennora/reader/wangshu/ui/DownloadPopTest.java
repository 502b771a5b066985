package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_reader.data.bean.DownloadConfigBean;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.activity.DownloadPopActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

/** The download pop (/download/pop): a gold download takes the server's gold and closes the pop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DownloadPopTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void goldDownloadTakesTheGoldAndCloses() throws Exception {
        Activity main = ScreenDriver.openMain();
        ScreenDriver.openTab(main, "我的");
        ApiServerRule.await(() -> UserAccountUtils.isLogin() ? true : null);
        DownloadConfigBean config = new DownloadConfigBean();
        config.goldString = "10";
        ARouter.getInstance().build("/download/pop").withSerializable("novelDownloadBean", config)
                .withLong("book_id", 1001).navigation(main);
        Activity pop = ScreenDriver.follow(main);
        assertTrue(pop instanceof DownloadPopActivity);
        String before = server.get("v3/gold/coin");
        ScreenDriver.click(pop, R.id.download_to_gold);
        ApiServerRule.await(() -> pop.isFinishing() ? true : null);
        assertTrue(before, !server.get("v3/gold/coin").equals(before));
    }
}
