/*
 * Checks that the reader dialog counts page turns only after an ad count reaches its configured
 * limit, and that the dialog config is dropped once enough pages are counted. The counters live in
 * MMKV and the config in the ReaderDialogHelper singleton, so the test resets both first and then
 * drives page changes and ad increments in a fixed order.
 */
package com.zennora.reader.jinshu.lib_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zennora.reader.jinshu.lib_common.data.bean.SwitcherConfigBean;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.view.ReaderDialogHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReaderDialogRuleTest {

    @Rule
    public ApiServerRule server = new ApiServerRule();

    @Test
    public void pagesCountOnlyAfterAnAdLimitAndOneConfigChecksOnce() {
        // The counters persist in MMKV across tests, so all three start at 0 here.
        MMKVUtils mmkv = MMKVUtils.getInstance();
        mmkv.setInt("key_inter_ad_num", 0);
        mmkv.setInt("key_banner_ad_num", 0);
        mmkv.setInt("key_page_change_num", 0);
        SwitcherConfigBean.ReaderDialog dialog = new SwitcherConfigBean.ReaderDialog();
        dialog.showCondition = new SwitcherConfigBean.ReaderDialog.ShowCondition();
        dialog.showCondition.insertAdTimes = 1;
        dialog.showCondition.bannerAdTimes = 5;
        dialog.showCondition.continuePageNum = 2;
        ReaderDialogHelper.INSTANCE.setReaderDialog(dialog);

        // No ad limit is met yet, so this page change is not counted.
        ReaderDialogHelper.INSTANCE.onPageChanged("pos", null);
        assertEquals(0, mmkv.getInt("key_page_change_num", 0));

        ReaderDialogHelper.INSTANCE.incrementInsertAdCount();
        // Two increments leave the count at 1, the insertAdTimes limit. The banner count is still
        // 0 of 5, yet this limit alone lets pages count.
        ReaderDialogHelper.INSTANCE.incrementInsertAdCount();
        assertEquals(1, mmkv.getInt("key_inter_ad_num", 0));

        ReaderDialogHelper.INSTANCE.onPageChanged("pos", null);
        assertEquals(1, mmkv.getInt("key_page_change_num", 0));
        assertNotNull(ReaderDialogHelper.INSTANCE.getReaderDialog());

        // This is the second counted page, which meets continuePageNum 2, so the config is cleared
        // and the check happens only once.
        ReaderDialogHelper.INSTANCE.onPageChanged("pos", null);
        assertNull(ReaderDialogHelper.INSTANCE.getReaderDialog());
    }
}
