package com.zennora.reader.jinshu.module_mine.ui.activity;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * The share page opened from the mine page's share icon: its layout mine_share_activity, bound to the page's state and click proxy.
 */
public class MineShareActivity extends BaseActivity {

    public MineShareActivityStates states;
    public ClickProxy clickProxy;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(MineShareActivityStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_share_activity, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    public static class MineShareActivityStates extends StateHolder {
    }
}
