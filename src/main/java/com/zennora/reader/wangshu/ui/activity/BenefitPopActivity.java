/*
 * Shows a benefits page reached through the /benefit/pop route. The activity slides in from the
 * bottom, embeds a fragment obtained from the /benefits/main/container route with a fixed page
 * URL, and slides back down when closed. Clicking the back icon or the top area finishes it, and
 * each output pass records one show event.
 */
package com.zennora.reader.wangshu.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.wangshu.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/benefit/pop")
public class BenefitPopActivity extends BaseActivity {

    private ClickProxy clickProxy;
    private BenefitPopStates states;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.benefit_pop, 146, states)
                .addBindingParam(25, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(BenefitPopStates.class);
        // Sets the entering animation during view model setup; 0 leaves the screen underneath
        // unanimated.
        overridePendingTransition(R.anim.common_enter_bottom_to_top, 0);
    }

    @Override
    public void onInput() {
        super.onInput();
        clickProxy.setOnClickListener(this::handleBackClick);
    }

    private void handleBackClick(View v) {
        int id = v.getId();
        // top_temp_view is a close target too, so tapping it closes the page just like back.
        if (id == R.id.iv_back || id == R.id.top_temp_view) {
            finish();
        }
    }

    @Override
    public void onOutput() {
        NewStat.getInstance().onShow(extSourceId, "wkr337","wkr337011","wkr33701101","",System.currentTimeMillis(),null);

        Fragment fragment = (Fragment) ARouter.getInstance().build("/benefits/main/container")
                .withString("param_flag", "flat_activity")
                .withString("url","https://static.example/jin_prod_sc/module/pendDant.html")
                .navigation();
        // commitAllowingStateLoss lets the transaction go ahead even after state has been saved,
        // at the cost that it may not be restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,fragment).commitAllowingStateLoss();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the slide-down replaces the default exit animation for this
        // closing transition.
        overridePendingTransition(0, R.anim.common_exit_top_to_bottom);
    }

    public static class BenefitPopStates extends StateHolder {

    }
}
