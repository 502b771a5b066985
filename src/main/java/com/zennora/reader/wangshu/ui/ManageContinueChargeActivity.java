/*
 * Shows a static page whose only handled click is the back button, which finishes the activity;
 * its state holder has no fields.
 */
package com.zennora.reader.wangshu.ui;

import android.view.View;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.wangshu.R;
import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * 管理连续包月
 */
public class ManageContinueChargeActivity extends BaseActivity {
    public ManageContinueChargeActivityStates states;
    public ClickProxy clickProxy;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        DataBindingConfig dataBindingConfig = new DataBindingConfig(R.layout.ws_activity_manage_continue_charge, 146, states);
        // The proxy is created here and used by onInput, so this config has to be built before
        // onInput runs.
        clickProxy = new ClickProxy();
        dataBindingConfig = dataBindingConfig.addBindingParam(25, clickProxy);
        return dataBindingConfig;
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                int id = v.getId();
                // Clicks from any other id are ignored.
                if (id == R.id.iv_back) {
                    finish();
                }
            }
        });
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(ManageContinueChargeActivityStates.class);
    }

    public static class ManageContinueChargeActivityStates extends StateHolder {

    }
}
