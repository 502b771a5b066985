/*
 * Bottom popup that sells VIP tiers and starts a WeChat or Alipay charge for the chosen one.
 * onCreate binds the layout and wires the taps, and each onShow asks ChargeRepository for the tier
 * list and pay ways. updatePayWayViews then matches the pay-way rows to the selected tier.
 * selectedIndex, wechatSelected, vipItems and payWays are shared by the card adapter callback, the
 * refresh callback and the pay button. A pay tap checks login, reports the click, then hands
 * payRunnable to PayAgreement, and the button stays in its loading state until a result arrives.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.Constant;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayItemBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.pay.PayAgreement;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.LoginHandler;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.adapter.VipCardItemAdapter;
import com.zennora.reader.jinshu.lib_ui.databinding.WsLayoutVipCloseAdBottomBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * VIP关闭广告底部弹窗组件
 */
public class VipCloseAdBottomView extends BottomPopupView implements VipCardItemAdapter.Listener {
    /**
     * VIP purchase bottom popup; picks a tier and a pay way, then requests a WeChat or
     * Alipay charge through ChargeRepository.
     */
    public WsLayoutVipCloseAdBottomBinding binding;
    /**
     * Built in onCreate from vipItems; updatePayWayViews pushes selectedIndex into it and calls
     * notifyDataSetChanged after every refresh or tier change.
     */
    public VipCardItemAdapter vipCardAdapter;
    /**
     * When true the close text is shown and the no-ad link row is hidden; onCreate is the only
     * reader.
     */
    public boolean adIsExpress;
    /**
     * Index into vipItems. It stays 1 until the VIP list response marks an item with is_selected
     * == 1, or returns too few items for it.
     */
    public int selectedIndex = 1;
    /**
     * Chooses the charge path in payRunnable and the reported pay_type (2 when true, 1 otherwise);
     * updatePayWayViews may flip it when the tier lacks a pay way.
     */
    public boolean wechatSelected = true;
    /**
     * Mirrors the check view's selected state; the pay flow hands the check view itself to
     * payAgreement rather than this flag.
     */
    public boolean agreementChecked = false;

    /**
     * Final, so its identity never changes; refreshData clears and refills it in place.
     */
    public final List<VipListRespBean.DataBean.VipItemsBean> vipItems = new ArrayList<>();
    /**
     * Replaced by each successful refresh. It starts empty, so the pay button returns early before
     * the first refresh lands.
     */
    public List<ChargeWayItemBean> payWays = new ArrayList<>();
    /**
     * Given the VIP agreement title and URL in onCreate, then used as the gate that runs
     * payRunnable.
     */
    public final PayAgreement payAgreement = new PayAgreement();
    /**
     * True only when the caller asked for it and Constant.isBuyChapterEnabled() also returns true.
     */
    public final boolean isBuyChapterShown;
    public String noAdTxtLinkStr;
    public OnAdListener closeAdListener;
    public VipChargeClickListener vipChargeClickListener;
    public ChargeRepository chargeRepository = new ChargeRepository();

