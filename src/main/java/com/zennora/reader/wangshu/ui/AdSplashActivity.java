/*
 * Declares a data-binding activity that inflates the ad splash layout with an empty state holder,
 * reports no page code and does no view-model setup.
 */
package com.zennora.reader.wangshu.ui;

import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.wangshu.R;
import com.kunminx.architecture.ui.page.DataBindingConfig;

public class AdSplashActivity extends WsBaseActivity {
    public AdSplashActivityStates states;

    @Override
    public void initViewModel() {

    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_activity_ad_splash, 146, states);
    }

    @Override
    public String pageCode() {
        return null;
    }

    public static class AdSplashActivityStates extends StateHolder {

    }
}
