/*
 * Hosts a single fragment: the launch extras are copied into a bundle, the fragment routed at
 * /mine/page/authorCenter is built with that bundle as its arguments, and it replaces the
 * container view when the page's input stage runs. The layout binds an activity-scoped StateHolder
 * that initViewModel sets.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * Hosts the author page, the "/mine/page/authorCenter" fragment (which closes this page when it
 * goes back or has no author), with the launch extras as its arguments.
 */
@Route(path = "/mine/container/author")
public class AuthorCenterActivity extends BaseActivity {

    public StateHolder states;

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(StateHolder.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Reads states, so initViewModel must already have run.
        return new DataBindingConfig(R.layout.mine_author_center, BR.viewModelVariable, states);
    }

    @Override
    public void onInput() {
        super.onInput();
        Bundle bundle = new Bundle();
        // Without extras the fragment still gets an empty bundle.
        if (getIntent() != null && getIntent().getExtras() != null) {
            bundle.putAll(getIntent().getExtras());
        }
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mine/page/authorCenter").with(bundle).navigation();
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // replace may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }
}
