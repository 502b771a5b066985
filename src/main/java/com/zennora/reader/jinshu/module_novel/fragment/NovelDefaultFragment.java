/*
 * Shows a fragment whose novel_default_fragment layout is bound under BR.vm to an empty state
 * holder; newInstance attaches an empty argument Bundle before returning it.
 */
package com.zennora.reader.jinshu.module_novel.fragment;

import android.os.Bundle;

import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class NovelDefaultFragment extends BaseFragment {

    public NovelDefaultFragmentStates states;

    public static NovelDefaultFragment newInstance(int channelId) {
        Bundle args = new Bundle();
        NovelDefaultFragment fragment = new NovelDefaultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.novel_default_fragment, BR.vm, states);
    }

    @Override
    public void initViewModel() {
        // Must run before getDataBindingConfig, which passes states to the layout.
        states = getFragmentScopeViewModel(NovelDefaultFragmentStates.class);
    }

    public static class NovelDefaultFragmentStates extends StateHolder {
    }
}
