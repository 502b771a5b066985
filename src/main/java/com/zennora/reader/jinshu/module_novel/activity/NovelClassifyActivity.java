/*
 * Hosts a classify screen whose content is a single fragment, resolved by route and placed in the
 * container view, and passes along the channel_id received from the intent. Data binding supplies
 * a ClickProxy whose listener, set in onInput, reports a custom event and then either finishes or
 * opens the search route. states must be created in initViewModel and clickProxy in
 * getDataBindingConfig before onInput runs.
 */
package com.zennora.reader.jinshu.module_novel.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_novel.R;

import com.alibaba.android.arouter.launcher.ARouter;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import com.zennora.reader.jinshu.module_novel.BR;

@Route(path = "/novel/classify")
public class NovelClassifyActivity extends BaseActivity {
    public ClickProxy clickProxy;

    public ClassifyStates states;

    /**
     * Filled from the intent's channel_id int extra and forwarded unchanged to the child fragment;
     * stays 0 when the extra is absent.
     */
    @Autowired(name = "channel_id")
    public int channelId;

    //点击或者一些交互任务
    private void onViewClicked(View view) {
        // Each button reports its own event code before acting; any other view id does nothing.
        if (view.getId()==R.id.rank_back){
            NewStat.getInstance().reportCustomPosEvent(null, "wkr342","wkr34201", "wkr3420101", null, System.currentTimeMillis(), null);
            finish();
        }else if (view.getId() == R.id.rank_search){
            NewStat.getInstance().reportCustomPosEvent(null, "wkr342","wkr34201", "wkr3420102", null, System.currentTimeMillis(), null);
            ARouter.getInstance().build("/search/main/container").navigation();

        }
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.novel_activity_classify_holder, BR.states, states)
                .addBindingParam(BR.clickProxy, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(ClassifyStates.class);
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(v -> {
            onViewClicked(v);
        });
        // The route result is cast to Fragment. commitAllowingStateLoss lets the replace go
        // through even after state is saved, at the cost of that change being lost if the activity
        // is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, (Fragment) ARouter.getInstance().build("/novel/classifyFirst").withInt("channel_id",channelId).navigation())
                .commitAllowingStateLoss();
    }

    public static class ClassifyStates extends StateHolder {


    }
}
