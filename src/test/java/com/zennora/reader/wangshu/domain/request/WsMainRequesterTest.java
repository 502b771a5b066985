/*
 * Loads the main channel tabs through WsMainRequester from the test server and checks both the
 * parsed answer and what it stores in MMKV. The result must succeed with four tabs, the first with
 * tabId 25. The cached string is read only after await has returned, so it must already be written
 * when the LiveData is set.
 */
package com.zennora.reader.wangshu.domain.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.MainTabBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import server.ApiServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WsMainRequesterTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    /** What the splash asks for once privacy is agreed: the mall's channel tabs, cached for the home tab. */
    @Test
    public void mainTabsComeFromTheServerAndAreCachedForTheHomeTab() {
        WsMainRequester requester = new WsMainRequester();
        requester.loadMainTabs();

        DataResult<List<MainTabBean>> tabs = ApiServerRule.await(requester.mainTabsResult::getValue);
        assertTrue(tabs.getResponseStatus().isSuccess());
        assertEquals(4, tabs.getResult().size());
        assertEquals(25, tabs.getResult().get(0).tabId);
        // The cache holds raw JSON, so the check searches its text for an id 19 entry, and the
        // string itself is the message if it fails.
        String cached = MMKVUtils.getInstance().getString("mmkv_jinshu2_main_top_channel_v2");
        assertTrue(cached, cached.contains("\"id\":19"));
    }
}
