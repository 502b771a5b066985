/*
 * Account wallet page at "/mine/propertyDetail". It shows balance, coupon balance and voucher
 * count from the locally stored account, and sends each row tap to the matching charge, voucher,
 * record, cash or help page. The three texts are read when the state holder is created and re-read
 * only when the charge check bus event fires. Clicks pass through NoDoubleClickListener, and only
 * the charge button reports a click statistic.
 */
package com.zennora.reader.jinshu.module_mine.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.AppUtils;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PageModeUtils;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

import com.kunminx.architecture.ui.page.DataBindingConfig;

/**
 * 大类：账户钱包
 */
@Route(path = "/mine/propertyDetail")
public class MinePropertyActivity  extends BaseActivity {


    public MinePropertyStates states;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        // The same proxy is given to the layout here and gets its listener in onInput.
        clickProxy = new ClickProxy();
        return new DataBindingConfig(R.layout.activity_mine_property, BR.viewModelVariable, states)
                .addBindingParam(BR.clickProxyVariable, clickProxy);
    }

    @Override
    public void initViewModel() {
        states = getActivityScopeViewModel(MinePropertyStates.class);
    }

    @Override
    public void onInput() {
        // NoDoubleClickListener forwards to onNoDoubleClick, so rapid repeat taps do not open
        // pages twice.
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (v.getId() == R.id.back_iv){
                    finish();
                }else if (v.getId() == R.id.tv_charge_btn){
                    // Opens the charge page, then reports the click under this page's code
                    // "wkr404", the value pageCode returns.
                    JumpPageUtil.openCharge();
                    NewStat.getInstance().reportClick(extSourceId, "wkr404", "wkr40401", "wkr4040101", null,
                            System.currentTimeMillis(), null);
                }else if (v.getId() == R.id.row_voucher){
                    JumpPageUtil.openVoucher();
                }else if (v.getId() == R.id.iv_question){
                    // Opens a fixed help web page.
                    JumpPageUtil.openWebPage("https://docs.example/static/read/i/jin_mark.html");
                }else if (v.getId() == R.id.row_charge){
                    // The charge row and the cost row open the same record page with arguments 1
                    // and 2.
                    JumpPageUtil.openRechargeRecord(1);
                }else if (v.getId() == R.id.row_cost_coin){
                    JumpPageUtil.openRechargeRecord(2);
                }else if (v.getId() == R.id.row_exchange_coin){
                    // The exchange row passes 2 and the obtain row passes 1 to the coin record
                    // page.
                    JumpPageUtil.openCoinRecord(2);
                }else if (v.getId() == R.id.row_obtain_coin){
                    JumpPageUtil.openCoinRecord(1);
                }else if (v.getId() == R.id.row_obtain_vip_history){
                    JumpPageUtil.openVipHistory();
                }
                // A separate check outside the else-if chain. The id cannot equal an earlier
                // branch, so it acts only for the cash row.
                if (v.getId() == R.id.row_cash){
                    JumpPageUtil.openCash();
                }
            }
        });
        // Observed with this activity as lifecycle owner. The Boolean payload is ignored, and
        // every event refreshes the balances.
        LiveDataBus.get().with("charge_vip_command_loop_check_finish", Boolean.class)
                .observe(this, aBoolean -> onChargeCheckFinished(aBoolean));
    }

    private void onChargeCheckFinished(Boolean aBoolean) {
        refreshBalances();
    }

    @Override
    public void refreshUIWithNightChange() {
        // Re-reads the mode-dependent resources so the page background, cards, text and icon alpha
        // follow the current mode.
        states.pageBgRes.set(PageModeUtils.getInstance().getBgResF6F6F6());
        states.iconRes.set(PageModeUtils.getInstance().getIconResCCCCCC());
        states.cardBgRes.set(PageModeUtils.getInstance().getBgResFFFFFF());
        states.textColor.set(PageModeUtils.getInstance().getTextResColor333333());
        states.iconAlpha.set(PageModeUtils.getInstance().getIconAlphaValueNight());
    }

    public static class MinePropertyStates extends StateHolder {
        /**
         * Balances are ints from the stored account, turned into strings once when the holder is
         * built; refreshBalances re-reads them later.
         */
        public State<String> balance = new State<String>(Integer.toString(UserAccountUtils.getUserAccount().balance));
        public State<String> couponBalance = new State<String>(Integer.toString(UserAccountUtils.getUserAccount().coupon_balance));
        public State<String> voucherCount = new State<String>(Integer.toString(UserAccountUtils.getVoucherCount()));
        /**
         * Read once at construction. A later change is not picked up by this holder.
         */
        public State<Boolean> showFlag  = new State<>(AppUtils.isFeatureOn());
        public State<Integer> pageBgRes = new State<Integer>(PageModeUtils.getInstance().getBgResF6F6F6());
        public State<Integer> iconRes = new State<Integer>(PageModeUtils.getInstance().getIconResCCCCCC());
        public State<Integer> cardBgRes = new State<Integer>(PageModeUtils.getInstance().getBgResFFFFFF());
        public State<Integer> textColor = new State<Integer>(PageModeUtils.getInstance().getTextResColor333333());
        public State<Float> iconAlpha = new State<Float>(PageModeUtils.getInstance().getIconAlphaValueNight());
    }
    public ClickProxy clickProxy;

    /**
     * Page code for this screen, the same value used as the page field in the charge click report.
     */
    @Override
    public String pageCode() {
        return "wkr404";
    }

    /**
     * Re-reads all three values from local storage rather than from a server response, so it shows
     * whatever the stored account holds when the event arrives.
     */
    public final void refreshBalances(){
        states.balance.set(Integer.toString(UserAccountUtils.getUserAccount().balance));
        states.couponBalance.set(Integer.toString(UserAccountUtils.getUserAccount().coupon_balance));
        states.voucherCount.set(Integer.toString(UserAccountUtils.getVoucherCount()));
    }
}
