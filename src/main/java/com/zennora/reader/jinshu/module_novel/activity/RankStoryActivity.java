/*
 * Shows the story rankings for a channel with one fixed layout. onInput wires the back and search
 * clicks and places a NovelRankFragment for channelId in the container, replacing any fragment
 * already there. Search clicks and the activity's destruction each log a click event under page
 * code wkr357, with different item codes.
 */
package com.zennora.reader.jinshu.module_novel.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.module_novel.BR;

@Route(path = "/novel/rank/story")
public class RankStoryActivity extends BaseActivity {

    @Autowired(name = "novel_rank_channel_key")
    public int channelId;

    public RankStoryStates states;
    public ClickProxy clickProxy;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.novel_activity_rank_story, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(RankStoryStates.class);
    }


    /**
     * clickProxy exists only after getDataBindingConfig has run.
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
            // Search uses item wkr3570102, while leaving the page uses wkr3570101 in onDestroy.
            NewStat.getInstance().reportClick(null, "wkr357",
                    "wkr35701",
                    "wkr3570102", null,
                    System.currentTimeMillis(), null);

            ARouter.getInstance().build("/search/main/container").navigation();
        }
    }

    /**
     * The exit event is sent on every destruction, including recreation after a configuration
     * change, because isFinishing is not checked. It follows super.onDestroy, so it runs after the
     * base class teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        NewStat.getInstance().reportClick(null, "wkr357",
                "wkr35701",
                "wkr3570101", null,
                System.currentTimeMillis(), null);
    }

    public static class RankStoryStates extends StateHolder {
    }
}
