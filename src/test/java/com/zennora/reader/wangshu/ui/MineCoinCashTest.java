package com.zennora.reader.wangshu.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineCoinCashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The coin-cash page, opened from the mine tab's coin area: it shows the server's
 * tiers and cash, refuses a tier above the cash before asking the server, and withdraws to the
 * bound WeChat account.
 */
@RunWith(RobolectricTestRunner.class)
public class MineCoinCashTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** The coin page as the mine tab's coin area opens it (the device signed in). */
    private MineCoinCashActivity open() {
        Activity main = ScreenDriver.openMain();
        ScreenDriver.openTab(main, "我的");
        ApiServerRule.await(() -> UserAccountUtils.isLogin() ? true : null);
        ScreenDriver.click(main, com.zennora.reader.wangshu.R.id.coin_area);
        Activity next = ScreenDriver.follow(main);
        assertTrue(next instanceof MineCoinCashActivity);
        MineCoinCashActivity page = (MineCoinCashActivity) next;
        ApiServerRule.await(() -> page.mAdapter.getItemCount() > 0 ? page : null);
        OnScreen.firstRow(page.findViewById(R.id.rv_cash));
        return page;
    }

    private static String text(MineCoinCashActivity page, int id) {
        return ((TextView) OnScreen.check(page.findViewById(id))).getText().toString();
    }

    /** A tap on the tier at position, its row on screen. */
    private static void chooseTier(MineCoinCashActivity page, int position) {
        RecyclerView tiers = page.findViewById(R.id.rv_cash);
        OnScreen.check(tiers.findViewHolderForAdapterPosition(position).itemView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheServersCashRefusesATierAboveItAndWithdrawsToTheBoundAccount() {
        MineCoinCashActivity page = open();
        assertEquals(3, page.mAdapter.getItemCount());
        assertEquals("0.8", text(page, R.id.tv_reward));
        assertEquals("提现金额：0.3元", text(page, R.id.tv_amount));
        assertEquals("设置微信账户", text(page, R.id.tv_nickname));

        chooseTier(page, 1);
        assertEquals("提现金额：1.0元", text(page, R.id.tv_amount));
        page.findViewById(R.id.tv_commit_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());

        // WeChat sign-in hands the account's union id over the bus; the server binds it.
        LiveDataBus.get().with("key_bind_user", String.class).postValue("u1");
        ApiServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "WeChat u1".equals(text(page, R.id.tv_nickname)) ? page : null;
        });
        assertEquals("已绑定", text(page, R.id.tv_bind_wechat));

        // A second tap on the button counts once the double-tap guard has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chooseTier(page, 0);
        page.findViewById(R.id.tv_commit_btn).performClick();
        ApiServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "0.5".equals(text(page, R.id.tv_reward)) ? page : null;
        });
    }
}
