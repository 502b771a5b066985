/*
 * Drives the app from the main screen through the mine tab's fans count to the friends page and
 * checks the flow against the server that ApiServerRule serves for the test. It lists fans,
 * follows one back and then reads the server's follow list to show the change was saved there and
 * not only drawn on screen. ScreenDriver does the opening, tapping and waiting, while
 * OnScreen.check is applied to each view whose visibility the test depends on.
 */
package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_mine.ui.activity.MyFriendActivity;
import com.zennora.reader.wangshu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The friends page, opened from the mine tab's fans count on its fans tab: it lists the server's
 * fans; following one back is saved on the server and shows on the follows tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineFriendsTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void fansFromTheMineTabAreListedAndOneFollowedBackIsSavedAndListedUnderFollows() throws Exception {
        Activity main = ScreenDriver.openMain();
        ScreenDriver.openTab(main, "我的");
        // ApiServerRule.await keeps polling while the lambda returns null, so this holds the tap
        // until UserAccountUtils reports a login.
        ApiServerRule.await(() -> UserAccountUtils.isLogin() ? true : null);
        ScreenDriver.click(main, R.id.ws_mine_follower_num);
        Activity friends = ScreenDriver.follow(main);
        assertTrue(friends instanceof MyFriendActivity);
        ScreenDriver.waitFor(friends, "我的好友");
        OnScreen.check(ScreenDriver.find(friends.getWindow().getDecorView(), TabLayout.class));
        OnScreen.check(ScreenDriver.waitFor(friends, "Reader 1001"));
        OnScreen.check(ScreenDriver.waitFor(friends, "Reader 1003"));

        // The "回关" button sits inside a list row, so the search for its text starts from the root
        // view of the first match once it has appeared.
        ScreenDriver.clickText(ScreenDriver.waitFor(friends, "回关").getRootView(), "回关");
        ApiServerRule.await(() -> ShadowToast.showedToast("关注成功") ? true : null);
        ScreenDriver.waitFor(friends, "互相关注");
        // The server's follow list now holding id 1001 shows that the follow-back reached the
        // server.
        assertTrue(server.get("v3/user/follow/list").contains("\"id\":1001"));

        TabLayout tabs = ScreenDriver.find(friends.getWindow().getDecorView(), TabLayout.class);
        // Tab index 0 lists the follows; settle lets the switch finish before the followed fan is
        // looked for there.
        tabs.getTabAt(0).select();
        ScreenDriver.settle();
        OnScreen.check(ScreenDriver.waitFor(friends, "Reader 1001"));
    }
}
