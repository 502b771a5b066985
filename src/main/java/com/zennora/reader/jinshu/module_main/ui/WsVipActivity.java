/*
 * Shows the VIP purchase page, with plan cards, a banner, a privilege list, a member status header
 * and a tips text, and drives a purchase through WeChat Pay or Alipay. loadVipData fetches plans,
 * pay ways, banners and privileges from ChargeRepository. onVipDataLoaded then copies them into
 * the WsVipStates holder that the layout binds to, picks the selected plan and works out which pay
 * ways are available. A submit click passes the agreement check, then either starts a login, which
 * onLoginReady resumes on the login_ready bus event, or creates an order and hands it to PayUtils.
 * Payment outcomes arrive through the PayCallBackListener callbacks, LiveDataBus events and
 * onResume, which re-enable the pay button and reload data. getDataBindingConfig reads vipStates,
 * so it depends on initViewModel having run; onInput in turn uses the clickProxy it creates and
 * the binding that onInitData assigns.
 */
package com.zennora.reader.jinshu.module_main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayItemBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.domain.request.InvestRequester;
import com.zennora.reader.jinshu.lib_common.ext.ImageViewExtKt;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.pay.PayAgreement;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.ui.BaseActivity;
import com.zennora.reader.jinshu.lib_common.ui.StateHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.adapter.VipCardItemAdapter;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.adapter.PrivilegeAdapter;
import com.zennora.reader.jinshu.module_main.databinding.WsActivityVipNewBinding;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineFeedbackActivity;
import com.youth.banner.listener.OnPageChangeListener;

import com.kunminx.architecture.ui.page.DataBindingConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import statusbar.StatusBarUtils2;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * VIP 会员开通界面
 */
