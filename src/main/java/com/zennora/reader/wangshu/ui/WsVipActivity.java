/*
 * Runs the VIP purchase page: purchasable items with a price, a WeChat or Alipay choice, a level
 * pager with an arc indicator, a privilege list, a banner and agreement text. onInput builds the
 * views, fetches the item list through ChargeRepository.requestVipList and subscribes to
 * LiveDataBus events. onVipDataLoaded then fills WsVipStates, whose State fields the layout binds
 * to. A submit either asks for a login first, storing the request count in loginAttempts so the
 * "login_ready" event can resume the purchase, or requests a charge at once. A WeChat charge is
 * followed up in onResume through isPaying and orderId, while Alipay answers through the
 * PayCallBackListener methods; both end in order checks that refresh the VIP info.
 */
package com.zennora.reader.wangshu.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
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
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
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
import com.zennora.reader.jinshu.lib_common.utils.AppUtils;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.GtcHolderManager;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.lib_common.view.LoadingPopView;
import com.zennora.reader.jinshu.lib_ui.adapter.VipCardItemAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.PrivilegeAdapter;
import com.zennora.reader.wangshu.adapter.VipPagerAdapter;
import com.zennora.reader.wangshu.data.bean.VipItemBean;
import com.zennora.reader.wangshu.domain.request.WsVipActivityViewModel;
import com.zennora.reader.wangshu.ui.activity.MineFeedbackActivity;
import com.zennora.reader.wangshu.ui.activity.VipWebViewActivity;
import com.zennora.reader.wangshu.view.ArcIndicatorView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.lxj.xpopup.XPopup;
import statusbar.StatusBarUtils2;

@Route(path = "/ws/vip/container")
/**
 * 接口返回的VipListRespBean 数据在页面中的使用说明
 * id 充值项id
 * real_price 真实价格
 * expire_time 持续时间
 * is_selected 是否默认选中
 * 注：VipListRespBean 中payWays 取值使用 icon 字段
 */
public class WsVipActivity extends BaseActivity implements PayCallBackListener, VipCardItemAdapter.Listener {
    /**
     * Activity-scoped holder assigned in initViewModel; getDataBindingConfig passes it to the
     * layout, so initViewModel must run first.
     */
    public WsVipStates vipStates;
    /**
     * Added as a lifecycle observer in initViewModel; request() is called after each complete
     * item-list load.
     */
    public InvestRequester investRequester;
    /**
     * Assigned only inside getDataBindingConfig; onInput attaches the click listener to it, so
     * getDataBindingConfig must have run before onInput.
     */
    public ClickProxy clickProxy;
    /**
     * Copy of PayUtils.loginRequestCount taken when submit needed a login first. The value -1
     * means no submit is waiting, so no "login_ready" event can match before a submit. It goes
     * back to -1 once that login has been handled.
     */
    public int loginAttempts = -1;
    /**
     * WeChat order id kept between launching the WeChat app and the check in onResume. 0 means no
     * WeChat order is pending; it is reset to 0 when the launch fails or the payment poll ends.
     */
    public long orderId = 0;
    /**
     * The popup most recently opened by showLoading; dismissLoading can close only this one.
     */
    public LoadingPopView loadingView;
    /**
     * True only after PayUtils.wechatPay reported a launch; onResume consumes it to start a single
     * order check.
     */
    public boolean isPaying;
    /**
     * Its title and agreement page are set in initViewModel, and the submit click is routed
     * through its checkAgreement.
     */
    public PayAgreement payAgreement = new PayAgreement();

    @Autowired(name = "ws_new_item_id")
    public int newItemId = -1;
    @Autowired(name = "ws_new_item_action_type")
    public int newItemActionType = 0;

    /**
     * Assigned in getDataBindingConfig over vipStates.vipItems; updatePayWays moves its selected
     * position and redraws it.
     */
    public VipCardItemAdapter cardAdapter;
    public VipPagerAdapter pagerAdapter;
    public ViewPager2 avatarPager;
    public ArcIndicatorView arcIndicator;
    public Banner banner;
    public BannerAdapter bannerAdapter;
    public WsVipActivityViewModel viewModel;
    public RecyclerView privilegeList;
    public PrivilegeAdapter privilegeAdapter;
    /**
     * One horizontal shader per default level label, filled once by buildGradients and read by
     * onLevelSelected.
     */
    public ArrayList<Shader> gradients = new ArrayList<>();
    public float[] gradientStops = {0f, 0.5f, 1f};
    /**
     * Each row holds three colors for the stops 0, 0.5 and 1 in gradientStops; buildGradients
     * picks rows by level position and clamps to the last row.
     */
    public int[][] gradientColorSets = {
            {Color.parseColor("#00BBC6DF"), Color.parseColor("#BBC6DF"), Color.parseColor("#00BBC6DF")},
            {Color.parseColor("#00FFCD50"), Color.parseColor("#FFCD50"), Color.parseColor("#00FFCD50")},
            {Color.parseColor("#007AEEF2"), Color.parseColor("#7AEEF2"), Color.parseColor("#007AEEF2")},
            {Color.parseColor("#005DBFFF"), Color.parseColor("#5DBFFF"), Color.parseColor("#005DBFFF")},
            {Color.parseColor("#00AA77FF"), Color.parseColor("#AA77FF"), Color.parseColor("#00AA77FF")},
            {Color.parseColor("#00FF9E54"), Color.parseColor("#FF9E54"), Color.parseColor("#00FF9E54")},
            {Color.parseColor("#003D6CFF"), Color.parseColor("#8BD0FF"), Color.parseColor("#00B164DD")}
    };
    /**
     * Solid color per level, indexed by pager position; positions at or past the last index use
     * the last color.
     */
    public int[] levelColors = {
            Color.parseColor("#BBC6DF"),
            Color.parseColor("#FFCD50"),
            Color.parseColor("#7AEEF2"),
            Color.parseColor("#5DBFFF"),
            Color.parseColor("#AA77FF"),
            Color.parseColor("#FF9E54"),
            Color.parseColor("#3D6CFF")
    };

