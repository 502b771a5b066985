/*
 * Login page whose LoginStates holds the typed account and password, a logged-in flag and a
 * background tint resource. The layout writes user input into account and password, and
 * ClickProxy.onLoginClick sets loggedIn when both are filled.
 */
package com.zennora.reader.jinshu.module_mine.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/LoginFragment")
public class LoginFragment extends BaseFragment {

    public LoginStates states;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public class ClickProxy {
        public void onLoginClick() {
            // TextUtils.isEmpty treats null and "" alike, so both fields need at least one
            // character; otherwise the click does nothing.
            if (!TextUtils.isEmpty(states.account.get()) && !TextUtils.isEmpty(states.password.get())) {
                UserInfo userInfo = new UserInfo();
                states.loggedIn.set(true);

            }
        }

    }

    public static class LoginStates extends StateHolder {

        public final State<String> account = new State<>("");
        public final State<String> password = new State<>("");
        public final State<Boolean> loggedIn = new State<>(false);
        /**
         * Read once when the holder is created; the binding treats it as a color resource for the
         * root background tint.
         */
        public final State<Integer> tintColor = new State<>(PageModeUtils.getInstance().getBgResFFFFFF());
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // BR.vm and BR.click are the ids the binding's setVariable accepts. Each call creates a
        // fresh ClickProxy tied to this fragment's states.
        return new DataBindingConfig(R.layout.mine_fragment_login, BR.vm, states)
                .addBindingParam(BR.click, new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getFragmentScopeViewModel(LoginStates.class);
    }

}
