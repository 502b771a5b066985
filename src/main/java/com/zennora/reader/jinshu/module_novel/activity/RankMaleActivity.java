/*
 * Shows a channel's rankings by hosting NovelRankFragment in the container view, with a back
 * button that closes the page and a search button that opens the search screen.
 * getDataBindingConfig picks the layout from channelId and creates the click proxy, which onInput
 * wires. So channelId must be set before binding, and binding must happen before onInput.
 */
package com.zennora.reader.jinshu.module_novel.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.module_novel.BR;

@Route(path = "/novel/rank/male")
public class RankMaleActivity extends BaseActivity {

    @Autowired(name = "novel_rank_channel_key")
    public int channelId;

    public RankMaleStates states;
    public ClickProxy clickProxy;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // channel 21 uses the male layout, every other channel the female one
        if (channelId == 21){
            return new DataBindingConfig(R.layout.novel_activity_rank_male, BR.vm, states)
                    .addBindingParam(BR.click, clickProxy = new ClickProxy());
        }else {
            return new DataBindingConfig(R.layout.novel_activity_rank_female, BR.vm, states)
                    .addBindingParam(BR.click, clickProxy = new ClickProxy());
        }
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(RankMaleStates.class);
    }


    /**
     * Each call replaces whatever fragment is in the container with a new one for the current
     * channel. commitAllowingStateLoss lets the commit go through even after the activity's state
     * was saved, at the cost of that change not being restored.
     */
    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(v-> handleClick(v));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, NovelRankFragment.newInstance(channelId,false))
                .commitAllowingStateLoss();
    }

    private void handleClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rank_back) {
            finish();
        } else if (viewId == R.id.rank_search) {
            ARouter.getInstance().build("/search/main/container").navigation();
        }
    }

    /**
     * Empty holder, bound as vm so that both layouts have a view model.
     */
    public static class RankMaleStates extends StateHolder {
    }
}
