package com.zennora.reader.jinshu.module_mine.ui.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * The notice list page of mine_fragment_notice: a refreshable list that its binding fills with
 * the adapter and layout manager handed in here.
 */
public class NoticeFragment extends BaseFragment {

    public NoticeFragmentStates states;

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(NoticeFragmentStates.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.mine_fragment_notice, BR.states, states)
                .addBindingParam(BR.fragment, this)
                .addBindingParam(BR.layoutManager, new LinearLayoutManager(getContext()));
    }

    public static class NoticeFragmentStates extends StateHolder {
    }
}
