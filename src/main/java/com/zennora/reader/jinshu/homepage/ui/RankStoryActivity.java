/*
 * Hosts a rank fragment for the injected channel key in a single story layout, with back and
 * search buttons and click reports. getDataBindingConfig creates the click proxy that onInput
 * needs for its handler. onInput then places the fragment. Leaving the screen also reports an
 * event from onDestroy.
 */
package com.zennora.reader.jinshu.homepage.ui;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.ui.fragment.NovelRankFragment;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/novel/rank/story")
public class RankStoryActivity extends BaseActivity {

    public RankStoryStates states;
    public ClickProxy clickProxy;

    @Autowired(name = "novel_rank_channel_key")
    public int channelKey;

    public static class RankStoryStates extends StateHolder {

    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The layout is the same whatever channelKey holds; the key only reaches the fragment
        // created in onInput.
        return new DataBindingConfig(R.layout.homepage_novel_activity_rank_story, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(RankStoryStates.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports an exit event with fixed codes each time the activity is destroyed.
        NewStat.getInstance().reportClick(null,"wkr357", "wkr35701", "wkr3570101", null, System.currentTimeMillis(), null);
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(v -> handleClick(v));
        // The fragment gets the channel key, -1 and false, the same arguments the male and female
        // screen passes. Replacing the container avoids stacked fragments if onInput runs again.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, NovelRankFragment.newInstance(channelKey, -1,false))
                .commitAllowingStateLoss();
    }

    private void handleClick(View view) {
        if (view.getId() == R.id.rank_back) {
            finish();
        } else if (view.getId() == R.id.rank_search) {
            // The search click is reported before navigating, and with a code distinct from the
            // exit event's.
            NewStat.getInstance().reportClick(null,"wkr357", "wkr35701", "wkr3570102", null, System.currentTimeMillis(), null);
            ARouter.getInstance().build("/search/main/container").navigation();
        }
    }
}
