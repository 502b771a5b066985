/*
 * Binds a layout to an empty state holder scoped to the fragment; newInstance creates the fragment
 * with an empty arguments bundle.
 */
package com.zennora.reader.jinshu.homepage.ui.fragment;

import android.os.Bundle;

import com.zennora.reader.jinshu.homepage.BR;
import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class NovelDefaultFragment extends BaseFragment {
    public NovelDefaultFragmentStates states;

    /**
     * The page value is not put into the arguments bundle.
     */
    public static NovelDefaultFragment newInstance(int page) {
        Bundle args = new Bundle();
        NovelDefaultFragment fragment = new NovelDefaultFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {

        return new DataBindingConfig(R.layout.homepage_novel_default_fragment, BR.vm, states);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(NovelDefaultFragmentStates.class);

    }

    /**
     * Declares no fields, so the layout's vm variable has no state to read.
     */
    public static class NovelDefaultFragmentStates extends StateHolder {

    }
}
