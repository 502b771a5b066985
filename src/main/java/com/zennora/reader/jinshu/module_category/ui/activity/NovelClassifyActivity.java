/*
 * Hosts the first-level category screen. On input it puts the fragment routed at
 * /category/classifyFirst into the container, passing on the channel_id extra it received, and it
 * handles the back and search buttons. Its state holder is empty; the layout binds only the click
 * proxy and the state holder.
 */
package com.zennora.reader.jinshu.module_category.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_category.BR;
import com.zennora.reader.jinshu.module_category.R;

import com.alibaba.android.arouter.launcher.ARouter;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/category/classify")
public class NovelClassifyActivity extends BaseActivity {

    @Autowired(name = "channel_id")
    public int channelId;

    public ClassifyStates states;
    public ClickProxy clickProxy;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.novel_activity_classify_holder, BR.vm, states)
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(ClassifyStates.class);
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(view -> handleClick(view));
        // The routed object is cast to Fragment, so that route must resolve to one.
        // commitAllowingStateLoss lets the replace go through even after the activity state has
        // been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, (Fragment) ARouter.getInstance().build("/category/classifyFirst")
                .withInt("channel_id", channelId).navigation()).commitAllowingStateLoss();
    }

    private void handleClick(View v) {
        // Back reports a click and closes; search reports a click under the same page code and
        // opens the search route.
        if (v.getId() == R.id.rank_back) {
            NewStat.getInstance().reportClick(null, "wkr342", "wkr34201", "wkr3420101", null, System.currentTimeMillis(), null);
            finish();
        } else if (v.getId() == R.id.rank_search) {
            NewStat.getInstance().reportClick(null, "wkr342", "wkr34201", "wkr3420102", null, System.currentTimeMillis(), null);
            ARouter.getInstance().build("/search/main/container").navigation();
        }
    }

    public static class ClassifyStates extends StateHolder {

    }
}
