/*
 * Opens teenager mode by its ARouter route and goes through its three screens: the open page, the
 * password page and the confirm page. Navigating with no context starts the activity from the
 * application, so the first start is read from the application's shadow and opened through
 * ScreenDriver.open; each later page is taken with follow. The stored young-type flag is the
 * test's sign that the mode went on.
 */
package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerOpenActivity;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerPasswordActivity;
import com.zennora.reader.wangshu.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;
import server.OnScreen;

/**
 * Teenager mode, opened by its route: its open button asks for a password, which goes on only at
 * four digits; the confirm step refuses a different one, and the same one turns the mode on at the
 * server and keeps it on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenagerModeTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void aPasswordOfFourDigitsTypedTwiceTurnsTeenagerModeOn() {
        ARouter.getInstance().build("/mine/teenager/open").navigation();
        Activity open = ScreenDriver.open(ApiServerRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));
        assertTrue(open instanceof MineTeenagerOpenActivity);
        OnScreen.check(open.findViewById(R.id.mine_btn_teenager_open));
        ScreenDriver.click(open, R.id.mine_btn_teenager_open);
        Activity set = ScreenDriver.follow(open);
        assertTrue(set instanceof MineTeenagerPasswordActivity);
        OnScreen.check(ScreenDriver.waitFor(set, "开启青少年模式，需要先设置独立密码"));
        OnScreen.check(set.findViewById(R.id.mine_teenager_tv_open));

        ((EditText) set.findViewById(R.id.mine_teenager_et_password)).setText("123");
        ScreenDriver.click(set, R.id.mine_teenager_tv_open);
        // Read at once after the click: null means three digits started no page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((EditText) set.findViewById(R.id.mine_teenager_et_password)).setText("1234");
        ScreenDriver.click(set, R.id.mine_teenager_tv_open);
        Activity confirm = ScreenDriver.follow(set);
        OnScreen.check(ScreenDriver.waitFor(confirm, "确认密码后即可开启青少年模式"));

        EditText again = confirm.findViewById(R.id.mine_teenager_et_password);
        // A different four digits on the confirm page gives the mismatch toast and starts nothing.
        again.setText("4321");
        ScreenDriver.click(confirm, R.id.mine_teenager_tv_open);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        again.setText("1234");
        ScreenDriver.click(confirm, R.id.mine_teenager_tv_open);
        // Awaited rather than read at once, as the flag may be written after the click returns.
        ApiServerRule.await(() -> MMKVUtils.getInstance().getBoolean("mmkv_common_key_young_type", false) ? true : null);
    }
}
