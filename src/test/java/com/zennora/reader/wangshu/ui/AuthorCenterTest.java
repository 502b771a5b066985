/*
 * Reaches an author's page from the mine tab's follower list, checks what it shows from the
 * server, then follows and unfollows the author. Login must be complete before the follower count
 * is tapped, so the test waits on UserAccountUtils.isLogin first. Following is checked on screen,
 * with the fan count going from 0 to 1, and in the server's author detail for id 7001. Unfollowing
 * needs the confirm button before the count goes back to 0.
 */
package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_mine.ui.activity.AuthorCenterActivity;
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
 * The author page, opened from an author's row of the friends list (JumpPageUtil.toAuthorPage):
 * it shows the server's author, their books and says; following the author is saved on the server,
 * and unfollowing, once confirmed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AuthorCenterTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void anAuthorOfTheFansListOpensTheirPageWithTheirBooksAndIsFollowedAndUnfollowed() throws Exception {
        Activity main = ScreenDriver.openMain();
        ScreenDriver.openTab(main, "我的");
        ApiServerRule.await(() -> UserAccountUtils.isLogin() ? true : null);
        ScreenDriver.click(main, R.id.ws_mine_follower_num);
        Activity friends = ScreenDriver.follow(main);
        // The row is found by its text once the list has loaded, and clicked by searching for that
        // text from the view's root.
        ScreenDriver.clickText(ScreenDriver.waitFor(friends, "Mara Quill").getRootView(), "Mara Quill");

        Activity author = ScreenDriver.follow(friends);
        assertTrue(author instanceof AuthorCenterActivity);
        OnScreen.check(ScreenDriver.waitFor(author, "Mara Quill"));
        OnScreen.check(ScreenDriver.waitFor(author, "The Lantern Keeper"));
        OnScreen.check(ScreenDriver.waitFor(author, "0 粉丝"));
        OnScreen.check(ScreenDriver.waitFor(author, "作者说（1）"));

        ScreenDriver.click(author, R.id.tv_follow);
        // showedToast reports whether that text was ever shown, so the wait does not depend on it
        // still being the latest toast.
        ApiServerRule.await(() -> ShadowToast.showedToast("关注成功") ? true : null);
        ScreenDriver.waitFor(author, "1 粉丝");
        ScreenDriver.waitFor(author, "已关注");
        // The server's own record for author 7001 must now carry is_follow true, which holds only
        // if the follow reached it.
        assertTrue(server.get("v3/author/detail?author_id=7001").contains("\"is_follow\":true"));

        // Unfollowing asks first.
        ScreenDriver.click(author, R.id.tv_follow);
        ScreenDriver.click(author, R.id.tv_confirm);
        ApiServerRule.await(() -> ShadowToast.showedToast("已取消关注") ? true : null);
        ScreenDriver.waitFor(author, "0 粉丝");
    }
}
