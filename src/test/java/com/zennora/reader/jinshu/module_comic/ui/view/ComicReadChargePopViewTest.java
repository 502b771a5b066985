package com.zennora.reader.jinshu.module_comic.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.router.RouterManager;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.module_comic.R;
import com.zennora.reader.jinshu.module_comic.databinding.ComicLayoutReadChargePopViewBinding;
import com.zennora.reader.jinshu.module_reader.ui.ReadBookActivity;
import com.zennora.reader.jinshu.module_reader.ui.fragment.ReadBookFragment;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The charge pop on its one host, the reading screen (opened at its route with a book), as its
 * buy-chapter tap opens it; billing stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ComicReadChargePopViewTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /**
     * The pop shows the server's tiers (in yuan); confirming needs the agreement, then orders the
     * preselected tier by WeChat, which is not installed: the order stays unpaid on the server, the
     * loading ends and the pop stays, with no charge reported.
     */
    @Test
    public void buyChapterShowsTheServersTiersAndAnOrderStaysUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouterManager.getInstance().init(app);
        JumpPageUtil.openReader(1005, 0);
        Intent intent = ApiServerRule.await(() -> shadowOf(app).getNextStartedActivity());
        ReadBookActivity screen = Robolectric.buildActivity(ReadBookActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ReadBookFragment reader = (ReadBookFragment) screen.getSupportFragmentManager()
                .findFragmentById(com.zennora.reader.jinshu.module_reader.R.id.fl_reader);
        ApiServerRule.await(reader.chargeRequester.getChargeDataResult()::getValue);

        // The buy-chapter tap of the reading screen's bottom views (VipCloseAdBottomView and the ad
        // banners hand it on to the screen).
        reader.onBuyChapterClick();
        ComicReadChargePopView pop = ApiServerRule.await(() -> reader.chargePopView != null
                && reader.chargePopView.getBinding() != null ? reader.chargePopView : null);
        ComicLayoutReadChargePopViewBinding binding = pop.getBinding();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, binding.rvPrice.getAdapter().getItemCount());
        assertEquals("6 元", ((TextView) OnScreen.firstRow(binding.rvPrice).findViewById(R.id.tv_price)).getText().toString());
        assertEquals(2, binding.rvPayWay.getAdapter().getItemCount());
        OnScreen.firstRow(binding.rvPayWay);

        binding.tvConfirmPay.performClick();
        assertEquals("请同意充值协议", ShadowToast.getTextOfLatestToast());
        binding.tvAgreeTip.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        binding.tvConfirmPay.performClick();
        assertEquals(View.VISIBLE, binding.loadingView.getVisibility());

        ApiServerRule.await(() -> binding.loadingView.getVisibility() == View.GONE ? true : null);
        long orderId = MMKVUtils.getInstance().getLong("mmkv_key_wechat_order_id", 0L);
        assertTrue(server.get("v3/charge/check?order_id=" + orderId).contains("\"status\":0"));
        assertTrue(pop.isShow());
        assertNotEquals("已充值成功", ShadowToast.getTextOfLatestToast());
    }
}
