/*
 * Checks that SwitchHostUtil keeps saved hosts in save order and that RetrofitClient builds its
 * client on the earliest one. MMKV is started before any host call. The host cache is cleared at
 * the start, and again at the end together with a client reset, so later tests begin with the
 * default host.
 */
package com.zennora.reader.jinshu.lib_common;

import static org.junit.Assert.assertEquals;

import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.SwitchHostUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HostSettingTest {

    @Test
    public void clientIsBuiltOnTheEarliestHostSavedToday() {
        MMKVUtils.getInstance().init(RuntimeEnvironment.getApplication());
        SwitchHostUtil.INSTANCE.clearHostCache();
        // An empty cache falls back to DEFAULT_HOST_URL.
        assertEquals(SwitchHostUtil.DEFAULT_HOST_URL, SwitchHostUtil.INSTANCE.getCurrentHost());

        // A host saved again moves behind the others, so b becomes the earliest.
        SwitchHostUtil.INSTANCE.saveHosts("http://a.test.invalid/", "http://b.test.invalid/");
        SwitchHostUtil.INSTANCE.saveHosts("http://a.test.invalid/");
        assertEquals("http://b.test.invalid/", SwitchHostUtil.INSTANCE.getCurrentHost());

        // The reset makes getInstance build a new client that reads the current host, instead of
        // returning one built earlier.
        RetrofitClient.reset();
        assertEquals("http://b.test.invalid/", RetrofitClient.getInstance().getBaseUrl());
        SwitchHostUtil.INSTANCE.clearHostCache();
        RetrofitClient.reset();
    }
}
