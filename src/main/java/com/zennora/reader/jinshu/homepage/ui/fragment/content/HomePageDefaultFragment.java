/*
 * A placeholder home page whose state holder has no fields. It only inflates its layout and, on
 * each resume, posts true to the tab text colour key, as the cartoon page also does.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment.content;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * The route path lets ARouter build this page by path, in addition to newInstance.
 */
@Route(path = "/homepage/default")
public class HomePageDefaultFragment extends BaseFragment {
    public DefaultContentStates contentStates;

    public static class DefaultContentStates extends StateHolder {

    }

    public static HomePageDefaultFragment newInstance(int topChannelId) {
        Bundle bundle = new Bundle();
        HomePageDefaultFragment homepageDefaultFragment = new HomePageDefaultFragment();
        homepageDefaultFragment.setArguments(bundle);
        return homepageDefaultFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on every resume, so the tab bar gets the signal each time this page comes back to
        // the front.
        LiveDataBus.get().with("homepage_tab_refresh_textcolor", Boolean.class).postValue(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // contentStates comes from initViewModel and is bound as vm even though it carries no
        // state.
        return new DataBindingConfig(R.layout.homepage_content_default_fragment, BR.vm, contentStates);
    }

    @Override
    public void initViewModel() {
        contentStates = getFragmentScopeViewModel(DefaultContentStates.class);
    }
}
