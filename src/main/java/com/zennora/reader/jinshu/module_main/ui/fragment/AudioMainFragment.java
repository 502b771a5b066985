/*
 * Binds a single text color state to the audio layout and keeps it in step with PageModeUtils.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment;

import android.os.Bundle;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class AudioMainFragment extends BaseFragment {

    public AudioMainFragmentStates states;

    /**
     * Stores channelKey in the fragment arguments under channel_key, so the value is kept when the
     * system recreates the fragment.
     */
    public static AudioMainFragment newInstance(int channelKey) {
        Bundle arguments = new Bundle();
        arguments.putInt("channel_key", channelKey);
        AudioMainFragment fragment = new AudioMainFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_fragment_main_audio, BR.vm, states);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(AudioMainFragmentStates.class);
    }

    @Override
    public void refreshUIWithNightChange() {
        // Skips the update while the page is hidden or not attached. The color then stays as it
        // was until a later call passes this check.
        if (!isPageHidden() && isAdded()) {
            states.textColor.set(PageModeUtils.getInstance().getTextResColor333333());
        }
    }

    public static class AudioMainFragmentStates extends StateHolder {
        public State<Integer> textColor = new State<>(
                PageModeUtils.getInstance().getTextResColor333333());
    }
}
