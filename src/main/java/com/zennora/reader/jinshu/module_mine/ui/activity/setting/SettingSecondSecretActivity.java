/*
 * Sets up a six-character secondary password entered twice. Three TextWatchers copy field text
 * into plain String fields of the states holder. handleClick then moves the bound statusType
 * along: FIRST_INPUT goes to SECOND_INPUT once the first entry has 6 characters. SECOND_INPUT goes
 * to ALL_OK when the second entry equals the first, or otherwise clears both and goes to RE_INPUT.
 * From RE_INPUT, a 6-character entry returns to SECOND_INPUT.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/setting/second")
public class SettingSecondSecretActivity extends BaseActivity {

    public SettingSecondSecretActivityStates states;
    public ClickProxy clickProxy;

    /**
     * Each watcher copies the whole field into states in afterTextChanged, so the String fields
     * always hold the latest text. A null Editable leaves the previous value in place.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        clickProxy = new ClickProxy();
        return new DataBindingConfig(R.layout.mine_activity_setting_second_secret, BR.viewModelVariable, states)
                .addBindingParam(BR.firstInputWatcherVariable, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (null != s) {
                            states.firstInput = s.toString();
                        }
                    }
                })
                .addBindingParam(BR.secondInputWatcherVariable, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (null != s) {
                            states.secondInput = s.toString();
                        }
                    }
                })
                .addBindingParam(BR.reInputWatcherVariable, new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    // The re-input field writes into firstInput, so the re-entered value becomes
                    // the one the next second entry is compared with.
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (null != s) {
                            states.firstInput = s.toString();
                        }
                    }
                })
                .addBindingParam(BR.clickProxyVariable, clickProxy);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(SettingSecondSecretActivityStates.class);
    }

    public void onBackPress(View view) {
        finish();
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(v -> {
            handleClick(v);
        });
    }

    /**
     * Each branch acts only when its field holds exactly 6 characters. With 5 or 7 the status
     * stays where it is.
     */
    private void handleClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.first_input_over) {
            if (states.firstInput.length() == 6) {
                states.statusType.set(StatusType.SECOND_INPUT);
            }
        } else if (viewId == R.id.second_input_over) {
            if (states.secondInput.length() == 6) {
                // Exact String comparison: "123456" against "123456" gives ALL_OK, while "123456"
                // against "123457" takes the clearing branch.
                if (states.secondInput.equals(states.firstInput)) {
                    states.statusType.set(StatusType.ALL_OK);
                } else {
                    //两次输入不一致，清空后重新输入
                    states.secondInput = "";
                    // The plain Strings and the bound text states are both reset, because the
                    // watchers only update the Strings when a field is edited.
                    states.firstInput = "";
                    states.firstInputText.set("");
                    states.secondInputText.set("");
                    states.statusType.set(StatusType.RE_INPUT);
                }
            }
        } else if (viewId == R.id.re_input_over) {
            if (states.firstInput.length() == 6) {
                states.statusType.set(StatusType.SECOND_INPUT);
            }
        }
    }

    @Override
    public void refreshUIWithNightChange() {
        // Re-reads the themed resources from PageModeUtils so the bound views follow the current
        // day or night mode.
        states.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        states.textColorRes.set(PageModeUtils.getInstance().getTextResColor333333());
        states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
        states.bgResAlt.set(PageModeUtils.getInstance().getBgResF6F6F6());
    }

    public static class SettingSecondSecretActivityStates extends StateHolder {

        /**
         * Plain, non-observable Strings written only by the watchers and read in handleClick; they
         * start empty, so no step advances before any typing.
         */
        public String firstInput = "";
        public String secondInput = "";
        /**
         * Starts at FIRST_INPUT; only handleClick changes it after that.
         */
        public final State<StatusType> statusType = new State(StatusType.FIRST_INPUT);
        public final State<String> firstInputText = new State("");
        public final State<String> secondInputText = new State("");

        public final State<Integer> bgRes = new State(PageModeUtils.getInstance().getBgResFFFFFF());
        public final State<Integer> textColorRes = new State(PageModeUtils.getInstance().getTextResColor333333());
        public final State<Integer> iconRes = new State(PageModeUtils.getInstance().getIconResCCCCCC());
        public final State<Integer> bgResAlt = new State(PageModeUtils.getInstance().getBgResF6F6F6());
    }

    /**
     * The entry phases the layout switches on; each constant carries a fixed int from 0 to 3 in
     * declaration order, exposed by getValue.
     */
    public enum StatusType {
        FIRST_INPUT(0),
        SECOND_INPUT(1),
        RE_INPUT(2),
        ALL_OK(3);

        private final int value;

        StatusType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