    /**
     * One pair per level; bindLevels passes element 1 and then element 0 of a pair to each
     * VipItemBean, and clamps to the last pair.
     */
    public int[][] indicatorColors = {
            {Color.parseColor("#52BBC6DF"),Color.parseColor("#BBC6DF")},
            {Color.parseColor("#52FFCD50"),Color.parseColor("#FFCD50")},
            {Color.parseColor("#527AEEF2"),Color.parseColor("#7AEEF2")},
            {Color.parseColor("#525DBFFF"),Color.parseColor("#5DBFFF")},
            {Color.parseColor("#52AA77FF"),Color.parseColor("#AA77FF")},
            {Color.parseColor("#52FF9E54"),Color.parseColor("#FF9E54")},
            {Color.parseColor("#523D6CFF"),Color.parseColor("#3D6CFF")}
    };

    /**
     * The default V1 to V7 labels decide how many shaders buildGradients makes; bindLevels
     * replaces the array with one label per level from the server.
     */
    public String[] levelLabels = {"V1", "V2", "V3", "V4", "V5", "V6", "V7"};


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils2.setStatusBarMode(this, false);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reports leaving the page with the current time on every destroy.
        NewStat.getInstance().report(null, pageCode(),"wkr31801","wkr3180105",null,
                System.currentTimeMillis(),null);
    }

    @Override
    public void onInput() {
        super.onInput();
        // Must come before refreshVipInfo, because the asynchronous list result is applied to the
        // banner, pager, indicator and privilege list that setupViews creates.
        setupViews();
        // 用户信息初始化
        if (UserAccountUtils.isLogin()) {
            vipStates.account.set(UserAccountUtils.getNickName());
        } else {
            vipStates.account.set("未登录");
        }
        vipStates.avatarUrl.set(UserAccountUtils.getAvatar());

        refreshVipInfo();

        // 点击事件处理
        clickProxy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (v.getId() == R.id.choose_alipay) {
                    // 点击支付宝
                    vipStates.defaultPayType = 2;
                    vipStates.wechatSelected.set(false);

                } else if (v.getId() == R.id.choose_wechat_pay) {
                    // 点击微信支付按钮
                    vipStates.defaultPayType = 1;
                    vipStates.wechatSelected.set(true);

                } else if (v.getId() == R.id.vip_submit) {
                    // 点击提交按钮
                    View viewCheck = findViewById(R.id.terms_area);
                    // The terms area view and submitPayment go to payAgreement.checkAgreement, and
                    // submitPayment runs from there as the callback.
                    payAgreement.checkAgreement(viewCheck, () -> submitPayment());
                } else if (v.getId() == R.id.terms_area) {
                    // 点击协议区域
                    vipStates.termsAgreed.set(Boolean.FALSE.equals(vipStates.termsAgreed.get()));
                } else if (v.getId() == R.id.vip_activity_back) {
                    // 点击回退按钮
                    WsVipActivity.this.finish();
                } else if (v.getId() == R.id.go_to_charge_record_area) {
                    // 点击跳转充值记录页面
                    NewStat.getInstance().report(null, pageCode(),"wkr31801","wkr3180104",null,
                            System.currentTimeMillis(),null);
                    WsVipActivity.this.startActivity(new Intent(WsVipActivity.this, OrderHistoryActivity.class));
                } else if (v.getId() == R.id.user_term_jump) {
                    // 点击跳转会员协议
                    if (AppUtils.getApp() == AppUtils.APP.JINSHU) {
                        // The agreement page depends on the app: AppUtils.APP.JINSHU opens one
                        // page and every other app the other one; setupAgreementText and
                        // initViewModel choose the same way.
                        ARouter.getInstance()
                                .build("/webview/activity/main")
                                .withString("url", "https://readact.example/static/read/i/jin_vip.html")
                                .navigation();
                    } else {
                        ARouter.getInstance()
                                .build("/webview/activity/main")
                                .withString("url", "https://readact.example/static/read/i/vip_shu.html")
                                .navigation();
                    }
                } else if (v.getId() == R.id.avatar_wrapper || v.getId() == R.id.vip_nickname) {
                    // 点击头像或昵称区域，未登录时跳转登录
                    if (!UserAccountUtils.isLogin()) {
                        // The shared counter goes up here without setting loginAttempts, so a
                        // login started from the header never resumes a purchase. If a submit was
                        // waiting, the extra count no longer matches its stored value, and that
                        // purchase is not resumed either.
                        PayUtils.loginRequestCount++; // 登录尝试次数
                        // Opens the gtc popup route when GtcHolderManager.gtcEnabled is set,
                        // otherwise the other login activity; submitPayment chooses the same way.
                        if (GtcHolderManager.gtcEnabled) {
                            ARouter.getInstance().build("/mine/container/gtcpopup").navigation();
                        } else {
                            ARouter.getInstance().build("/login/activity/other").navigation();
                        }
                    }
                } else if (v.getId() == R.id.ll_ws_avn_level_desc_entrace) {
                    startActivity(new Intent(WsVipActivity.this, VipWebViewActivity.class));
                }
            }

            // Checks the login, ticks the terms box, reports the choice, then requests a charge
            // for the selected item with the chosen pay way. If vipItems or payWays is empty it
            // returns quietly after ticking the box.
            void submitPayment() {
                // 校验用户登录状态
                if (UserAccountUtils.isPayNeedLogin() && !UserAccountUtils.isLogin()) {
                    // Example: the counter goes from 4 to 5 and loginAttempts becomes 5; the
                    // "login_ready" observer continues the purchase only while the counter still
                    // reads 5.
                    loginAttempts = ++PayUtils.loginRequestCount; // 登录尝试次数
                    if (GtcHolderManager.gtcEnabled) {
                        ARouter.getInstance().build("/mine/container/gtcpopup").navigation();
                    } else {
                        ARouter.getInstance().build("/login/activity/other").navigation();
                    }
                    // No charge is made here; the "login_ready" observer below carries the
                    // purchase on after the login.
                    return;
                }
                // 确保协议已勾选
                if (Boolean.FALSE.equals(vipStates.termsAgreed.get())) {
                    // Submitting counts as agreeing, so an unchecked box is ticked instead of
                    // blocking the purchase.
                    vipStates.termsAgreed.set(Boolean.TRUE);
                }

                // 检查最低要求以继续支付过程
                if (vipStates.vipItems.size() == 0 || vipStates.payWays.size() == 0) {
                    return;
                }

                // 支付时上报
                JSONObject obj = new JSONObject();
                Integer selectedIndex = vipStates.selectedIndex.get();
                // This clamp feeds only the reported vip_type: null, zero, negative or
                // out-of-range values all become 0. The charge request below reads
                // vipStates.selectedIndex directly.
                if (selectedIndex == null || selectedIndex <= 0 || selectedIndex >= vipStates.vipItems.size()) {
                    selectedIndex = 0;
                }
                // vip_type follows expire_time: 7 gives 1, 30 gives 2 and 365 gives 3; any other
                // duration keeps 1.
                int vipType = 1; // 1：周会员，2：月会员，3：年会员
                if (vipStates.vipItems.size() > 0) {
                    if (vipStates.vipItems.get(selectedIndex).getExpire_time() == 7) {// 周会员
                        vipType = 1;
                    } else if (vipStates.vipItems.get(selectedIndex).getExpire_time() == 30) {// 月会员
                        vipType = 2;
                    } else if (vipStates.vipItems.get(selectedIndex).getExpire_time() == 365) {// 年会员
                        vipType = 3;
                    }
                }

                // A JSON failure is swallowed, and the report still goes out with whatever fields
                // were added before it.
                try {
                    // 微信支付为2, 支付宝为1
                    int payType = 1;
                    if (Boolean.TRUE.equals(vipStates.wechatSelected.get())) {// 微信支付
                        payType = 2;
                    } else {// 支付宝支付
                        payType = 1;
                    }
                    obj.put("pay_type", payType);
                    obj.put("vip_type", vipType);
                } catch (Exception e) {
                }
                NewStat.getInstance().report(null, pageCode(), "wkr31802", "wkr3180202", null, System.currentTimeMillis(), obj);


                // 准备支付调用
                vipStates.loading.set(Boolean.FALSE);
                // Cleared first, so onResume never checks an order id left over from an earlier
                // WeChat attempt.
                orderId = 0;
                // Captured now, so the asynchronous callback maps the order to the item that was
                // selected at submit time.
                int itemId = vipStates.vipItems.get(vipStates.selectedIndex.get()).getId();
                int rechargeType = 1;
                if (Boolean.TRUE.equals(vipStates.wechatSelected.get())) {
                    // 微信选中
                    ChargeRepository.getInstance().requestWechatCharge(
                            vipStates.getPayCode("wechat"),
                            vipStates.vipItems.get(vipStates.selectedIndex.get()),
                            rechargeType,
                            wxPayData -> {
                                // On success it stores the order id for onResume, records
                                // order-to-item in PayUtils.orderItemMap, saves the prepay id and
                                // launches WeChat. If the launch returns false, the order id and
                                // loading flag are reset.
                                if (wxPayData != null && wxPayData.getResult() != null) {
                                    orderId = wxPayData.getResult().getOrder_id();
                                    PayUtils.orderItemMap.put(wxPayData.getResult().getOrder_id(), itemId);
                                    PayUtils.saveWechatPrepay(wxPayData.getResult().getPrepayid(), wxPayData.getResult().getOrder_id());
                                    isPaying = PayUtils.wechatPay(WsVipActivity.this, wxPayData.getResult());
                                    if (!isPaying) {
                                        orderId = 0;
                                        vipStates.loading.set(true);
                                    }
                                } else {
                                    vipStates.loading.set(true);
                                    LogUtils.log("微信支付请求不成功");
                                }
                            }
                    );
                } else {
                    // 支付宝选中
                    ChargeRepository.getInstance().requestAliPayCharge(
                            vipStates.getPayCode("alipay"),
                            vipStates.vipItems.get(vipStates.selectedIndex.get()),
                            rechargeType,
                            aliPayData -> {
                                if (aliPayData != null && aliPayData.getResult() != null) {
                                    // The Alipay outcome arrives through onPaySuccess, onPayCancel
                                    // or onPayFail with its own order id, so isPaying and orderId
                                    // stay unused on this path.
                                    isPaying = false;
                                    orderId = 0;
                                    PayUtils.orderItemMap.put(aliPayData.getResult().orderId, itemId);
                                    PayUtils.aliPay(WsVipActivity.this, aliPayData.getResult(), WsVipActivity.this);
                                } else {
                                    LogUtils.log("支付宝请求不成功");
                                    vipStates.loading.set(true);
                                }
                            }
                    );
                }
            }
        });

        // 订阅充值成功
        LiveDataBus.get().with("charge_vip_ok", ChargeCheckRespBean.DataBean.class)
                .observe(this, this::onChargeChecked);

        // 订阅登录状态变化
        LiveDataBus.get().with("login_ready", UserInfo.class)
                .observe(this, userInfo -> {
                    // Resumes a purchase only for the login that submitPayment requested: the user
                    // must be logged in and the counter must still equal loginAttempts. Resetting
                    // to -1 stops a later event from repeating the purchase.
                    if (UserAccountUtils.isLogin() && PayUtils.loginRequestCount == loginAttempts) {
                        loginAttempts = -1;
                        // 确保协议已勾选
                        if (!vipStates.termsAgreed.get()) {
                            vipStates.termsAgreed.set(Boolean.TRUE);
                        }

                        // 检查最低要求以继续支付过程
                        if (vipStates.vipItems.size() == 0 || vipStates.payWays.size() == 0) {
                            return;
                        }

                        // 支付时上报
                        JSONObject obj = new JSONObject();
                        // The report here reads the stored selectedIndex without the clamp used in
                        // submitPayment, and the isPayNeedLogin check is not repeated.
                        Integer selectedIndex = vipStates.selectedIndex.get();
                        int vipType = 1; // 1：周会员，2：月会员，3：年会员
                        if (vipStates.vipItems.size() > 0) {
                            if (vipStates.vipItems.get(selectedIndex).getExpire_time() == 7) {// 周会员
                                vipType = 1;
                            } else if (vipStates.vipItems.get(selectedIndex).getExpire_time() == 30) {// 月会员
                                vipType = 2;
                            } else if (vipStates.vipItems.get(selectedIndex).getExpire_time() == 365) {// 年会员
                                vipType = 3;
                            }
                        }

                        try {
                            // 微信支付为2, 支付宝为1
                            int payType = 1;
                            if (Boolean.TRUE.equals(vipStates.wechatSelected.get())) {// 微信支付
                                payType = 2;
                            } else {// 支付宝支付
                                payType = 1;
                            }
                            obj.put("pay_type", payType);
                            obj.put("vip_type", vipType);
                        } catch (Exception e) {
                        }
                        NewStat.getInstance().report(null, pageCode(), "wkr31802", "wkr3180202", null, System.currentTimeMillis(), obj);


                        // 准备支付调用
                        vipStates.loading.set(Boolean.FALSE);
                        orderId = 0;
                        int itemId = vipStates.vipItems.get(vipStates.selectedIndex.get()).getId();
                        int rechargeType = 1;
                        // The charge steps repeat submitPayment's: WeChat keeps orderId and
                        // isPaying for onResume, and Alipay answers through the
                        // PayCallBackListener methods.
                        if (Boolean.TRUE.equals(vipStates.wechatSelected.get())) {
                            // 微信选中
                            ChargeRepository.getInstance().requestWechatCharge(
                                    vipStates.getPayCode("wechat"),
                                    vipStates.vipItems.get(vipStates.selectedIndex.get()),
                                    rechargeType,
                                    wxPayData -> {
                                        if (wxPayData != null && wxPayData.getResult() != null) {
                                            orderId = wxPayData.getResult().getOrder_id();
                                            PayUtils.orderItemMap.put(wxPayData.getResult().getOrder_id(), itemId);
                                            PayUtils.saveWechatPrepay(wxPayData.getResult().getPrepayid(), wxPayData.getResult().getOrder_id());
                                            isPaying = PayUtils.wechatPay(WsVipActivity.this, wxPayData.getResult());
                                            if (!isPaying) {
                                                orderId = 0;
                                                vipStates.loading.set(true);
                                            }
                                        } else {
                                            vipStates.loading.set(true);
                                            LogUtils.log("微信支付请求不成功");
                                        }
                                    }
                            );
                        } else {
                            // 支付宝选中
                            ChargeRepository.getInstance().requestAliPayCharge(
                                    vipStates.getPayCode("alipay"),
                                    vipStates.vipItems.get(vipStates.selectedIndex.get()),
                                    rechargeType,
                                    aliPayData -> {
                                        if (aliPayData != null && aliPayData.getResult() != null) {
                                            isPaying = false;
                                            orderId = 0;
                                            PayUtils.orderItemMap.put(aliPayData.getResult().orderId, itemId);
                                            PayUtils.aliPay(WsVipActivity.this, aliPayData.getResult(), WsVipActivity.this);
                                        } else {
                                            LogUtils.log("支付宝请求不成功");
                                            vipStates.loading.set(true);
                                        }
                                    }
                            );
                        }
                    }

                    // 设置用户名与头像
                    if (UserAccountUtils.isLogin()) {
                        // This runs on every "login_ready" event, matched or not, so the header
                        // follows the current account.
                        vipStates.account.set(UserAccountUtils.getNickName());
                    } else {
                        vipStates.account.set("未登录");
                    }
                    vipStates.avatarUrl.set(UserAccountUtils.getAvatar());
                });

        // 微信充值调用监听
        LiveDataBus.get().with("charge_wx_pay_event", Boolean.class).observe(this, this::onWxPayEvent);

        // 支付轮询结束
        LiveDataBus.get().with("charge_vip_command_loop_check_finish", Boolean.class).observe(this, this::onPayLoopFinished);
        // Builds the footer text with its two clickable links.
        setupAgreementText();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on return from the WeChat app; isPaying is cleared before the check, so each launch
        // leads to one order check. The popup stays open until onPayLoopFinished, onPayCancel or
        // onPayFail closes it.
        if (isPaying) {
            isPaying = false;
            showLoading();
            ChargeRepository.getInstance().checkCharge(1, orderId, "wechat");
        }
        // Every resume turns the loading flag back on and fetches the VIP status again;
        // onChargeLoaded refreshes the list once a result arrives.
        vipStates.loading.set(true);
        ChargeRepository.getInstance().requestVipStatus(this::onChargeLoaded);
    }

    /**
     * VIP 类型切换点击事件
     *
     * @param index 索引
     */
    @Override
    public void onItemSelected(int index) {
        // Indexes at or past the item count are ignored, so a click left over after the list
        // shrank does nothing.
        if (CollectionUtils.size(vipStates.vipItems) > index) {
            vipStates.selectedIndex.set(index);
            vipStates.priceText.set("￥" + UnitUtils.formatPrice(vipStates.vipItems.get(index).getReal_price()));
            // Works out pay-way availability again for the newly selected item and redraws the
            // cards.
            updatePayWays();
        }
    }

    /**
     * 刷新vip 信息
     */
    public final void refreshVipInfo() {
        // The header fields come from local account data at once, while the item list is fetched
        // asynchronously.
        vipStates.loginFlag.set(UserAccountUtils.isVip());
        vipStates.expireText.set(getExpireText());
        // The result goes through onVipDataLoaded, which drops any failed or incomplete response.
        ChargeRepository.getInstance().requestVipList(0, dataResult -> {
            onVipDataLoaded(dataResult);
        });
    }

    /**
     * Static so that the WsVipStates field initializer can call it; a VIP gets the end date as
     * yyyy-MM-dd followed by " 到期", anyone else a fixed no-membership text.
     */
    public static String getExpireText() {
        if (UserAccountUtils.isVip()) {
            return UnitUtils.formatDate("yyyy-MM-dd", UserAccountUtils.getVipEndTime()) + " 到期";
        }
        return "暂未开通会员";
    }

    private void onLevelSelected(int position) {
        int levelColor = 0;
        // Position 6 or higher takes the last color; for example, position 9 gives levelColors[6].
        levelColor = position >= levelColors.length -1 ? levelColors[levelColors.length -1] : levelColors[position];
        // The shader index is clamped to the last shader built, so more server levels than default
        // labels reuse the last gradient.
        arcIndicator.updateIndicator(position, gradients.get(Math.min(position, gradients.size() - 1)), levelColor, levelColor);
        // Needs loaded data. For example, position 2 with 5 privileges and name N gives "V3 ·
        // N尊享5大会员特权", and the list shows at most three of them plus the more entry.
        if (viewModel.getVipData() != null && viewModel.getVipData().getLevels() != null) {
            List<VipListRespBean.DataBean.Privilege> privileges = viewModel.getVipData().getLevels().get(position).getPrivileges();
            int privilegeCount = privileges != null ? privileges.size() : 0;
            String levelTitle = viewModel.getVipData().getLevels().get(position).getName();
            vipStates.benefitText.set(formatLevelTitle(position + 1, levelTitle, privilegeCount));
            submitPrivileges(privileges);
        }
    }

    /**
     * Opens the banner's target URL through the web view route, then reports its id and URL; a
     * JSON failure skips the report but not the navigation.
     */
    private void onBannerClick(Object bannerItem, int position) {
        ARouter.getInstance()
                .build("/webview/activity/main")
                .withString("url", ((VipListRespBean.DataBean.Banner)bannerItem).getTargetUrl())
                .navigation();
        JSONObject obj = new JSONObject();
        try {
            //运营位ID
            obj.put("id", bannerAdapter.getData(position).getId());
            //跳转URL
            obj.put("url", bannerAdapter.getData(position).getTargetUrl());
            NewStat.getInstance().report(extSourceId, pageCode(), "wkr31801", "wkr3180108", "", System.currentTimeMillis(), obj);
        } catch (Exception e) {
        }
    }

    private void onPrivilegeClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        VipListRespBean.DataBean.Privilege item = (VipListRespBean.DataBean.Privilege) adapter.getItem(position);
        // Only items whose isLocalType() is true open the privilege page; taps on other items do
        // nothing.
        if (item.isLocalType()) {
            // 开启VIP权益 H5
            startActivity(new Intent(this, VipWebViewActivity.class));
        }
    }

    /**
     * Each call makes a new popup that neither a tap outside nor the back key can close;
     * loadingView then points only at the newest one.
     */
    public final void showLoading() {
        loadingView = new LoadingPopView(this);
        new XPopup.Builder(this)
                .hasShadowBg(Boolean.TRUE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .navigationBarColor(ReaderApplication.getInstance().getResources().getColor(R.color.ws_black))
                .isDestroyOnDismiss(true)
                .asCustom(loadingView).show();
    }

    public final void dismissLoading() {
        // Does nothing when no popup was shown or it has already closed.
        if (loadingView != null && loadingView.isShow()) {
            loadingView.dismiss();
        }
    }

    private void onWxPayEvent(Boolean aBoolean) {
        vipStates.loading.set(true);
    }

    private void onChargeLoaded(DataResult dataResult) {
        // A null result is ignored; otherwise the list is refreshed, and a user who is now VIP and
        // arrived with action type 1 gets the congratulation toast.
        if (dataResult.getResult() != null) {
            refreshVipInfo();
            // 开通会员成功的提示
            if (UserAccountUtils.isVip() && newItemActionType == 1) {
                ToastUtils.show("恭喜您已开通会员，畅享7大VIP权益");
            }
        }
    }

    private void onPayLoopFinished(Boolean aBoolean) {// 支付轮询结束
        // Ends the WeChat follow-up: clearing isPaying and orderId stops onResume from checking
        // again, and the popup is closed.
        LogUtils.logWithTag("微信支付结束", "onChanged-->" + aBoolean);
        isPaying = false;
        orderId = 0;
        dismissLoading();
        vipStates.loading.set(true);
    }

    @Override
    public void onPaySuccess(int chargeType, String payType, long orderId) {
        // Alipay success: the popup stays up while the order is checked; a "charge_vip_ok" event
        // then refreshes the info through onChargeChecked.
        vipStates.loading.set(true);
        showLoading();
        ChargeRepository.getInstance().checkCharge(chargeType, orderId, payType);
    }


    @Override
    public void onPayCancel(long orderId) {
        vipStates.loading.set(true);
        dismissLoading();
        // Cancel and failure are handled the same way: the popup closes, the order goes to
        // ChargeRepository.cancelCharge, and the same "支付取消" toast appears.
        ChargeRepository.getInstance().cancelCharge(orderId, dataResult -> {
            ToastUtils.show("支付取消");
        });
    }

    @Override
    public void onPayFail(long orderId) {
        vipStates.loading.set(true);
        dismissLoading();
        ChargeRepository.getInstance().cancelCharge(orderId, dataResult -> {
            ToastUtils.show("支付取消");
        });
    }

    private void onChargeChecked(ChargeCheckRespBean.DataBean dataBean) {
        // Any checked charge reloads the membership header and the item list.
        refreshVipInfo();
    }

    public final void updatePayWays() {
        // The flags read inverted: wechatSupport stays true only when the selected item does not
        // list "wechat", and in that case WeChat is hidden.
        boolean wechatSupport = true;
        boolean alipaySupport = true;
        // Only the first two pay ways are read, and this loop only ever sets the availability
        // flags to true.
        for (int i = 0; i < vipStates.payWays.size(); i++) {
            if (i == 2) {
                break;
            }
            if (vipStates.payWays.get(i).getIcon().equals("wechat")) {
                vipStates.wechatAvailable.set(true);
                PayUtils.setWechatAppId(vipStates.payWays.get(i).getApp_id());
            } else if (vipStates.payWays.get(i).getIcon().equals("alipay")) {
                vipStates.alipayAvailable.set(true);
            }
        }

        // Needs selectedIndex inside vipItems. A null support list clears both flags, so only the
        // availability from payWays applies.
        if (vipStates.vipItems.get(vipStates.selectedIndex.get()).getSupport_pay_way() == null) {
            alipaySupport = false;
            wechatSupport = false;
        } else {
            for (String payWay : vipStates.vipItems.get(vipStates.selectedIndex.get()).getSupport_pay_way()) {
                if (payWay.equals("wechat")) {
                    wechatSupport = false;
                }
                if (payWay.equals("alipay")) {
                    alipaySupport = false;
                }
            }
        }
        // Example: support ["alipay"] deselects and hides WeChat and leaves Alipay. An empty list
        // runs both blocks, so WeChat is hidden, wechatSelected ends true and Alipay is hidden.
        if (wechatSupport) {
            vipStates.wechatSelected.set(false);
            vipStates.wechatAvailable.set(false);
        }
        if (alipaySupport) {
            vipStates.wechatSelected.set(true);
            vipStates.alipayAvailable.set(false);
        }
        // Keeps the card highlight in step with selectedIndex, then redraws every card.
        cardAdapter.setSelectedPosition(vipStates.selectedIndex.get());
        cardAdapter.notifyDataSetChanged();
    }
    @Override
    public DataBindingConfig getDataBindingConfig() {
        // Creates cardAdapter and clickProxy and stores them in their fields as a side effect. It
        // needs vipStates from initViewModel, and the adapter receives the vipItems list object
        // and the starting selectedIndex of 1.
        return new DataBindingConfig(R.layout.ws_activity_vip_new, 146, vipStates)
                .addBindingParam(66, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
                .addBindingParam(5, cardAdapter = new VipCardItemAdapter(this, vipStates.vipItems, vipStates.selectedIndex.get(), this))
                .addBindingParam(25, clickProxy = new ClickProxy());
    }

    @Override
    public void initViewModel() {
        // The three holders are activity-scoped, and investRequester also follows the activity
        // lifecycle.
        vipStates = getActivityScopeViewModel(WsVipStates.class);
        investRequester = getActivityScopeViewModel(InvestRequester.class);
        viewModel = getActivityScopeViewModel(WsVipActivityViewModel.class);
        getLifecycle().addObserver(investRequester);
        // The title is the same for both apps; only the agreement page depends on
        // AppUtils.APP.JINSHU.
        if (AppUtils.getApp()== AppUtils.APP.JINSHU){
            payAgreement.setAgreement("《会员协议》", "https://readact.example/static/read/i/jin_vip.html");
        }else{
            payAgreement.setAgreement("《会员协议》", "https://readact.example/static/read/i/vip_shu.html");
        }
    }

    public final void setupAgreementText() {
        // Fixed tip text with two clickable spans; the result goes to tipText and tipVisible is
        // switched on.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("温馨提示：\n1.开通VIP会员或自动续费功能前，请您查阅");
        SpannableString vipSpannableString = new SpannableString("《会员协议》");
        // The agreement span opens the web view route with the page chosen by app, as the click
        // handler does, drawn underlined in color_999999.
        vipSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                if (AppUtils.getApp() == AppUtils.APP.JINSHU) {
                    ARouter.getInstance()
                            .build("/webview/activity/main")
                            .withString("url", "https://readact.example/static/read/i/jin_vip.html")
                            .navigation();
                } else {
                    ARouter.getInstance()
                            .build("/webview/activity/main")
                            .withString("url", "https://readact.example/static/read/i/vip_shu.html")
                            .navigation();
                }
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(WsVipActivity.this, R.color.color_999999));
                ds.setUnderlineText(true);
            }
        }, 0, vipSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(vipSpannableString);
        stringBuilder.append("\n2.开通自动续费后，您可在“我的”-“我的会员”-“管理自动续费”-“取消自动续费”关闭，关闭后不再扣费。\n3.开通VIP会员后30分钟内标识仍然没有点亮，请重新进入应用查看。\n如有其他疑问，请前往");
        SpannableString helpSpannableString = new SpannableString("《帮助与反馈》");
        // The help span opens MineFeedbackActivity and passes the help page address as the "url"
        // extra.
        helpSpannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View v) {
                Intent intent = new Intent(WsVipActivity.this, MineFeedbackActivity.class);
                intent.putExtra("url", "https://readgirl-static.example/jin_prod_sc/module/help.html");
                WsVipActivity.this.startActivity(intent);
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(WsVipActivity.this, R.color.color_999999));
                ds.setUnderlineText(true);
            }
        }, 0, helpSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append(helpSpannableString);
        vipStates.tipText.set(stringBuilder);
        vipStates.tipVisible.set(true);
    }

    /**
     * Observable page state bound by the layout. vipItems and payWays are final plain lists filled
     * in place, so the list handed to the card adapter stays the same object.
     */
    public static class WsVipStates extends StateHolder {
        public final State<String> account = new State<>("");
        public final State<String> avatarUrl = new State<>("");
        /**
         * Starts at 1 until selectDefaultItem sets the real selection after a load.
         */
        public final State<Integer> selectedIndex = new State<>(1);
        public final State<Boolean> wechatSelected = new State<>(true);
        public final State<Boolean> termsAgreed = new State<>(false);
        /**
         * Holds UserAccountUtils.isVip() from creation and from each refreshVipInfo, not the login
         * state.
         */
        public final State<Boolean> loginFlag = new State<>(UserAccountUtils.isVip());
        public final State<String> expireText = new State<>(getExpireText());
        public final State<String> growthScore = new State<>("0");
        public final List<VipListRespBean.DataBean.VipItemsBean> vipItems = new ArrayList<>();
        public final List<ChargeWayItemBean> payWays = new ArrayList<>();
        public final State<Boolean> alipayAvailable = new State<>(false);
        public final State<Boolean> wechatAvailable = new State<>(false);

        public int defaultPayType = 1;

        /**
         * Set false while a charge request is outstanding and back to true on resume, on failures
         * and on payment callbacks.
         */
        public final State<Boolean> loading = new State<>(true);
        /**
         * Cleared only after a complete item-list response.
         */
        public final State<Boolean> showEmpty = new State<>(true);

        public final State<Boolean> isJinshu = new State<>(AppUtils.getApp() == AppUtils.APP.JINSHU);
        public final State<String> priceText = new State<>("");

        public final State<SpannableStringBuilder> tipText = new State<>(new SpannableStringBuilder(""));
        public final State<Boolean> tipVisible = new State<>(false);

        public final State<String> benefitText = new State<>("");
        public final State<String> privilegeCount = new State<>("0");

        /**
         * Returns the code of the first pay way whose icon matches, or null when none does; the
         * charge requests receive that value unchanged.
         */
        public String getPayCode(String icon) {
            for (ChargeWayItemBean payWay : payWays) {
                if (payWay.getIcon().equals(icon)) {
                    return payWay.getCode();
                }
            }
            return null;
        }
    }

    @Override
    public String pageCode() {
        return "wkr318";
    }

    private void onVipDataLoaded(DataResult<VipListRespBean.DataBean> dataResult) {
        // Any missing piece (status, success, result, non-empty items or non-empty pay ways)
        // returns before any state changes, so the previous list stays on screen.
        if (dataResult == null) return;
        if (dataResult.getResponseStatus() == null) return;
        if (!dataResult.getResponseStatus().isSuccess()) {
            return;
        }
        if (dataResult.getResult() == null) {
            return;
        }
        if (dataResult.getResult().getVipitems() == null || dataResult.getResult().getVipitems().isEmpty()) {
            return;
        }
        if (dataResult.getResult().getPayways() == null || dataResult.getResult().getPayways().isEmpty()) {
            return;
        }

        // The view model keeps the raw data so that onLevelSelected can look up levels when the
        // pager moves.
        viewModel.setVipData(dataResult.getResult());

        vipStates.showEmpty.set(false);
        // 选中传入id对应的会员项
        boolean containsNewItemId = false;
        // Example: newItemId 12 with ids [10,12,15] and is_selected [1,0,0]; 12 gets 1, the others
        // get 0, and selectDefaultItem picks index 1. The default -1 matches nothing, so the
        // server flags stay.
        for (VipListRespBean.DataBean.VipItemsBean datum : dataResult.getResult().getVipitems()) {
            if (datum.getId() == newItemId) {
                datum.setIs_selected(1);
                containsNewItemId = true;
                break;
            }
        }

        // 找到传入id对应的项时，其余项设为不选中
        if (containsNewItemId) {
            for (VipListRespBean.DataBean.VipItemsBean datum : dataResult.getResult().getVipitems()) {
                if (datum.getId() != newItemId) {
                    datum.setIs_selected(0);
                }
            }
        }

        // Uses the pager and indicator created in setupViews, so setupViews must have run before
        // any list result arrives.
        bindLevels(dataResult.getResult());

        // 处理运营位
        if (dataResult.getResult().getBanner() != null && dataResult.getResult().getBanner().size() > 0) {
            bannerAdapter.setDatas(dataResult.getResult().getBanner());
            banner.setVisibility(View.VISIBLE);
        } else {
            banner.setVisibility(View.GONE);
        }

        // Filled in place, because the card adapter was given this list object.
        vipStates.vipItems.clear();
        vipStates.vipItems.addAll(dataResult.getResult().getVipitems());

        // Selection comes before payWays is filled and before updatePayWays, which reads vipItems
        // at selectedIndex.
        selectDefaultItem();

        vipStates.payWays.clear();
        vipStates.payWays.addAll(dataResult.getResult().getPayways());
        updatePayWays();

        // Called only after a complete load.
        investRequester.request();
    }

    /**
     * Example: formatLevelTitle(3, "N", 5) returns "V3 · N尊享5大会员特权".
     */
    public final String formatLevelTitle(int level, String levelTitle, int privilegeNum) {
        return "V" + level + " · " + levelTitle + "尊享" + privilegeNum + "大会员特权";
    }

    public final void setupBanner() {
        banner = findViewById(R.id.banner_ws_vip);
        // The banner loops on its own, follows this activity's lifecycle and has 12-unit rounded
        // corners.
        banner.addBannerLifecycleObserver(this)
                .isAutoLoop(true)
                .setBannerRound(12.0F);
        bannerAdapter = new BannerAdapter(null);
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Each page shown is reported with its banner id and URL; a JSON failure skips only
            // that report.
            @Override
            public void onPageSelected(int position) {
                // 上报时的运营位ID
                JSONObject obj = new JSONObject();
                try {
                    //运营位ID
                    obj.put("id", bannerAdapter.getData(position).getId());
                    //跳转URL
                    obj.put("url", bannerAdapter.getData(position).getTargetUrl());
                    NewStat.getInstance().reportShow(extSourceId, pageCode(), "wkr31801", "wkr3180108", "", System.currentTimeMillis(), obj);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        bannerAdapter.setOnBannerListener(this::onBannerClick);
        banner.setAdapter(bannerAdapter);
    }

    public static class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<VipListRespBean.DataBean.Banner, BannerAdapter.BannerViewHolder> {

        public BannerAdapter(List<VipListRespBean.DataBean.Banner> datas) {
            super(datas);
        }

        @Override
        public void onBindView(BannerViewHolder holder, VipListRespBean.DataBean.Banner data, int position, int size) {
            // Loads the image with a 12 corner radius to match the banner's rounding.
            ImageViewExtKt.loadRoundImage(holder.imageView, holder.imageView, 0, data.getImageUrl(), 12);
        }

        @Override
        public BannerViewHolder onCreateHolder(final ViewGroup parent, int viewType) {
            // Each page is a full-size ImageView stretched with FIT_XY.
            final ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return new BannerViewHolder(imageView);
        }

        public class BannerViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public BannerViewHolder(@NonNull ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }
    }
    public final void buildGradients() {
        // One shader per level label, built once from the default 7 labels; onLevelSelected
        // indexes gradients by pager position, and positions past them reuse the last one.
        for (int i = 0; i < levelLabels.length; i++) {
            int[] colors;
            // With 7 labels and 7 color sets, i from 0 to 5 picks its own row and i = 6 picks row
            // 6 (levelColors.length - 1).
            int gradientSetIndex = (i >= gradientColorSets.length - 1) ? (levelColors.length - 1) : i;
            colors = gradientColorSets[gradientSetIndex];
            // Runs from x = 0 to the screen width in pixels; CLAMP repeats the edge colors beyond
            // that.
            Shader shader = new LinearGradient(
                    0, 0, getResources().getDisplayMetrics().widthPixels, 0, colors, gradientStops,
                    Shader.TileMode.CLAMP
            );
            // Appends without clearing, so a second call would double the list.
            gradients.add(shader);
        }
    }

    public final void setupViews() {
        buildGradients();
        setupBanner();
        setupPrivilegeList();
        avatarPager = findViewById(R.id.vp2_ws_avn);
        arcIndicator = findViewById(R.id.arc_ws_avn);
        // Keeps three pages on each side of the current one, with an 8 dp gap from the margin
        // transformer.
        avatarPager.setOffscreenPageLimit(3);
        CompositePageTransformer transformer = new CompositePageTransformer();
        transformer.addTransformer(new MarginPageTransformer(ScreenUtils.dpToPx(8.0F)));
        avatarPager.setPageTransformer(transformer);
        // Every page change drives onLevelSelected, which updates the indicator, the benefit title
        // and the privilege list.
        avatarPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                onLevelSelected(position);
            }
        });
    }

    public final void bindLevels(VipListRespBean.DataBean vipData) {
        // Missing levels or vipInfo return early and leave the pager as it was.
        if (vipData == null) return;
        List<VipListRespBean.DataBean.VipLevel> levels = vipData.getLevels();
        if (levels == null || levels.isEmpty()) return;
        VipListRespBean.DataBean.VipInfo vipInfo = vipData.getVipInfo();
        if (vipInfo == null) return;
        // Shows the first level's privileges; onLevelSelected replaces them when the page changes.
        submitPrivileges(vipData.getLevels().get(0).getPrivileges());
        vipStates.growthScore.set("" + vipInfo.getScore());
        // Labels come from server level numbers, for example levels 1 to 5 give V1 to V5; the
        // count of gradients does not change.
        levelLabels = new String[levels.size()];
        for (int i = 0; i < levels.size(); i++) {
            levelLabels[i] = "V"+(levels.get(i).getLevel());
        }
        arcIndicator.setTexts(levelLabels);
        // Every load creates a new pager adapter, so old pages never mix with new ones.
        pagerAdapter = new VipPagerAdapter();
        avatarPager.setAdapter(pagerAdapter);
        // A VIP level of 0 or below maps to index 0, and level 3 maps to index 2; levels are
        // treated as listed from level 1 upward.
        int currentIndex = vipInfo.getVipLevel() <= 0 ? 0 : vipInfo.getVipLevel() - 1;
        List<VipListRespBean.DataBean.Privilege> currentPrivileges = levels.get(currentIndex).getPrivileges();
        vipStates.privilegeCount.set("" + (currentPrivileges != null ? currentPrivileges.size() : 0));
        for (int i = 0; i < levelLabels.length; i++) {
            int[] currentColors;
            // Levels at or past the last pair reuse the last pair.
            if (i >= indicatorColors.length - 1) {
                currentColors = indicatorColors[indicatorColors.length - 1];
            } else {
                currentColors = indicatorColors[i];
            }

            String hintText;
            // Example: score 150 against minScore 300 for level 4 gives "当前成长值为150，还需150升至V4会员"; a
            // reached last level gets the top-level text instead.
            if (vipInfo.getScore() >= levels.get(i).getMinScore() && i == levelLabels.length - 1) {
                hintText = "当前已达到最高等级";
            } else if (vipInfo.getScore() >= levels.get(i).getMinScore()) {
                hintText = "您已达成该等级";
            } else {
                hintText = "当前成长值为"+vipInfo.getScore()+"，还需" + (levels.get(i).getMinScore() - vipInfo.getScore()) + "升至V" + levels.get(i).getLevel() + "会员";
            }
            String expireText = "";
            // Only the level equal to the user's current VIP level with vipState 1 shows an end
            // date, seconds times 1000 formatted as yyyy.MM.dd; every other level shows its
            // required score.
            if (vipInfo.getVipState() == 1 && vipInfo.getVipLevel() == levels.get(i).getLevel()) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd");
                expireText = "有效期至" + dateFormat.format(new Date(vipInfo.getVipEndTime() * 1000L));
            } else {
                expireText = "需要成长值" + levels.get(i).getMinScore();
            }
            // i + 1 is used as the displayed level number, followed by the bright and then the
            // translucent indicator color.
            VipItemBean item = new VipItemBean(i+1, levels.get(i).getName(), vipInfo.getScore(), levels.get(i).getMinScore(), expireText, hintText, currentColors[1], currentColors[0]);
            pagerAdapter.add(item);
        }
        // Opens the pager on the user's current level.
        avatarPager.setCurrentItem(currentIndex);
    }

    public final void setupPrivilegeList() {
        privilegeList = findViewById(R.id.rv_privileges);
        privilegeAdapter = new PrivilegeAdapter();
        privilegeList.setAdapter(privilegeAdapter);
        privilegeAdapter.setOnItemClickListener(this::onPrivilegeClick);
    }

    public final void submitPrivileges(List<VipListRespBean.DataBean.Privilege> privileges) {
        // A null list leaves the current rows. Otherwise it shows the first three plus the "更多权益"
        // entry: 5 privileges give 4 rows and 2 give 3.
        if (privileges == null) return;
        // Clears the old rows before the new ones are added.
        privilegeAdapter.submitList(null);
        List<VipListRespBean.DataBean.Privilege> tempList = new ArrayList<>();
        if (privileges.size() > 3) {
            tempList.addAll(privileges.subList(0, 3));
        } else {
            tempList.addAll(privileges);
        }
        tempList.add(new VipListRespBean.DataBean.Privilege("更多权益", R.mipmap.icon_legal_right_more, true));
        privilegeAdapter.addAll(tempList);
    }

    public final void selectDefaultItem() {
        boolean noDefaultItem = true;
        // The loop does not stop at the first match, so the last flagged item wins; flags [1,0,1]
        // select index 2.
        for (int index = 0; index < vipStates.vipItems.size(); index += 1) {
            if (vipStates.vipItems.get(index).getIs_selected() == 1) {
                // 默认选中的项目
                noDefaultItem = false;
                vipStates.selectedIndex.set(index);
                vipStates.priceText.set("￥" + UnitUtils.formatPrice(vipStates.vipItems.get(index).getReal_price()));
            }
        }
        // With no flagged item, the first item is selected and priced.
        if (noDefaultItem && vipStates.vipItems.size() > 0) {
            vipStates.selectedIndex.set(0);
            vipStates.priceText.set("￥" + UnitUtils.formatPrice(vipStates.vipItems.get(0).getReal_price()));
        }
    }
}
