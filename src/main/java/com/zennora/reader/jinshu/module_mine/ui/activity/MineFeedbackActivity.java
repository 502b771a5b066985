package com.zennora.reader.jinshu.module_mine.ui.activity;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * The feedback page opened from the settings page's feedback row: its layout mine_activity_setting, bound to the page's state and click proxy.
 */
public class MineFeedbackActivity extends BaseActivity {

    public MineFeedbackActivityStates states;
    public ClickProxy clickProxy;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(MineFeedbackActivityStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_activity_setting, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    public static class MineFeedbackActivityStates extends StateHolder {
    }
}
