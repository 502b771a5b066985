/*
 * Checks the certificates page opened by its route. The test waits for the adapter to hold five
 * levels from the server. It then reads the count text and the name of row 1. Last it checks the
 * isGot flag of items 1 to 3, which marks how far the single certificate's level reaches.
 */
package com.zennora.reader.jinshu.module_mine.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.CertificateBean;
import com.zennora.reader.jinshu.module_mine.ui.activity.MyCertificateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ApiServerRule;
import server.OnScreen;

/**
 * The certificates page, opened by its route: how many certificates the server says the user
 * holds, and every level of each, marked reached up to the certificate's level.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCertificateTest {

    /**
     * Serves the certificate data the page loads after it opens.
     */
    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void showsTheServersCertificatesAndWhichLevelsAreReached() {
        // Navigation from no activity leaves the page's intent on the application, hence the null
        // source in follow.
        ARouter.getInstance().build("/mine/activity/certificate").navigation();
        MyCertificateActivity page = MineCashTest.follow(null, MyCertificateActivity.class);
        RecyclerView levels = page.mViewBinding.rvAmcl;
        // The adapter's item list is read through BaseQuickAdapter, and the wait ends once it has
        // five levels.
        ApiServerRule.await(() -> ((BaseQuickAdapter<?, ?>) levels.getAdapter()).getItems().size() == 5 ? levels : null);
        // The server says the user holds exactly one certificate.
        assertEquals("获得了 1 张荣誉证书", page.mViewBinding.tvAmclCount.getText().toString());
        // Lays out the rows so that row 1's view holder exists.
        OnScreen.firstRow(levels);
        assertEquals("Reader II", ((TextView) levels.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_item_certificate_name)).getText().toString());
        List<?> items = ((BaseQuickAdapter<?, ?>) levels.getAdapter()).getItems();
        // Level index 1 is reached and indexes 2 and 3 are not; index 0 is not checked.
        assertTrue(((CertificateBean) items.get(1)).isGot());
        assertFalse(((CertificateBean) items.get(2)).isGot());
        assertFalse(((CertificateBean) items.get(3)).isGot());
    }
}
