/*
 * Opens the message centre from the mine tab's message icon once the account is signed in. It
 * checks that a reply and its author appear on the first tab and that the server's unread state
 * changes. It then switches to the second tab and looks for the like text. Each wait goes through
 * ApiServerRule.await or ScreenDriver.waitFor, so server answers that come in late are waited for
 * rather than raced.
 */
package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_mine.ui.activity.message.NewMessageActivity;
import com.zennora.reader.wangshu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The message centre, opened from the mine tab's message icon: its replies tab lists the server's
 * replies and marks the newest read on the server; the likes tab lists the likes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineMessageTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void messageIconListsTheServersRepliesAndLikesAndMarksTheNewestReplyRead() throws Exception {
        Activity main = ScreenDriver.openMain();
        ScreenDriver.openTab(main, "我的");
        ApiServerRule.await(() -> UserAccountUtils.isLogin() ? true : null);
        ScreenDriver.click(main, R.id.ws_iv_message);
        Activity messages = ScreenDriver.follow(main);
        assertTrue(messages instanceof NewMessageActivity);
        OnScreen.check(ScreenDriver.find(messages.getWindow().getDecorView(), TabLayout.class));
        OnScreen.check(ScreenDriver.waitFor(messages, "同意，我也在追。"));
        OnScreen.check(ScreenDriver.waitFor(messages, "Reader 20003"));
        // Polls the server's unread endpoint until its body holds "reply":1, the state expected
        // once the newest reply has been marked read. An IOException from server.get is wrapped in
        // an AssertionError so a failed request fails the test instead of being taken for "not
        // yet".
        ApiServerRule.await(() -> {
            try {
                return server.get("v3/message/unread").contains("\"reply\":1") ? true : null;
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        });

        // Tab index 1 is the likes tab; settle lets its page load before the like text is
        // searched.
        ScreenDriver.find(messages.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        ScreenDriver.settle();
        OnScreen.check(ScreenDriver.waitFor(messages, "赞了你的评论"));
    }
}
