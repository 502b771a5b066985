/*
 * A fragment that binds the ws_fragment_default layout to an empty, fragment-scoped state holder
 * and has no behaviour of its own.
 */
package com.zennora.reader.wangshu.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.wangshu.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class WsDefaultFragment extends BaseFragment {
    public WsDefaultContentStates states;

    @NonNull
    public static WsDefaultFragment newInstance(int position) {
        WsDefaultFragment fragment = new WsDefaultFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }



	public static class WsDefaultContentStates extends StateHolder {
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.ws_fragment_default, 146, states);
    }


    @Override
    public void initViewModel() {
        // This holder is the object passed as the binding variable in getDataBindingConfig.
        states = getFragmentScopeViewModel(WsDefaultContentStates.class);
    }
}
