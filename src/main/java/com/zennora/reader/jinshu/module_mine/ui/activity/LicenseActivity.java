package com.zennora.reader.jinshu.module_mine.ui.activity;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * The licence page opened from the settings page's licence row: its layout mine_activity_license, bound to the page's state and click proxy.
 */
public class LicenseActivity extends BaseActivity {

    public LicenseActivityStates states;
    public ClickProxy clickProxy;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(LicenseActivityStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_license, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    public static class LicenseActivityStates extends StateHolder {
    }
}