    /**
     * Runs only once payAgreement lets the pay tap through. It puts the button into loading first,
     * which makes it non-clickable while the charge request is in flight.
     */
    public final Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            // 当前界面销毁的情况
            if (chargeRepository == null) {
                // onDestroy nulls the repository, so a run after destruction requests nothing.
                return;
            }
            setPayButtonStatus(false);
            if (wechatSelected) {
                // Uses the code of the pay way whose icon is wechat, or null if payWays has none,
                // together with the currently selected tier.
                chargeRepository.requestWechatCharge(
                        findPayCode("wechat"),
                        vipItems.get(selectedIndex),
                        2,
                result -> handleWechatResult(result));
            } else {
                chargeRepository.requestAliPayCharge(
                        findPayCode("alipay"),
                        vipItems.get(selectedIndex),
                        2,
                        result -> handleAliResult(result));
            }
        }

        // A missing result restores the button. Otherwise it stores the prepay and order ids
        // through PayUtils and launches WeChat. The button comes back only if the launch reports
        // it could not start; after a good launch it stays in loading until enablePayButton is
        // called.
        private void handleWechatResult(DataResult<ChargeRespBean.DataBean> result) {
            if (result == null || result.getResult() == null) {
               setPayButtonStatus(true);
                LogUtils.log("\u5fae\u4fe1\u652f\u4ed8\u8bf7\u6c42\u4e0d\u6210\u529f");
                return;
            }
            if (vipChargeClickListener != null) {
                vipChargeClickListener.onPayStart();
            }
            PayUtils.saveWeChatOrder(result.getResult().getPrepayid(), result.getResult().getOrder_id());
            boolean isPayReady = PayUtils.startWeChatPay(
                    Utils.getApp(),
                    result.getResult());
            if (!isPayReady) {
                setPayButtonStatus(true);
            }
        }

        // Same shape as the WeChat path, but the outcome comes back through PayCallBackListener.
        // Each callback posts to payButton so its view work runs on the UI thread.
        private void handleAliResult(DataResult<AliPayChargeRespBean.DataBean> result) {
            if (result == null || result.getResult() == null) {
                LogUtils.log("\u652f\u4ed8\u5b9d\u8bf7\u6c42\u4e0d\u6210\u529f");
                setPayButtonStatus(true);
                return;
            }
            if (vipChargeClickListener != null) {
                vipChargeClickListener.onPayStart();
            }
            PayUtils.startAliPay(
                    Utils.getApp(),
                    result.getResult(),
                    new PayCallBackListener() {
                        @Override
                        public void onSuccess(int buyVip, String payWay, long orderId) {
                            binding.payButton.post(()-> onPaySucceeded(buyVip, payWay, orderId));
                        }

                        // Restores the button, then forwards the buy, pay-way and order values
                        // unchanged.
                        private void onPaySucceeded(int buyVip, String payWay, long orderId) {
                            setPayButtonStatus(true);
                            if (vipChargeClickListener != null) {
                                vipChargeClickListener.onPayResult(true, buyVip, payWay, orderId);
                            } // 传递支付结果
                        }

                        @Override
                        public void onWeChatPayCancel(long orderId) {
                            binding.payButton.post(()-> onWeChatPayCancelled(orderId));
                        }

                        private void onWeChatPayCancelled(long orderId) {
                            ToastUtils.show("\u652f\u4ed8\u53d6\u6d88");
                            setPayButtonStatus(true);
                            if (vipChargeClickListener != null) {
                                // A cancel is reported as failed, with 1 and an empty pay-way
                                // string in place of the buy and pay-way values.
                                vipChargeClickListener.onPayResult(
                                        false, 1, "", orderId);
                            }
                        }

                        @Override
                        public void onAliPayCancel(long orderId) {
                            binding.payButton.post(()-> onAliPayCancelled(orderId));
                        }

                        private void onAliPayCancelled(long orderId) {
                            ToastUtils.show("\u652f\u4ed8\u53d6\u6d88");
                            setPayButtonStatus(true);
                            if (vipChargeClickListener != null) {
                                vipChargeClickListener.onPayResult(false, 1, "", orderId);
                            }
                        }
                    });
        }
    };

    public VipCloseAdBottomView(@NonNull Context context, boolean isShowBuyChapter) {
        super(context);
        this.isBuyChapterShown = isShowBuyChapter && Constant.isBuyChapterEnabled();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 曝光上报
        NewStat.getInstance().recordShow(null, "wkr25", "wkr250187", "wkr25018704", null,
                System.currentTimeMillis(), null);

        // setAdIsExpress, setNoAdTxtLinkStr and setCloseAdListener are
        // read here, so call them before the popup is created.
        payAgreement.setAgreement("\u300a\u4f1a\u5458\u534f\u8bae\u300b", "https://web.reader.example/static/read/i/vip_agreement.html");
        // The views exist only from here on, which is why enablePayButton checks binding for null.
        binding = WsLayoutVipCloseAdBottomBinding.bind(getPopupImplView());
        if (NightModelManager.getInstance().isNightMode()) {
            // 当前是夜间模式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // setForeground needs API 23, so older devices get no dim overlay in night mode.
                binding.getRoot().setForeground(new ColorDrawable(Color.parseColor("#83000000")));
            }
        }
        // Created with whatever selectedIndex holds now (1 by default); refreshData, which onShow
        // calls afterwards, supplies the items.
        vipCardAdapter = new VipCardItemAdapter(getContext(), vipItems, selectedIndex, this);
        binding.vipCardList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false));
        binding.vipCardList.setAdapter(vipCardAdapter);
        // INVISIBLE rather than GONE keeps the space these views take in the layout.
        binding.buyChapter.setVisibility(isBuyChapterShown ? View.VISIBLE : View.INVISIBLE);
        binding.buyChapterDivider.setVisibility(isBuyChapterShown ? View.VISIBLE : View.INVISIBLE);
        if (isBuyChapterShown) {
            binding.buyChapter.setOnClickListener(this::onBuyChapterClicked);
        }
        // 中间文案跳转
        if (TextUtils.isEmpty(noAdTxtLinkStr) || adIsExpress) {
            binding.noAdLinkLayout.setOnClickListener(null);
            binding.noAdLinkLayout.setVisibility(GONE);
        } else {
            binding.noAdLinkLayout.setVisibility(View.VISIBLE);
            binding.noAdLinkText.setText(noAdTxtLinkStr);
            binding.noAdLinkLayout.setOnClickListener(this::onNoAdLinkClicked);
        }

        // 微信选中，支付宝未选中
        binding.payWechat.setSelected(true);
        binding.payAlipay.setSelected(false);
        // 温馨提示
        SpannableStringBuilder builder = createAgreementText();

        binding.tipsText.setText(builder);
        // LinkMovementMethod is what lets the ClickableSpans inside the tips text receive taps.
        binding.tipsText.setMovementMethod(LinkMovementMethod.getInstance());

        if (!adIsExpress) {
            binding.closeText.setVisibility(View.INVISIBLE);
        } else {
            binding.closeText.setVisibility(View.VISIBLE);
        }

        // When not express the text is also empty, on top of being invisible.
        binding.closeText.setText(adIsExpress ? "\u5173\u95ed" : "");
        binding.closeText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 关闭上报
                NewStat.getInstance().reportClick(null, "wkr25", "wkr250187", "wkr25018703", null,
                        System.currentTimeMillis(), null);

                // Dismiss sits inside the null check, so without a listener the tap only reports.
                if (closeAdListener != null) {
                    closeAdListener.onCloseClick();
                    VipCloseAdBottomView.this.dismiss();
                }
            }
        });
        binding.payWechat.setOnClickListener(this::onWechatSelected);
        binding.payAlipay.setOnClickListener(this::onAlipaySelected);
        binding.agreementCheck.setOnClickListener(this::onAgreementToggled);
        binding.vipAgreement.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 跳转会员协议
                ARouter.getInstance()
                        .build("/webview/activity/main")
                        .withString("url", "https://web.reader.example/static/read/i/vip_agreement.html")
                        .navigation();
            }
        });
        binding.payButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Guards the vipItems.get calls below; with the default index 1 and zero or one
                // items loaded, the tap does nothing.
                if (selectedIndex >= vipItems.size()) {
                    return;
                }
                // When paying needs login and the user is logged out, it counts the attempt and
                // starts login instead of paying.
                if (UserAccountUtils.isPayNeedLogin() && (!UserAccountUtils.isLogin())) {
                    PayUtils.payLoginCount++;
                    LoginHandler.getInstance().login(1, "4");
                    return;
                }
                // Maps the tier's expire_time to the reported vip_type: 7 gives 1, 30 gives 2, 365
                // gives 3, and any other value keeps 1, so a 90 tier reports 1.
                int vipType = 1;
                if (vipItems.get(selectedIndex).getExpire_time() == 7) {
                    vipType = 1; // 周会员
                } else if (vipItems.get(selectedIndex).getExpire_time() == 30) {
                    vipType = 2; // 月会员
                } else if (vipItems.get(selectedIndex).getExpire_time() == 365) {
                    vipType = 3; // 年会员
                }

                // 支付按钮点击上报
                //扩展字段中需要传：
                //pay_type：1-支付宝，2-微信    vip_type：1-周会员，2-月会员，3-年会员
                JSONObject ext = new JSONObject();
                // Both puts use literal keys and int values, so the empty catch is not reached
                // here.
                try {
                    ext.put("pay_type", wechatSelected ? 2 : 1);
                    ext.put("vip_type", vipType);
                } catch (Exception e) {

                }
                NewStat.getInstance().reportClick(null, "wkr25", "wkr250187", "wkr25018701", null,
                        System.currentTimeMillis(), ext);

                // The click report above is sent first, so a tap with no pay ways is still
                // reported but starts no charge.
                if (vipItems.isEmpty() || payWays.isEmpty()) {
                    return;
                }
                // payAgreement receives the check view and payRunnable; a charge starts only if it
                // runs that runnable.
                payAgreement.checkAgreement(binding.agreementCheck, payRunnable);

            }
        });
    }

    @Override
    public void onShow() {
        super.onShow();
        // Every show refetches, so tiers and pay ways reflect the latest server answer.
        refreshData();
    }

    /**
     * Asks the server for the items and pay ways again (each show does). A null repository here
     * means the popup was already destroyed, so no request is sent.
     */
    public void refreshData() {
        if (chargeRepository == null) {
            return;
        }

        // A failed, null or empty response changes nothing, and the previous items, selection and
        // pay ways stay in place.
        chargeRepository.requestVipList(0, new DataResult.Result<VipListRespBean.DataBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResult(DataResult<VipListRespBean.DataBean> dataBeanDataResult) {
                if (dataBeanDataResult.getResponseStatus().isSuccess() && dataBeanDataResult.getResult() != null && dataBeanDataResult.getResult().getVipitems() != null
                        && !dataBeanDataResult.getResult().getVipitems().isEmpty()) {
                    vipItems.clear();
                    vipItems.addAll(dataBeanDataResult.getResult().getVipitems());
                    // Resets an out-of-range index before the is_selected scan; with one item and
                    // index 1, the selection becomes 0.
                    if (selectedIndex >= vipItems.size()) {
                        selectedIndex = 0;
                    }

                    for (int i = 0; i < dataBeanDataResult.getResult().getVipitems().size(); i++) {
                        // If several items have is_selected == 1, the last one wins. If none do,
                        // selectedIndex keeps its previous value, or 0 if that is out of range.
                        if (vipItems.get(i).getIs_selected() == 1) {

                            // The pay label is rewritten only for an is_selected item; otherwise
                            // it keeps its previous text.
                            binding.payText.setText("\u786e\u5b9a\u534f\u8bae\u5e76\u652f\u4ed8\uffe5" + UnitUtils.formatCentsSmart(vipItems.get(i).getReal_price()));
                            selectedIndex = i;
                        }
                    }
                    // Stored as returned; updatePayWayViews then reads it together with the
                    // selected tier.
                    payWays = dataBeanDataResult.getResult().getPayways();
                    updatePayWayViews();
                }
            }
        });
    }

    @Override
    public void onItemSelected(int position) {
        // Rejects positions outside vipItems, negatives included, and leaves the selection
        // unchanged.
        if (CollectionUtils.size(vipItems) <= position || position < 0) {
            return;
        }
        binding.payText.setText("\u786e\u5b9a\u534f\u8bae\u5e76\u652f\u4ed8\uffe5" + UnitUtils.formatCentsSmart(vipItems.get(position).getReal_price()));
        selectedIndex = position;

        // Runs the pay-way check again because each tier may list a different set of pay ways.
        updatePayWayViews();
    }

    private void onBuyChapterClicked(View view) {
        if (closeAdListener != null) {
            closeAdListener.onBuyChapterClick();
            // The dismiss happens only when a listener is set.
            dismiss();
        }
    }

    private void onNoAdLinkClicked(View view) {
        if (closeAdListener != null) {
            closeAdListener.onNoAdLinkClick();
        }
        // Reported whether or not a listener is set.
        trackNoAdLinkClick();
    }

    private void onWechatSelected(View view) {
        binding.payWechat.setSelected(true);
        binding.payAlipay.setSelected(false);
        // Only the local flag and the selected states change; the next updatePayWayViews may
        // override them.
        wechatSelected = true;
    }

    private void onAlipaySelected(View view) {
        binding.payWechat.setSelected(false);
        binding.payAlipay.setSelected(true);
        wechatSelected = false;
    }

    private void onAgreementToggled(View view) {
        agreementChecked = !agreementChecked;
        binding.agreementCheck.setSelected(agreementChecked);
    }

    /**
     * Builds the tips text in order: intro, VIP agreement link, a joiner, auto-renew link, two
     * more notes, then the help link. Each link is a ClickableSpan over its whole string. It draws
     * underlined in color_999999 instead of the default link color and opens its page through
     * ARouter.
     */
    public final SpannableStringBuilder createAgreementText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(
                "\u6e29\u99a8\u63d0\u793a\uff1a\n1.\u5f00\u901aVIP\u4f1a\u5458\u6216\u81ea\u52a8\u7eed\u8d39\u529f\u80fd\u524d\uff0c\u8bf7\u60a8\u67e5\u9605");

        SpannableString vipAgreement = new SpannableString("\u300a\u4f1a\u5458\u534f\u8bae\u300b");
        vipAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 跳转会员协议
                ARouter.getInstance()
                        .build("/webview/activity/main")
                        .withString("url", "https://web.reader.example/static/read/i/vip_agreement.html")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(Utils.getApp(), R.color.color_999999));
                ds.setUnderlineText(true);
            }
        }, 0, vipAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(vipAgreement);

        builder.append("\u6216");

        SpannableString autoRenewAgreement = new SpannableString("\u300a\u81ea\u52a8\u7eed\u8d39\u534f\u8bae\u300b");
        autoRenewAgreement.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance()
                        .build("/webview/activity/main")
                        .withString(
                                "url", "https://web.reader.example/static/read/i/renew_agreement.html")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(Utils.getApp(), R.color.color_999999));
                ds.setUnderlineText(true);
            }
        }, 0, autoRenewAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(autoRenewAgreement);

        builder.append(
                "\n2.\u5f00\u901a\u81ea\u52a8\u7eed\u8d39\u540e\uff0c\u60a8\u53ef\u4ee5\u524d\u5f80\u201c\u4f1a\u5458\u4e2d\u5fc3\u201d-\u201c\u653e\u5f03\u6743\u76ca\uff0c\u53d6\u6d88\u7eed\u8d39\u201d-\u201c\u53d6\u6d88\u7eed\u8d39\u201d\u4e2d\u53d6\u6d88\u81ea\u52a8\u7eed\u8d39\u670d\u52a1\u3002\n"
                        + "3.\u5f00\u901aVIP\u4f1a\u5458\u540e30\u5206\u949f\u5185\u6807\u8bc6\u4ecd\u7136\u6ca1\u6709\u70b9\u4eae\uff0c\u8bf7\u91cd\u65b0\u8fdb\u5165\u5e94\u7528\u67e5\u770b\u3002\n\u5982\u6709\u5176\u4ed6\u7591\u95ee\uff0c\u8bf7\u524d\u5f80");

        SpannableString customerService = new SpannableString("\u300a\u5e2e\u52a9\u4e0e\u53cd\u9988\u300b");
        customerService.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Unlike the other two links, this one routes to the feedback activity and passes
                // the help page as its url extra.
                ARouter.getInstance().build("/mine/activity/feedback")
                        .withString("url", "https://static.reader.example/module/help.html")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(Utils.getApp(), R.color.color_999999));
                ds.setUnderlineText(true);
            }
        }, 0, customerService.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(customerService);

        return builder;
    }

    // 根据支付方式类型查找对应的支付code
    public final String findPayCode(String type) {
        // Returns the code of the first pay way whose icon equals type, or null when none matches,
        // which includes an empty payWays.
        for (ChargeWayItemBean itemBean : payWays) {
            if (itemBean.getIcon().equals(type)) {
                return itemBean.getCode();
            }
        }
        return null;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.ws_layout_vip_close_ad_bottom;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chargeRepository != null) {
            // Release comes before nulling; payRunnable and refreshData test for null and stop.
            chargeRepository.release();
        }
        chargeRepository = null;
    }

    public void setAdIsExpress(boolean isExpress) {
        this.adIsExpress = isExpress;
    }

    public void setCloseAdListener(OnAdListener closeAdListener) {
        this.closeAdListener = closeAdListener;
    }

    public void setNoAdTxtLinkStr(String noAdTxtLinkStr) {
        this.noAdTxtLinkStr = noAdTxtLinkStr;
    }

    public void setVipChargeClickListener(VipChargeClickListener listener) {
        this.vipChargeClickListener = listener;
    }

    /**
     * The WeChat path leaves the button in loading after a good launch, and this lets outside code
     * restore it. It does nothing before onCreate has bound the views.
     */
    public void enablePayButton() {
        if (binding != null) {
            setPayButtonStatus(true);
        }
    }

    /**
     * Besides clickability, swaps the pay label for the loading indicator and back.
     */
    private void setPayButtonStatus(boolean clickable) {
        binding.payButton.setClickable(clickable);
        if (clickable) {
            binding.payText.setVisibility(View.VISIBLE);
            binding.payLoading.setVisibility(View.GONE);
        } else {
            binding.payText.setVisibility(View.GONE);
            binding.payLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first two pay ways are read: a wechat entry shows its row and passes its app id to
     * PayUtils, and an alipay entry shows its row. The selected tier then hides rows it does not
     * list, and hiding a row selects the other one. For example, a tier listing only alipay hides
     * WeChat, selects Alipay and hides the whole group.
     */
    public final void updatePayWayViews() {
        for (int i = 0; i < payWays.size(); i++) {
            if (i == 2) {
                break;
            }
            if (payWays.get(i).getIcon().equals("wechat")) {
                binding.payWechat.setVisibility(View.VISIBLE);
                PayUtils.setWeChatAppId(payWays.get(i).getApp_id());
            } else if (payWays.get(i).getIcon().equals("alipay")) {
                binding.payAlipay.setVisibility(View.VISIBLE);
            }
        }

        // 为 true 表示当前会员档位不支持该支付方式，需要隐藏
        boolean hideWechat = true;
        boolean hideAlipay = true;
        // Needs selectedIndex inside vipItems; refreshData and onItemSelected set it before
        // calling. A null support list hides neither row.
        if (vipItems.get(selectedIndex).getSupport_pay_way() == null) {
            hideWechat = false;
            hideAlipay = false;

        } else if (vipItems.get(selectedIndex).getSupport_pay_way() != null && !vipItems.get(selectedIndex).getSupport_pay_way().isEmpty()) {
            for (String payway : vipItems.get(selectedIndex).getSupport_pay_way()) {
                if (payway.equals("wechat")) {
                    hideWechat = false;
                }
                if (payway.equals("alipay")) {
                    hideAlipay = false;
                }
            }
        }

        if (hideWechat) {
            wechatSelected = false;
            binding.payWechat.setSelected(false);
            binding.payAlipay.setSelected(true);
            binding.payWechat.setVisibility(View.GONE);
        }
        if (hideAlipay) {
            wechatSelected = true;
            binding.payWechat.setSelected(true);
            binding.payAlipay.setSelected(false);
            binding.payAlipay.setVisibility(View.GONE);
        }

        // The row group shows only when both rows remain visible, so a single pay way leaves no
        // choice on screen.
        if (binding.payAlipay.getVisibility() == View.VISIBLE && binding.payWechat.getVisibility() == View.VISIBLE) {
            binding.payWayLayout.setVisibility(View.VISIBLE);
        } else {
            binding.payWayLayout.setVisibility(View.GONE);
        }

        // Pushes the possibly changed selection into the card list so the highlighted card
        // matches.
        vipCardAdapter.setSelectedPosition(selectedIndex);
        vipCardAdapter.notifyDataSetChanged();
    }

    public final void trackNoAdLinkClick() {
        // 无广告文案上报
        NewStat.getInstance().reportClick("", "wkr25", "wkr250187", "wkr25018702", "",
                System.currentTimeMillis(), null);
    }

    /**
     * Callbacks for the three ad-related taps; close and buy-chapter dismiss the popup after
     * calling, the no-ad link does not.
     */
    public interface OnAdListener {
        void onCloseClick();

        void onNoAdLinkClick();

        void onBuyChapterClick();
    }
}
