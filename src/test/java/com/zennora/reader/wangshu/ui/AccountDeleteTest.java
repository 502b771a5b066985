/*
 * Walks account deletion through real screens: from the mine tab to settings, to the deletion
 * page, then to its verification page. Each new screen is taken with ScreenDriver.follow on the
 * one that started it. Order matters: next leads on only after the agreement row is clicked, and a
 * code is requested before the field is filled. Toasts read through ShadowToast confirm each
 * refusal.
 */
package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.zennora.reader.jinshu.module_mine.ui.activity.AccountDeleteActivity;
import com.zennora.reader.jinshu.module_mine.ui.activity.AccountDeleteVerifyActivity;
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
 * Account deletion, opened from the account settings of the mine tab: next is refused until the
 * agreement is ticked, submit until a code of six digits is typed, and a wrong code is refused by
 * the server with the page left open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountDeleteTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void deletionNeedsTheAgreementAndACodeAndAWrongCodeIsRefused() {
        Activity main = ScreenDriver.openMain();
        ScreenDriver.openTab(main, "我的");
        ScreenDriver.click(main, R.id.ws_mine_frame_setting);
        Activity settings = ScreenDriver.follow(main);
        ScreenDriver.click(settings, R.id.ll_account_delete_cl);
        Activity delete = ScreenDriver.follow(settings);
        assertTrue(delete instanceof AccountDeleteActivity);

        // The agreement row must be on screen before anything is clicked; the first tap on next,
        // without it, is refused by a toast.
        OnScreen.check(delete.findViewById(R.id.ws_ll_setting_account_delete_agree));
        ScreenDriver.click(delete, R.id.ws_tv_setting_account_delete_next1);
        assertEquals("请先阅读并同意《注销协议》", ShadowToast.getTextOfLatestToast());
        ScreenDriver.click(delete, R.id.ws_ll_setting_account_delete_agree);
        ScreenDriver.click(delete, R.id.ws_tv_setting_account_delete_next1);
        Activity verify = ScreenDriver.follow(delete);
        assertTrue(verify instanceof AccountDeleteVerifyActivity);

        ScreenDriver.click(verify, R.id.ws_tv_setting_account_delete_next1);
        assertEquals("请获取并输入验证码", ShadowToast.getTextOfLatestToast());
        // Asking for a code must make the code field show and the sent toast appear before the
        // wrong code is typed.
        ScreenDriver.click(verify, R.id.ws_setting_tv_account_delete_verify_get);
        OnScreen.check(verify.findViewById(R.id.ws_setting_et_account_delete_verify));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        ((EditText) verify.findViewById(R.id.ws_setting_et_account_delete_verify)).setText("000000");
        ScreenDriver.click(verify, R.id.ws_tv_setting_account_delete_next1);
        // The sent toast stays the latest until the server replies, so the supplier returns null
        // while it does and returns the new toast text once it changes.
        assertEquals("验证码已失效，请重新获取", ApiServerRule.await(() ->
                "验证码已发送".equals(ShadowToast.getTextOfLatestToast()) ? null : ShadowToast.getTextOfLatestToast()));
        assertFalse(verify.isFinishing());
    }
}
