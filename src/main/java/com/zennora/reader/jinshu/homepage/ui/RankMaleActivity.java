/*
 * Hosts a rank fragment chosen by an injected channel key, inside one of two layouts that differ
 * by that key. The layout is chosen in getDataBindingConfig, which also creates the click proxy.
 * onInput then installs the click handler and places the fragment.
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
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/novel/rank/male")
public class RankMaleActivity extends BaseActivity {

    public RankMaleStates states;
    public ClickProxy clickProxy;

    @Autowired(name = "novel_rank_channel_key")
    public int channelKey;

    public static class RankMaleStates extends StateHolder {

    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Only channelKey 21 picks the male layout; every other value, including 0 from a missing
        // extra, picks the female one.
        if (channelKey == 21) {
            return new DataBindingConfig(R.layout.homepage_novel_activity_rank_male, BR.vm, states)
                    .addBindingParam(BR.click, clickProxy = new ClickProxy());
        } else {
            return new DataBindingConfig(R.layout.homepage_novel_activity_rank_female, BR.vm, states)
                    .addBindingParam(BR.click, clickProxy = new ClickProxy());
        }

    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(RankMaleStates.class);
    }



    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(v -> handleClick(v));
        // The container is replaced, so a repeated onInput call swaps in a new fragment rather
        // than stacking one; commitAllowingStateLoss does not throw if state was already saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, NovelRankFragment.newInstance(channelKey, -1,false))
                .commitAllowingStateLoss();
    }

    private void handleClick(View view) {
        if (view.getId() == R.id.rank_back) {
            finish();
        } else if (view.getId() == R.id.rank_search) {
            ARouter.getInstance().build("/search/main/container").navigation();
        }
    }
}
