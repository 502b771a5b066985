/*
 * Binds the audio main layout to a fragment-scoped state holder that has no fields. initViewModel
 * creates states, which getDataBindingConfig then passes to the binding.
 */
package com.zennora.reader.wangshu.ui.fragment;

import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.wangshu.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class AudioMainFragment extends BaseFragment {

    public AudioMainFragmentStates states;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_fragment_main_audio,
                146, states);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(AudioMainFragmentStates.class);
    }

    public static class AudioMainFragmentStates extends StateHolder {

    }

}
