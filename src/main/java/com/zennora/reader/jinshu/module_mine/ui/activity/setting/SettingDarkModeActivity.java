/*
 * Shows a dark-mode settings page where two tappable areas switch the app between day and night
 * mode. Each tap sets the bound nightModeOn flag, asks NightModelManager to switch modes, and then
 * calls the base activity's matching open or close hook. refreshUIWithNightChange re-reads the
 * themed backgrounds, text colour and icon so the page repaints in the new mode.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity.setting;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

@Route(path = "/mine/setting/dark")
public class SettingDarkModeActivity extends BaseActivity {

    public SettingDarkModeActivityStates states;
    public ClickProxy clickProxy;

    /**
     * Binds states and the click proxy to the layout; states is expected to be set by
     * initViewModel before this runs.
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        clickProxy = new ClickProxy();
        return new DataBindingConfig(R.layout.mine_activity_setting_dark_mode, BR.viewModelVariable, states)
                .addBindingParam(BR.clickProxyVariable, clickProxy);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(SettingDarkModeActivityStates.class);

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
     * Each branch sets the bound flag first, then switches mode through NightModelManager, then
     * runs the base class hook. Taps on any other id change nothing.
     */
    private void handleClick(View view) {
        int viewid = view.getId();
        if (viewid == R.id.un_dark_area) {
            states.nightModeOn.set(false);
            NightModelManager.getInstance().closeNightMode(this, true);
            closeNightModel();
        } else if (viewid == R.id.dark_area) {
            states.nightModeOn.set(true);
            NightModelManager.getInstance().openNightMode(this, true);
            openNightModel();
        }
    }

    @Override
    public void refreshUIWithNightChange() {
        // Each setter re-reads the same PageModeUtils getter used for the holder's first value, so
        // the values match the mode just applied.
        states.bgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        states.textColorRes.set(PageModeUtils.getInstance().getTextResColor333333());
        states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
        states.bgResAlt.set(PageModeUtils.getInstance().getBgResF6F6F6());
    }

    public static class SettingDarkModeActivityStates extends StateHolder {

        /**
         * Starts from NightModelManager's current mode when the holder is created, so the page
         * opens showing the active choice.
         */
        public final State<Boolean> nightModeOn = new State(NightModelManager.getInstance().isNightMode());

        public final State<Integer> bgRes = new State(PageModeUtils.getInstance().getBgResFFFFFF());
        public final State<Integer> textColorRes = new State(PageModeUtils.getInstance().getTextResColor333333());
        public final State<Integer> iconRes = new State(PageModeUtils.getInstance().getIconResCCCCCC());
        /**
         * A second background resource kept next to bgRes; both are refreshed on every mode
         * change.
         */
        public final State<Integer> bgResAlt = new State(PageModeUtils.getInstance().getBgResF6F6F6());
    }
}
