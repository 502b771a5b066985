/*
 * A placeholder page that binds layout ws_fragment_default to a StateHolder under BR.vm.
 * initViewModel has to run before getDataBindingConfig, or the config is built with a null states.
 */
package com.zennora.reader.jinshu.lib_common.ui;

import androidx.annotation.NonNull;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.zennora.reader.jinshu.BR;
import com.zennora.reader.jinshu.lib_common.R;

/**
 * The empty page a container shows until it has a real one (layout ws_fragment_default).
 */
public class WsDefaultFragment extends BaseFragment {

    private StateHolder states;

    @NonNull
    public static WsDefaultFragment newInstance() {
        return new WsDefaultFragment();
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(StateHolder.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_fragment_default, BR.vm, states);
    }
}