@Route(path = "/ws/vip/container")
public class WsVipActivity extends BaseActivity
        implements PayCallBackListener, VipCardItemAdapter.Listener {

    /**
     * Stays -1 until this page starts a login. It is then compared with PayUtils.loginRequestSeq,
     * and set back to -1 once that login has been handled.
     */
    public int loginRequestId = -1;
    /**
     * Order id of the WeChat order awaiting payment, checked by onResume; 0 means none. The Alipay
     * paths reset it to 0 because Alipay reports back through the PayCallBackListener callbacks
     * with its own id.
     */
    public long orderId = 0;
    /**
     * Set from PayUtils.wechatPay's return value. It stays true until onResume or the loop-finish
     * event consumes it, which tells onResume that the user is returning from WeChat.
     */
    public boolean wechatPayPending;
    /**
     * Bound into the layout as vm. It is also the shared source of plans, pay ways and selection
     * for every method here.
     */
    public WsVipStates vipStates;
    public InvestRequester investRequester;
    public ClickProxy clickProxy;
    /**
     * Created in getDataBindingConfig over the same vipItems list, so refilling vipItems followed
     * by notifyDataSetChanged in refreshPayWays updates the cards.
     */
    public VipCardItemAdapter vipCardAdapter;
    public WsActivityVipNewBinding binding;

    /**
     * Values for WsVipStates.payType.
     */
    public static final int PAY_WECHAT = 1;  //微信支付
    public static final int PAY_ALIPAY = 2;   //支付宝支付

    /**
     * Gate that bindSubmitButton runs before a purchase; initViewModel gives it the agreement
     * title and page.
     */
    public final PayAgreement payAgreement = new PayAgreement();
    /**
     * Created in initViewModel, then released and nulled in onDestroy. Every network path checks
     * it for null and stops quietly once it is gone.
     */
    public ChargeRepository chargeRepository;

    // 跳转支付参数
    @Autowired(name = "ws_new_item_id")
    public int newItemId = -1;    //支付档位 id
    /**
     * Only the value 1 is acted on: onPaymentResult then shows the success toast when the user has
     * become VIP.
     */
    @Autowired(name = "ws_new_item_action_type")
    public int newItemActionType = 0;    //跳转支付操作类型，1:开通vip
    /**
     * Passed with the request in loadVipData.
     */
    @Autowired(name = "vip_id")
    public int vipId = 0;    //会员vip id

    // banner
    public BannerAdapter bannerAdapter;
    // vip 权益
    public PrivilegeAdapter privilegeAdapter;
    /**
     * Kept across reloads: each list is replaced only when the server sends a non-empty one, and
     * refreshVipStatus shows one or the other depending on VIP status.
     */
    public final List<VipListRespBean.DataBean.VipPrivilegesBean> vipPrivilegeList = new ArrayList<>();
    public final List<VipListRespBean.DataBean.VipPrivilegesBean> notVipPrivilegeList = new ArrayList<>();

    /**
     * Page code attached to every stat report and to the login request started from this page.
     */
    @Override
    public String pageCode() {
        return "wkr318";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBarMode(this,false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release is called once; nulling the field makes the null checks in later callbacks and
        // in onResume return early.
        if (null != chargeRepository) {
            chargeRepository.release();
        }
        chargeRepository = null;


        // Reports a click event stamped with the current time when the page is destroyed.
        NewStat.getInstance().reportClick(null, pageCode(), "wkr31801", "wkr3180105", null, System.currentTimeMillis(), null);

    }


    @Override
    public void onInitData() {
        super.onInitData();
        // binding is null until this runs. refreshVipStatus and bindSubmitButton check for that,
        // while initView assumes it is set.
        binding = (WsActivityVipNewBinding) getBinding();
    }

    /**
     * 初始化数据
     */
    @Override
    public void onInput() {
        super.onInput();
        // initView creates the banner and privilege adapters that loadVipData's callback and
        // refreshVipStatus use later.
        initView();
        refreshVipStatus();
        loadVipData();


        // One listener serves all bound clicks and dispatches by view id; NoDoubleClickListener
        // filters rapid repeats.
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (v.getId() == R.id.choose_alipay) {
                    // 选择支付宝支付
                    vipStates.payType = WsVipActivity.PAY_ALIPAY;
                    vipStates.wechatPaySelected.set(Boolean.FALSE);
                } else if (v.getId() == R.id.choose_wechat_pay) {
                    //选择微信支付
                    vipStates.payType = WsVipActivity.PAY_WECHAT;
                    vipStates.wechatPaySelected.set(Boolean.TRUE);
                } else if (v.getId() == R.id.vip_submit) {
                    //提交按钮
                    bindSubmitButton();
                } else if (v.getId() == R.id.terms_area) {
                    //同意协议
                    vipStates.termsAgreed.set(Boolean.FALSE.equals(vipStates.termsAgreed.get()));
                } else if (v.getId() == R.id.ll_renew_manager) {
                    //续费管理
                    ARouter.getInstance().build("/ws/vip/renewManager").navigation();
                } else if (v.getId() == R.id.vip_activity_back) {
                    //返回键
                    finish();
                }else if(v.getId() == R.id.user_term_jump){
                    //会员协议
                    ARouter.getInstance().build("/webview/activity/main").withString("url", "https://act.example/static/read/i/vip.html").navigation();
                }
            }
        });
        // 获取vip充值成功通知 charge_vip_ok
        LiveDataBus.get().with("charge_vip_ok", ChargeCheckRespBean.DataBean.class)
                .observe(this, (yzChargeResultBean) -> onChargeVipOk(yzChargeResultBean));

        // 登录完成 需要读取用户状态
        LiveDataBus.get().with("login_ready", UserInfo.class)
                .observe(this, (userInfo) -> onLoginReady(userInfo));

        // 微信回调通知
        LiveDataBus.get().with("charge_wx_pay_event", Boolean.class)
                .observe(this, success -> onWxPayEvent(success));

        // 支付状态轮询查询完毕
        LiveDataBus.get().with("charge_vip_command_loop_check_finish", Boolean.class)
                .observe(this, finish -> onChargeLoopFinish(finish));

        initAgreementText();
    }

    /**
     * Ends a payment status check. It clears the pending WeChat order, hides the loading overlay
     * shown by onResume or onPayStart, and re-enables payment; the finish value is only logged.
     */
    private void onChargeLoopFinish(Boolean finish) {
        LogUtils.log("微信支付结束", "onChanged-->" + finish);
        wechatPayPending = false;
        orderId = 0;
        //移除全屏loading
        dismissLoading();
        //允许再次点击支付
        vipStates.payEnabled.set(Boolean.TRUE);
    }

    /**
     * Only re-enables the pay button; the order status check itself runs in onResume.
     */
    private void onWxPayEvent(Boolean success) {
        //允许再次点击支付
        vipStates.payEnabled.set(Boolean.TRUE);
    }

    /**
     * Resumes a purchase that startVipPurchase interrupted for login. It goes on only if the user
     * is now logged in and PayUtils.loginRequestSeq still equals the id this page stored, so a
     * login started elsewhere, or a newer one, does not create an order here.
     */
    private void onLoginReady(UserInfo userInfo) { //登录完成
        boolean loginStateSuccess = UserAccountUtils.isLogin();
        boolean requestSuccess = PayUtils.loginRequestSeq == loginRequestId;
        if (loginStateSuccess && requestSuccess) { //登录成功
            // Consumes the request so a repeated login_ready event does not create a second order.
            loginRequestId = -1;
            // Marks the terms as agreed, as startVipPurchase does.
            if (!vipStates.termsAgreed.get()) {
                vipStates.termsAgreed.set(Boolean.TRUE);
            }
            // With no plans or pay ways there is nothing to order; this return also skips the
            // refreshVipStatus call at the end.
            if (vipStates.vipItems.isEmpty() || vipStates.payWays.isEmpty()) {
                return;
            }

            // Maps the selected plan's expire_time to the stat vip_type: 7 gives 1, 30 gives 2,
            // 365 gives 3 and anything else 1, so a value of 90 reports 1.
            int type;
            if (vipStates.vipItems.get(vipStates.selectedIndex.get()).getExpire_time() == 7) {
                type = 1; // 周卡
            } else if (vipStates.vipItems.get(vipStates.selectedIndex.get()).getExpire_time() == 30) {
                type = 2; // 月卡
            } else if (vipStates.vipItems.get(vipStates.selectedIndex.get()).getExpire_time() == 365) {
                type = 3; // 年卡
            } else {
                type = 1; //默认周卡
            }

            JSONObject obj = new JSONObject();
            try {
                // In the stat payload pay_type is 2 for WeChat and 1 for Alipay, the reverse of
                // PAY_WECHAT and PAY_ALIPAY.
                obj.put("pay_type", !vipStates.wechatPaySelected.get() ? 1 : 2);
                obj.put("vip_type", type);
            } catch (Exception e) {

            }

            NewStat.getInstance().reportClick(null, pageCode(), "wkr31802", "wkr3180202", null, System.currentTimeMillis(), obj);
            // Stays false until an order callback, a pay callback, onResume or a bus event sets it
            // back to true.
            vipStates.payEnabled.set(Boolean.FALSE);
            orderId = 0; //支付的订单号


            if (chargeRepository == null) {
                return;
            }
            // 拉取订单
            int payId = vipStates.vipItems.get(vipStates.selectedIndex.get()).getId();
            if (Boolean.TRUE.equals(vipStates.wechatPaySelected.get())) {
                // 微信支付
                chargeRepository.createWechatOrder(vipStates.getPayCode("wechat"), vipStates.vipItems.get(vipStates.selectedIndex.get()), 1, result -> {
                    onWechatChargeResult(payId, result);
                });
            } else {
                // 支付宝支付
                chargeRepository.createAliPayOrder(vipStates.getPayCode("alipay"), vipStates.vipItems.get(vipStates.selectedIndex.get()),
                        1, result -> onAlipayChargeResult(payId, result));
            }
        }
        // Runs whether or not this login belonged to a purchase from this page, so name, avatar
        // and VIP status in the header are re-read.
        refreshVipStatus();
    }

    /**
     * On success it clears the WeChat state and maps the Alipay order id to the plan id in
     * PayUtils.orderItemIds. PayUtils.aliPay then takes over with this activity as its
     * PayCallBackListener; on failure the pay button is re-enabled.
     */
    private void onAlipayChargeResult(int payId, DataResult<AliPayChargeRespBean.DataBean> result) {
        if (result != null && result.getResult() != null && result.getResult() != null) {
            wechatPayPending = false;
            orderId = 0;
            //存放订单对应的档位 id
            PayUtils.orderItemIds.put(result.getResult().orderId, payId);
            //拉起支付宝进行支付
            PayUtils.aliPay(WsVipActivity.this, result.getResult(), this);
        } else {
            LogUtils.log("支付宝请求不成功");
            //请求失败
            vipStates.payEnabled.set(Boolean.TRUE);
        }
    }

    /**
     * On success the order id goes into orderId and PayUtils.orderItemIds and the prepay id is
     * saved before PayUtils.wechatPay is asked to launch WeChat. A false return means nothing was
     * launched, so orderId is cleared and the button re-enabled; a true return leaves onResume to
     * check the status.
     */
    private void onWechatChargeResult(int payId, DataResult<ChargeRespBean.DataBean> result) {
        if (result != null && result.getResult() != null && result.getResult() != null) {
            //存放订单对应的档位 id
            orderId = result.getResult().getOrder_id();
            PayUtils.orderItemIds.put(result.getResult().getOrder_id(), payId);
            //拉起微信进行支付
            PayUtils.saveWechatOrder(result.getResult().getPrepayid(), result.getResult().getOrder_id());
            wechatPayPending = PayUtils.wechatPay(WsVipActivity.this,
                    result.getResult(), true);
            if (!wechatPayPending) {
                orderId = 0;
                //请求失败
                vipStates.payEnabled.set(Boolean.TRUE);
            }
        } else {
            //请求失败
            vipStates.payEnabled.set(Boolean.TRUE);
            LogUtils.log("微信支付请求不成功");
        }
    }

    /**
     * 充值会员成功返回，刷新界面
     */
    private void onChargeVipOk(ChargeCheckRespBean.DataBean yzChargeResultBean) {
        loadVipData();
    }

    /**
     * Both steps use binding, so onInitData must have run first.
     */
    public final void initView() {
        initBanner();
        initPrivilegeList();
    }

    @Override
    public void initViewModel() {
        vipStates = getActivityScopeViewModel(WsVipStates.class);
        investRequester = getActivityScopeViewModel(InvestRequester.class);
        // Added as a lifecycle observer so investRequester receives this activity's lifecycle
        // events.
        getLifecycle().addObserver(investRequester);
        payAgreement.setAgreement("《会员协议》", "https://act.example/static/read/i/vip.html");
        // The guard keeps an existing repository if this runs again.
        if (chargeRepository == null) {
            chargeRepository = new ChargeRepository();
        }
    }


    /**
     * 数据绑定布局配置
     */
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Binds vipStates as vm along with a horizontal layout manager, the card adapter and the
        // click proxy. The adapter and proxy fields are assigned inline here, and the adapter
        // starts at selectedIndex's initial value of 1.
        return new DataBindingConfig(R.layout.ws_activity_vip_new, BR.vm, vipStates)
                .addBindingParam(BR.layoutManager, new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
                .addBindingParam(BR.adapter, vipCardAdapter = new VipCardItemAdapter(this, vipStates.vipItems, vipStates.selectedIndex.get(), this))
                .addBindingParam(BR.click, clickProxy = new ClickProxy());
    }


    /**
     * 微信支付结果返回
     */
    @Override
    public void onResume() {
        super.onResume();
        // The flag is consumed first so a later resume does not repeat the check. The status is
        // then checked for orderId with plan id 1 and pay type wechat, under a loading overlay
        // that onChargeLoopFinish is the handler here to dismiss.
        if (wechatPayPending) {
            wechatPayPending = false;
            //微信返回后查询支付结果
            if (chargeRepository != null) {
                showLoading();
                chargeRepository.checkChargeStatus(1, orderId, "wechat");
            }
        }

        //支付返回后 允许点击
        vipStates.payEnabled.set(Boolean.TRUE);

        // 支付状态查询
        if (null != chargeRepository) {
            // Every resume also asks the repository for a payment result, which is handled in
            // onPaymentResult.
            chargeRepository.queryPayResult(result -> onPaymentResult(result));
        }

    }

    /**
     * Any non-null result triggers a data reload and a header refresh. The toast appears only when
     * the user is VIP and the page was opened with action type 1.
     */
    private void onPaymentResult(DataResult result) {
        if (result.getResult() != null) {
            loadVipData();
            if (UserAccountUtils.isVip() && newItemActionType == 1) {
                ToastUtils.show("恭喜您已开通会员，畅享7大VIP权益");

            }
            refreshVipStatus();
        }
    }

    /**
     * PayCallBackListener callback carrying the plan id, pay type and order id. It re-enables the
     * button and, if the repository still exists, shows loading and checks that order's status.
     */
    @Override
    public void onPayStart(int payId, String payType, long orderId) {
        //允许再次点击支付
        vipStates.payEnabled.set(Boolean.TRUE);
        if (chargeRepository == null) {
            return;
        }
        //显示全屏loading
        showLoading();
        //查询支付结果
        chargeRepository.checkChargeStatus(payId,
                orderId, payType);
    }

    /**
     * Re-enables the button even when the repository is gone. Otherwise it hides loading and
     * cancels the order on the server, with a toast when the cancel call answers.
     */
    @Override
    public void onPayOrderCanceled(long orderId1) {
        vipStates.payEnabled.set(Boolean.TRUE);
        /*移除loading*/
        if (chargeRepository == null) {
            return;
        }
        dismissLoading();
        chargeRepository.cancelOrder(orderId1, result -> onPayCancelledByCheck(result));
    }

    /**
     * Static and independent of the activity instance, so the lambda holds no reference back to
     * it.
     */
    public static void onPayCancelledByCheck(DataResult result) {
        ToastUtils.show("支付取消");
    }

    /**
     * Follows the same steps as onPayOrderCanceled, for the user-cancel callback.
     */
    @Override
    public void onPayOrderCancelledByUser(long orderId) {
        vipStates.payEnabled.set(Boolean.TRUE);
        /*移除loading*/
        if (chargeRepository == null) {
            return;
        }
        dismissLoading();
        chargeRepository.cancelOrder(orderId, result -> onPayCancelledByOrder(result));
    }

    public static void onPayCancelledByOrder(DataResult result) {
        ToastUtils.show("支付取消");
    }

    /**
     * 加载vip数据
     */
    public final void loadVipData() {
        // Does nothing after onDestroy; the vipId from the launch Intent is passed with the
        // request.
        if (chargeRepository == null) {
            return;
        }
        chargeRepository.requestVipList(vipId, result -> onVipDataLoaded(result));
    }

    /**
     * Applies a successful list only when it has at least one plan and one pay way; otherwise
     * every piece of state, including loading, stays as before. Order matters here: vipItems is
     * filled and selectDefaultVipItem run before refreshPayWays, which reads the selected plan.
     */
    private void onVipDataLoaded(DataResult<VipListRespBean.DataBean> result) {
        if (result != null && result.getResponseStatus() != null && result.getResponseStatus().isSuccess()) {
            if (result.getResult() != null) {
                if (!(result.getResult().getVipitems() == null || result.getResult().getVipitems().isEmpty() || result.getResult().getPayways() == null || result.getResult().getPayways().isEmpty())) {
                    vipStates.loading.set(Boolean.FALSE);
                    boolean hasSelected = false;
                    for (VipListRespBean.DataBean.VipItemsBean item : result.getResult().getVipitems()) {
                        // A plan matching newItemId overrides the server's is_selected flags,
                        // being set to 1 while every other plan is set to 0. For example, plans 5,
                        // 6, 7 with the server selecting 6 and newItemId 7 end with only 7
                        // selected; with newItemId -1 nothing matches and the server flags stand.
                        if (item.getId() == newItemId) {
                            item.setIs_selected(1);
                            hasSelected = true;
                            break;
                        }
                    }
                    if (hasSelected) {
                        for (VipListRespBean.DataBean.VipItemsBean item : result.getResult().getVipitems()) {
                            if (item.getId() != newItemId) {
                                item.setIs_selected(0);
                            }
                        }
                    }
                    // A missing or empty privilege list from the server leaves the previous one in
                    // place.
                    if (result.getResult() != null && CollectionUtils.isNotEmpty(result.getResult().vipPrivileges)) {
                        vipPrivilegeList.clear();
                        vipPrivilegeList.addAll(result.getResult().vipPrivileges);
                    }
                    if (result.getResult() != null && CollectionUtils.isNotEmpty(result.getResult().notVipPrivileges)) {
                        notVipPrivilegeList.clear();
                        notVipPrivilegeList.addAll(result.getResult().notVipPrivileges);
                    }
                    // A missing or empty banner list hides the banner rather than clearing its
                    // adapter.
                    if (result.getResult().getBanner() == null || result.getResult().getBanner().isEmpty()) {
                        binding.banner.setVisibility(View.GONE);
                    } else {
                        bannerAdapter.setDatas(result.getResult().getBanner());
                        binding.banner.setVisibility(View.VISIBLE);
                    }
                    // Cleared and refilled rather than replaced, because vipCardAdapter holds this
                    // same list.
                    vipStates.vipItems.clear();
                    vipStates.vipItems.addAll(result.getResult().getVipitems());
                    selectDefaultVipItem();
                    vipStates.payWays.clear();
                    vipStates.payWays.addAll(result.getResult().getPayways());
                    refreshPayWays();
                    investRequester.loadData();

                    // Re-renders the header and privilege list from the lists just stored.
                    refreshVipStatus();
                }

            }
        }
    }

    /**
     * 绑定 提交按钮 (包括会员充值 和 微信，支付宝支付)
     */
    public final void bindSubmitButton() {
        // A click that arrives before onInitData assigns binding is ignored.
        if (null == binding) {
            return;
        }
        //提交会员订单
        payAgreement.checkAgreed(binding.termsArea, () -> startVipPurchase());
    }

    /**
     * 提交支付宝/微信 支付
     */
    private void startVipPurchase() {
        // Login is needed only when UserAccountUtils says it is required and the user is logged
        // out.
        if (UserAccountUtils.isLoginRequired() && !UserAccountUtils.isLogin()) { //未登录重新登录
            // Pre-increment: with loginRequestSeq at 4, both the shared counter and loginRequestId
            // become 5, so any earlier request id no longer matches.
            loginRequestId = ++PayUtils.loginRequestSeq;
            LoginHandler.getInstance().startLogin(1, pageCode());
        } else {
            if (Boolean.FALSE.equals(vipStates.termsAgreed.get())) {
                vipStates.termsAgreed.set(Boolean.TRUE);
            }
            if (!(vipStates.vipItems.isEmpty() || vipStates.payWays.isEmpty())) {

                // index feeds only the stat's vip_type. Anything outside 1 to size-1, including
                // null, falls back to 0; with 3 plans, 2 stays 2 and 3 becomes 0.
                Integer index = vipStates.selectedIndex.get();
                if (index == null || index <= 0 || index >= vipStates.vipItems.size()) {
                    index = 0;
                }

                // Same mapping as in onLoginReady, except that 7 is not tested on its own; it
                // still ends in the default value 1.
                int type;
                if (vipStates.vipItems.isEmpty()) { //默认周卡
                    type = 1; //周卡
                } else if (vipStates.vipItems.get(index).getExpire_time() == 30) {
                    type = 2; // 月卡
                } else if (vipStates.vipItems.get(index).getExpire_time() == 365) {
                    type = 3; // 年卡
                } else {
                    type = 1; // 周卡
                }

                JSONObject obj = new JSONObject();
                try {
                    obj.put("pay_type", Boolean.TRUE.equals(vipStates.wechatPaySelected.get()) ? 2 : 1);
                    obj.put("vip_type", type);
                } catch (Exception e) {

                }

                NewStat.getInstance().reportClick(null, pageCode(), "wkr31802", "wkr3180202", null, System.currentTimeMillis(), obj);


                vipStates.payEnabled.set(Boolean.FALSE);  //先屏蔽点击事件，等待返回
                orderId = 0;                 //支付的订单号
                if (chargeRepository == null) {
                    return;
                }
                // 拉取订单
                int payId = vipStates.vipItems.get(vipStates.selectedIndex.get()).getId();
                if (Boolean.TRUE.equals(vipStates.wechatPaySelected.get())) { //微信支付
                    chargeRepository.createWechatOrder(vipStates.getPayCode("wechat"),
                            vipStates.vipItems.get(vipStates.selectedIndex.get()), 1, result -> onWechatOrderCreated(payId, result));
                } else {
                    chargeRepository.createAliPayOrder(vipStates.getPayCode("alipay"),
                            vipStates.vipItems.get(vipStates.selectedIndex.get()), 1, result -> onAlipayOrderCreated(payId, result));
                }
            }
        }
    }

    /**
     * Same handling as onAlipayChargeResult, for orders created directly from the submit button.
     */
    private void onAlipayOrderCreated(int payId, DataResult<AliPayChargeRespBean.DataBean> result) {
        if (result != null && result.getResult() != null) {
            wechatPayPending = false;
            orderId = 0;
            //存放订单对应的档位 id
            PayUtils.orderItemIds.put(result.getResult().orderId, payId);
            //拉起支付宝进行支付
            PayUtils.aliPay(WsVipActivity.this, result.getResult(), WsVipActivity.this);
        } else {
            LogUtils.log("支付宝请求不成功");
            //请求失败
            vipStates.payEnabled.set(Boolean.TRUE);
        }
    }

    /**
     * Same handling as onWechatChargeResult, for orders created directly from the submit button.
     */
    private void onWechatOrderCreated(int payId, DataResult<ChargeRespBean.DataBean> result) {
        if (result != null && result.getResult() != null) {
            //存放订单对应的档位 id
            orderId = result.getResult().getOrder_id();
            PayUtils.orderItemIds.put(result.getResult().getOrder_id(), payId);
            //拉起微信进行支付
            PayUtils.saveWechatOrder(result.getResult().getPrepayid(), result.getResult().getOrder_id());
            wechatPayPending = PayUtils.wechatPay(WsVipActivity.this,
                    result.getResult(), true);
            if (!wechatPayPending) {
                orderId = 0;
                //请求失败
                vipStates.payEnabled.set(Boolean.TRUE);
            }
        } else {
            //请求失败
            vipStates.payEnabled.set(Boolean.TRUE);
            LogUtils.log("微信支付请求不成功");
        }
    }

    /**
     * 刷新支付方式
     */
    public final void refreshPayWays() {
        // true means the selected plan does not list that way, so the way is disabled below.
        boolean wxpaywaytag = true;
        boolean aliwaytag = true;
        for (int i = 0; i < vipStates.payWays.size(); i++) {
            //只处理前两种支付方式
            if (i == 2) {
                break;
            }
            if ((vipStates.payWays.get(i)).getIcon().equals("wechat")) {
                vipStates.wechatPayAvailable.set(Boolean.TRUE);
                PayUtils.setWechatAppId(vipStates.payWays.get(i).getApp_id());
            } else if ((vipStates.payWays.get(i)).getIcon().equals("alipay")) {
                vipStates.aliPayAvailable.set(Boolean.TRUE);
            }
        }
        if (vipStates.vipItems.get(vipStates.selectedIndex.get()).getSupport_pay_way() != null) {
            for (String s : vipStates.vipItems.get(vipStates.selectedIndex.get()).getSupport_pay_way()) {
                if (s.equals("wechat")) {
                    wxpaywaytag = false;
                }
                if (s.equals("alipay")) {
                    aliwaytag = false;
                }
            }
        } else {
            wxpaywaytag = false;
            aliwaytag = false;
        }
        // If the plan lists only alipay, WeChat is marked unavailable and unselected. If it lists
        // neither way, both blocks run and the later one leaves WeChat selected; a null list skips
        // both.
        if (wxpaywaytag) {
            vipStates.wechatPaySelected.set(Boolean.FALSE);
            vipStates.wechatPayAvailable.set(Boolean.FALSE);
        }
        if (aliwaytag) {
            vipStates.wechatPaySelected.set(Boolean.TRUE);
            vipStates.aliPayAvailable.set(Boolean.FALSE);
        }
        // Keeps the card adapter's highlight in step with selectedIndex and redraws every card.
        vipCardAdapter.setSelectedPosition(vipStates.selectedIndex.get());
        vipCardAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新 vip 状态
     */
    public final void refreshVipStatus() {
        if (binding == null) {
            return;
        }
        int vipStatus = UserAccountUtils.getVipStatus();
        if (vipStatus == 1) {  //vip
            // The shown list is replaced only when the stored list is non-empty, so before data
            // loads the adapter keeps what it had.
            if (CollectionUtils.isNotEmpty(vipPrivilegeList)) {
                submitPrivilegeList(vipPrivilegeList);
            }
            binding.tvUserName.setVisibility(View.VISIBLE);

            binding.tvVipStatus.setVisibility(View.VISIBLE);
            binding.tvVipStatus.setText("已开通");
            binding.tvVipStatus.setTextColor(getResources().getColor(R.color.color_ffddd1));

            binding.tvUnVip.setVisibility(View.INVISIBLE);

            binding.viewVipBg.setBackgroundResource(R.mipmap.main_mine_vip_is_bg);
            binding.viewIconVip.setBackgroundResource(R.mipmap.main_mine_vip_is_icon);
            binding.viewVipTitle.setBackgroundResource(R.mipmap.main_mine_vip_is_txt);
            binding.viewVipInfoBgLine.setBackgroundResource(R.drawable.shape_88513c_r3);
            binding.tvVipInfo1.setTextColor(getResources().getColor(R.color.color_88513c));
            binding.tvVipInfo2.setTextColor(getResources().getColor(R.color.color_88513c));
            binding.tvVipInfo2.setBackgroundResource(R.color.color_f2d9cb);
            binding.tvVipInfo3.setTextColor(getResources().getColor(R.color.color_88513c));

            binding.tvNotVipInfo.setVisibility(View.INVISIBLE);
            binding.llVipInfo.setVisibility(View.VISIBLE);
            // Formatted as year-month-day by UnitUtils.formatSeconds.
            binding.tvVipEndTime.setText(UnitUtils.formatSeconds("yyyy-MM-dd", UserAccountUtils.getVipEndTime()));

            binding.tvVipContinue.setVisibility(View.INVISIBLE);

        } else if (vipStatus == 2) { //过期vip
            if (CollectionUtils.isNotEmpty(notVipPrivilegeList)) {
                submitPrivilegeList(notVipPrivilegeList);
            }
            binding.tvUserName.setVisibility(View.VISIBLE);

            binding.tvVipStatus.setVisibility(View.VISIBLE);
            binding.tvVipStatus.setText("会员已于" + UnitUtils.formatSeconds("yyyy-MM-dd", UserAccountUtils.getVipEndTime()) + "过期");
            binding.tvVipStatus.setTextColor(getResources().getColor(R.color.color_aeaeae));

            binding.tvUnVip.setVisibility(View.INVISIBLE);

            binding.viewVipInfoBgLine.setBackgroundResource(R.drawable.shape_e3c7a4_r3);
            binding.viewVipBg.setBackgroundResource(R.mipmap.main_mine_vip_not_bg);
            binding.viewIconVip.setBackgroundResource(R.mipmap.main_mine_vip_not_icon);
            binding.viewVipTitle.setBackgroundResource(R.mipmap.main_mine_vip_not_txt);
            binding.tvVipInfo1.setTextColor(getResources().getColor(R.color.color_e3c7a4));
            binding.tvVipInfo2.setTextColor(getResources().getColor(R.color.color_e3c7a4));
            binding.tvVipInfo2.setBackgroundResource(R.color.color_20180e);
            binding.tvVipInfo3.setTextColor(getResources().getColor(R.color.color_e3c7a4));

            binding.tvNotVipInfo.setVisibility(View.INVISIBLE);
            binding.llVipInfo.setVisibility(View.INVISIBLE);

            binding.tvVipContinue.setVisibility(View.VISIBLE);
            // The listener is set again on every refresh in this state, replacing the previous
            // one, and runs the same agreement-checked submit as the main button.
            binding.tvVipContinue.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    bindSubmitButton();
                }
            });
        } else {  // 从未开通过vip
            if (CollectionUtils.isNotEmpty(notVipPrivilegeList)) {
                submitPrivilegeList(notVipPrivilegeList);
            }
            binding.tvUserName.setVisibility(View.INVISIBLE);
            binding.tvVipStatus.setVisibility(View.INVISIBLE);

            binding.tvUnVip.setVisibility(View.VISIBLE);
            binding.viewVipInfoBgLine.setBackgroundResource(R.drawable.shape_e3c7a4_r3);
            binding.viewVipBg.setBackgroundResource(R.mipmap.main_mine_vip_not_bg);
            binding.viewIconVip.setBackgroundResource(R.mipmap.main_mine_vip_not_icon);
            binding.viewVipTitle.setBackgroundResource(R.mipmap.main_mine_vip_not_txt);
            binding.tvVipInfo1.setTextColor(getResources().getColor(R.color.color_e3c7a4));
            binding.tvVipInfo2.setTextColor(getResources().getColor(R.color.color_e3c7a4));
            binding.tvVipInfo2.setBackgroundResource(R.color.color_20180e);
            binding.tvVipInfo3.setTextColor(getResources().getColor(R.color.color_e3c7a4));

            binding.tvNotVipInfo.setVisibility(View.VISIBLE);
            binding.llVipInfo.setVisibility(View.INVISIBLE);

            binding.tvVipContinue.setVisibility(View.INVISIBLE);
        }

        // privilegeAdapter is null only if initView has not run yet.
        if (privilegeAdapter != null) {
            privilegeAdapter.notifyDataSetChanged();
        }

        binding.tvUnVip.setText("未开通VIP会员");
        binding.tvUserName.setText(UserAccountUtils.getNickName());

        // Loads the avatar as a bitmap and shows the default avatar while it loads.
        Glide.with(this)
                .asBitmap()
                .load(UserAccountUtils.getAvatar())
                .placeholder(R.mipmap.mine_default_avatar)
                .into(binding.ivAvatar);

    }


    /**
     * Selects the last plan with is_selected equal to 1, because the loop does not stop at the
     * first match, and sets priceText from that plan's real_price. hasSelected stays true while no
     * plan is flagged, and then the first plan is chosen. Flags 0,1,1 select index 2 and flags
     * 0,0,0 select index 0; an empty list leaves the selection unchanged.
     */
    public final void selectDefaultVipItem() {
        //vip档位挑选
        boolean hasSelected = true;
        for (int i = 0; i < vipStates.vipItems.size(); i++) {
            if (vipStates.vipItems.get(i).getIs_selected() == 1) {
                vipStates.selectedIndex.set(i);
                vipStates.priceText.set("￥" + UnitUtils.formatPrice(vipStates.vipItems.get(i).getReal_price()));// 当前选中的vip档位
                hasSelected = false;
            }
        }
        if (hasSelected && !vipStates.vipItems.isEmpty()) {
            vipStates.selectedIndex.set(0);
            vipStates.priceText.set("￥" + UnitUtils.formatPrice(vipStates.vipItems.get(0).getReal_price())); // 当前选中的vip档位
        }
    }


    @Override
    public void onItemSelected(int position) {
        // Positions outside 0 to size-1 are ignored. A valid position updates the price and
        // re-evaluates the pay ways for the new plan.
        if(CollectionUtils.size(vipStates.vipItems) > position && position >= 0){
            vipStates.selectedIndex.set(position);// 当前选中的vip档位
            vipStates.priceText.set("￥" + UnitUtils.formatPrice(vipStates.vipItems.get(position).getReal_price())); // 当前选中的vip档位
            refreshPayWays();
        }
    }

    public final void initBanner() {
        // The banner follows this activity's lifecycle, loops automatically and is given round
        // corners of 12.
        binding.banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .isAutoLoop(true)
                .setBannerRound(12);

        // Starts with no data; onVipDataLoaded supplies the banners through setDatas.
        bannerAdapter = new BannerAdapter(null);
        binding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page shown records a show event with the banner's id and target url. Any
                // Throwable is swallowed, so a failed stat call cannot break paging.
                JSONObject obj = new JSONObject();
                try {
                    obj.put("id", bannerAdapter.getData(position).getId());
                    obj.put("url", bannerAdapter.getData(position).getTargetUrl());
                    NewStat.getInstance().recordShow(extSourceId, pageCode(), "wkr31801", "wkr3180108", "", System.currentTimeMillis(), obj);
                } catch (Throwable e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        bannerAdapter.setOnBannerListener((data, position) -> onBannerClick(data, position));
        binding.banner.setAdapter(bannerAdapter);
    }

    /**
     * Opens the banner's target url through the web view route, then reports a click with its id
     * and url; data must be a Banner or the cast throws.
     */
    private void onBannerClick(Object data, int position) {
        ARouter.getInstance().build("/webview/activity/main")
                .withString("url", ((VipListRespBean.DataBean.Banner) data).getTargetUrl())
                .navigation();

        JSONObject obj = new JSONObject();
        try {
            obj.put("id", bannerAdapter.getData(position).getId());
            obj.put("url", bannerAdapter.getData(position).getTargetUrl());
            NewStat.getInstance().reportClick(extSourceId, pageCode(), "wkr31801", "wkr3180108", "", System.currentTimeMillis(), obj);
        } catch (Throwable e) {

        }
    }

    /**
     * Each page is a full-size ImageView stretched with FIT_XY, filled through
     * ImageViewExtKt.loadRoundImage.
     */
    public static class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<VipListRespBean.DataBean.Banner, BannerAdapter.BannerViewHolder> {

        public BannerAdapter(List<VipListRespBean.DataBean.Banner> mDatas) {
            super(mDatas);
        }

        @Override
        public void onBindView(BannerViewHolder holder, VipListRespBean.DataBean.Banner data, int position, int size) {
            ImageViewExtKt.loadRoundImage(holder.imageView,holder.imageView,0,data.getImageUrl(),12);
        }


        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerViewHolder(imageView);
        }

        public static class BannerViewHolder extends RecyclerView.ViewHolder {

            public ImageView imageView;

            /**
             * The ImageView is the whole item view and is kept in a field so onBindView can reach
             * it directly.
             */
            public BannerViewHolder(@NonNull ImageView itemView) {
                super(itemView);
                this.imageView = itemView;
            }
        }
    }

    /**
     * Must run before submitPrivilegeList, which uses the adapter without a null check.
     */
    public final void initPrivilegeList() {
        privilegeAdapter = new PrivilegeAdapter();
        binding.rvPrivileges.setAdapter(privilegeAdapter);
    }

    public final void submitPrivilegeList(List<VipListRespBean.DataBean.VipPrivilegesBean> privileges){
        if (privileges == null) {
            return;
        }
        // submitList(null) is called before setItems, which then receives a fresh copy of the
        // list. Because of the copy, a later clear and addAll on the stored list does not touch
        // the shown items.
        privilegeAdapter.submitList(null);
        List<VipListRespBean.DataBean.VipPrivilegesBean> showData = new ArrayList<>(privileges);
        // The label shows how many privileges are shown; 7 items display 7.
        binding.tvWsAvnLevel2.setText("" + CollectionUtils.size(showData));
        privilegeAdapter.setItems(showData);
    }

    /**
     * Holds everything the layout binds to. The two lists are plain ArrayLists shared with the
     * card adapter, so callers refresh the adapter themselves after changing them. selectedIndex
     * starts at 1 until selectDefaultVipItem sets it once plans load.
     */
    public static class WsVipStates extends StateHolder {
        /**
         * 当前选中的vip档位
         */
        public final State<Integer> selectedIndex = new State<>(1);
        /**
         * 选择微信付款
         */
        public final State<Boolean> wechatPaySelected = new State<>(true);
        /**
         * 是否同意会员协议
         */
        public final State<Boolean> termsAgreed = new State<>(false);
        /**
         * vip档位列表
         */
        public final List<VipListRespBean.DataBean.VipItemsBean> vipItems = new ArrayList<>();
        /**
         * 支付方式列表
         */
        public final List<ChargeWayItemBean> payWays = new ArrayList<>();
        /**
         * 支付宝是否可用
         */
        public final State<Boolean> aliPayAvailable = new State<>(false);
        /**
         * 微信是否可用
         */
        public final State<Boolean> wechatPayAvailable = new State<>(false);
        /**
         * 支付方式; 1:微信,2:支付宝; 默认1
         */
        public int payType = 1;
        /**
         * 是否允许点击支付 false ( 支付中 ) true (可支付)
         */
        public final State<Boolean> payEnabled = new State<>(true);
        /**
         * 是否正在请求vip数据
         */
        public final State<Boolean> loading = new State<>(true);
        /**
         * 展示的vip价格
         */
        public final State<String> priceText = new State<>("");
        /**
         * 温馨提示文案
         */
        public final State<SpannableStringBuilder> tipsText = new State<>(new SpannableStringBuilder(""));
        /**
         * 是否展示温馨提示
         */
        public final State<Boolean> tipsVisible = new State<>(false);

        /**
         * 通过支付方式type获取对应 code
         */
        public String getPayCode(String type) {
            // Returns the code of the first pay way whose icon equals type, or null when none
            // matches. For example, getPayCode("alipay") returns null when only wechat was sent,
            // and that null is what the order call then receives.
            for (ChargeWayItemBean chargeWayItemBean : payWays) {
                if (chargeWayItemBean.getIcon().equals(type)) {
                    return chargeWayItemBean.getCode();
                }
            }
            return null;
        }

    }

    /**
     * Builds the tips text by appending three clickable titles between plain text, each span
     * covering its whole title, drawn grey and underlined. The first two open the web view route
     * with their agreement page, and the help title opens MineFeedbackActivity with a url extra.
     * The result is stored in tipsText and made visible.
     */
    public final void initAgreementText() {


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("温馨提示：\n1.开通VIP会员或自动续费功能前，请您查阅");
        SpannableString htmlHintSpan = new SpannableString("《会员协议》");
        htmlHintSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/webview/activity/main").withString("url", "https://act.example/static/read/i/vip.html").navigation();
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(WsVipActivity.this, R.color.color_999999));
                ds.setUnderlineText(true);
            }
        }, 0, htmlHintSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span is set before appending, and appending spanned text to a SpannableStringBuilder
        // carries its spans along.
        spannableStringBuilder.append(htmlHintSpan);
        spannableStringBuilder.append("或");
        // Each title gets a new SpannableString, so the spans never overlap even though the
        // variable is reused.
        htmlHintSpan = new SpannableString("《自动续费协议》");
        htmlHintSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/webview/activity/main").withString("url", "https://act.example/static/read/i/renew.html").navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(Utils.getApp(), com.zennora.reader.jinshu.lib_ui.R.color.color_999999));
                ds.setUnderlineText(true);
            }
        }, 0, htmlHintSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(htmlHintSpan);
        spannableStringBuilder.append("\n2.开通自动续费后，您可以前往“会员中心”-“放弃权益，取消续费”-“取消续费”中取消自动续费服务。\n3.开通VIP会员后30分钟内标识仍然没有点亮，请重新进入应用查看。\n如有其他疑问，请前往");
        htmlHintSpan = new SpannableString("《帮助与反馈》");
        htmlHintSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(WsVipActivity.this, MineFeedbackActivity.class);
                intent.putExtra("url", "https://static.example/module/help.html");
                startActivity(intent);
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(WsVipActivity.this, R.color.color_999999));
                ds.setUnderlineText(true);

            }
        }, 0, htmlHintSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(htmlHintSpan);
        // Set once per onInput call; the bound layout shows it through tipsText.
        vipStates.tipsText.set(spannableStringBuilder);
        vipStates.tipsVisible.set(true);

    }

}
