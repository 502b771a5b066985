/*
 * Binds its layout to an empty, fragment-scoped state holder. Its static factory builds a
 * MainFragment from another package, not an instance of this class, and gives it the source id
 * under the ext_source_id key.
 */
package com.zennora.reader.jinshu.module_main.ui.fragment;

import android.os.Bundle;

import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.wangshu.ui.fragment.MainFragment;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public class MainSilverFragment extends BaseFragment {

    /**
     * The type is the nested empty State holder below, not a library state class.
     */
    public State states;

    /**
     * Returns a MainFragment whose arguments carry only the source id.
     */
    public static MainFragment createWithSourceId(String sourceId) {
        MainFragment fragment = new MainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ext_source_id", sourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.main_fragment_main_silver_fragment,
                BR.vm, states);
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(State.class);
    }

    public static class State extends StateHolder {

    }
}
