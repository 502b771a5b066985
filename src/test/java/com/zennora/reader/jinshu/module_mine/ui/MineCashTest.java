package com.zennora.reader.jinshu.module_mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.CashActivity;
import com.zennora.reader.jinshu.module_mine.ui.activity.MinePropertyActivity;
import com.zennora.reader.jinshu.module_mine.ui.activity.WithdrawActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The cash pages: the property page's cash row opens the cash page by its route, which shows the
 * server's cash; the withdraw page lists the server's tiers and balance and asks WeChat to sign in
 * before it withdraws.
 */
@RunWith(RobolectricTestRunner.class)
public class MineCashTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** The page the last route or click started, created and shown. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // The helper looks at the source activity first, then at the application, and keeps
        // polling until either has a started intent. A null source checks only the application.
        Intent next = ApiServerRule.await(() -> {
            Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
            return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        });
        // Fails at once when the route or click started a different page than the caller expects.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The page is built from the started intent, so its extras reach it; setup runs it through
        // create, start, resume and becoming visible.
        T page = Robolectric.buildActivity(type, next).setup().get();
        // Runs the work the page posted while it started, such as its first requests, before the
        // caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void cashRowOfThePropertyPageShowsTheServersCash() {
        // This entry opens the property page by a route from no activity, so follow reads it from
        // the application.
        JumpPageUtil.openCoinRecord(1);
        MinePropertyActivity property = follow(null, MinePropertyActivity.class);
        OnScreen.check(property.findViewById(R.id.row_cash)).performClick();
        // The cash row's click starts the cash page from the property activity, so follow is given
        // that activity as its source.
        CashActivity cash = follow(property, CashActivity.class);
        // Polls until the cash text equals the server's "0.80"; the check that follows requires
        // the text to be on screen.
        ApiServerRule.await(() -> "0.80".equals(cash.mViewBinding.tvCash.getText().toString()) ? cash : null);
        OnScreen.check(cash.mViewBinding.tvCash);
    }

    @Test
    public void withdrawShowsTheServersTiersAndNeedsWeChatToWithdraw() {
        // Built with no intent, so the page loads its tiers and balance on its own.
        WithdrawActivity page = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // The withdraw button becomes enabled only once the data has loaded, so the wait uses it
        // as its signal.
        ApiServerRule.await(() -> page.mViewBinding.tvAwlWithdraw.isEnabled() ? page : null);
        assertEquals("0.8", page.mViewBinding.tvAwlBalance.getText().toString());
        // The server gives three tiers, and the first (0.3) is preselected, which the amount text
        // shows.
        assertEquals(3, page.mViewBinding.rvAwl.getAdapter().getItemCount());
        assertEquals("提现金额 : 0.3元", page.mViewBinding.tvAwlWithdrawMoney.getText().toString());

        // Laying out the first row makes the view holders exist, so row 1 can be found and
        // clicked.
        OnScreen.firstRow(page.mViewBinding.rvAwl);
        page.mViewBinding.rvAwl.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("提现金额 : 1元", page.mViewBinding.tvAwlWithdrawMoney.getText().toString());
        // The tap reaches the WeChat check, and the test only expects the "not installed" toast,
        // so no withdrawal is requested.
        page.mViewBinding.tvAwlWithdraw.performClick();
        assertTrue(ShadowToast.showedToast("微信未安装"));
    }

    @Test
    public void withdrawWithTheFirstTierAsShownPaysItAndListsTheTiersOnce() {
        WithdrawActivity page = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        ApiServerRule.await(() -> page.mViewBinding.tvAwlWithdraw.isEnabled() ? page : null);
        assertEquals("提现金额 : 0.3元", page.mViewBinding.tvAwlWithdrawMoney.getText().toString());
        // WeChat's sign-in hands its code over the bus; the withdrawal follows.
        LiveDataBus.get().with("common_wechat_send_auth", String.class).postValue("code1");
        // The looper is idled on every poll so that the bus value and the server's replies are
        // handled. Paying the 0.3 tier takes the 0.8 balance to 0.5.
        ApiServerRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "0.5".equals(page.mViewBinding.tvAwlBalance.getText().toString()) ? page : null;
        });
        // After the withdrawal the list still holds 3 tiers, so reloading them replaced the list
        // rather than adding to it.
        assertEquals(3, page.mViewBinding.rvAwl.getAdapter().getItemCount());
    }
}
