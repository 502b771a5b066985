/*
 * Opens the certificates page through its route, waits for its five levels, taps the second one
 * and follows into the certificate detail; both tests share this path through openSecondLevel. The
 * first test reads the status, holder count, tip and share label for the opened level. It then
 * moves the ViewPager to index 2 and checks that the labels change to the not-held ones. The
 * second test checks that the indicator dot at position 1 is the selected one.
 */
package com.zennora.reader.jinshu.module_mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.module_mine.ui.activity.CertificateDetailActivity;
import com.zennora.reader.jinshu.module_mine.ui.activity.MyCertificateActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The certificate detail, opened from a level on the certificates page: a held level offers the
 * share, a level not reached shows the server's way to reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateDetailTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void aTappedLevelShowsWhetherItIsHeldAndALevelNotReachedOffersTheWayToIt() {
        CertificateDetailActivity detail = openSecondLevel();
        OnScreen.check(detail.mViewBinding.vpCertificate);
        assertEquals("已获得", OnScreen.check(detail.mViewBinding.tvObtainedStatus).getText().toString());
        assertEquals("该证书已有 50 人获得", detail.mViewBinding.tvObtainedCount.getText().toString());
        assertEquals("Read 20 books to earn Reader II", detail.mViewBinding.tvTip.getText().toString());
        assertEquals("分享嘚瑟一下", detail.mViewBinding.tvShare.getText().toString());

        // Jumping without a smooth scroll and then giving 300 ms of looper time lets the page
        // change update the labels before they are read.
        detail.mViewBinding.vpCertificate.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("未获得", detail.mViewBinding.tvObtainedStatus.getText().toString());
        assertEquals("去阅读", detail.mViewBinding.tvShare.getText().toString());
    }

    @Test
    public void theDotOfTheLevelOpenedIsTheHighlightedOne() {
        CertificateDetailActivity detail = openSecondLevel();
        RecyclerView dots = detail.mViewBinding.rvIndicator;
        // The selected dot is at position 1, the same index as the level that was tapped.
        assertTrue(OnScreen.check(dots.findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.zennora.reader.jinshu.module_mine.R.id.v_certificate_indicator)).isSelected());
    }

    /** The certificates page from its route, its second level tapped: that level's detail. */
    private static CertificateDetailActivity openSecondLevel() {
        ARouter.getInstance().build("/mine/activity/certificate").navigation();
        MyCertificateActivity certificates = MineCashTest.follow(null, MyCertificateActivity.class);
        RecyclerView levels = certificates.mViewBinding.rvAmcl;
        // The wait ends only when there are exactly five levels.
        ApiServerRule.await(() -> ((BaseQuickAdapter<?, ?>) levels.getAdapter()).getItems().size() == 5 ? levels : null);
        OnScreen.firstRow(levels);
        // Index 1 is the second level, the one the detail is expected to open at.
        levels.findViewHolderForAdapterPosition(1).itemView.performClick();
        CertificateDetailActivity detail = MineCashTest.follow(certificates, CertificateDetailActivity.class);
        // 300 ms of looper time lets the detail finish its posted start-up work before the tests
        // read it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return detail;
    }
}
