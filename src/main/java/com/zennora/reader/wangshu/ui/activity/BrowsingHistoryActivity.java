/*
 * Hosts the browsing history list, reachable at /main/activity/history and also opened directly
 * from account settings. On creation it places a HistoryParentFragment into fl_history, and it
 * wires the back icon to finish. historyFragment is public so other code can reach the fragment
 * being shown.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.WsBaseActivity;
import com.zennora.reader.wangshu.ui.fragment.favorite.HistoryParentFragment;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/main/activity/history")
public class BrowsingHistoryActivity extends WsBaseActivity {

    private HistoryActivityStates states;
    private ClickProxy clickProxy;
    /**
     * Reassigned on every onCreate, including recreation, so it points at the fragment just added.
     */
    public HistoryParentFragment historyFragment;

    @Override
    public String pageCode() {
        return "wkr334";
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_activity_history, 146, states).addBindingParam(25, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(HistoryActivityStates.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        historyFragment = HistoryParentFragment.newInstance();
        // Replace rather than add means a recreated activity swaps in the new instance instead of
        // stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_history, historyFragment).commitAllowingStateLoss();
    }

    @Override
    public void onOutput() {
        super.onOutput();
        // Only the back icon is handled; other bound clicks do nothing.
        clickProxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.ws_mine_iv_back) {
                    finish();
                }
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    public static class HistoryActivityStates extends StateHolder {

    }
}
