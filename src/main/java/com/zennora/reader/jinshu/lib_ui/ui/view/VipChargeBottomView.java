/*
 * Shows a bottom popup that sells VIP plans and takes payment for one. On creation it fetches up
 * to three plans and the available payment ways, fills the fixed plan slots and payment areas, and
 * picks a starting plan and payment way. The slot and payment taps, and both fetch callbacks, all
 * write the shared selection fields selected_vip_index and isWeChatPay. The pay button reads those
 * fields to request a WeChat or Alipay order for the chosen plan, and stays unclickable while a
 * request or Alipay payment is in progress. Callers set selectPayItemId and the listeners before
 * the popup is created and shown, so that the plan-list callback and the pay taps see them.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayItemBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.listener.PayCallBackListener;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.lib_common.utils.NoDoubleClickListener;
import com.zennora.reader.jinshu.lib_common.utils.PayUtils;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.databinding.WsLayoutVipPageBottomBinding;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The layout comes from getImplLayoutId, and all views are reached through binding once onCreate
 * has run.
 */
public class VipChargeBottomView extends BottomPopupView {


    /**
     * Null until onCreate binds the inflated layout, which is why handleWxPayEvent checks it.
     */
    public WsLayoutVipPageBottomBinding binding;
    /**
     * Slot index 0 to 2 into vipItemsBeans, used directly as the list index when paying. The
     * default 1 matches the second slot being selected in onCreate before data arrives.
     */
    public int selected_vip_index = 1;
    /**
     * Starts true to match the WeChat area selected in onCreate. It is cleared when no WeChat way
     * is among the first two payment ways returned.
     */
    public boolean isWeChatPay = true;
    /**
     * Toggled by the terms area and forced on by a pay tap. No shown path blocks payment when it
     * is false.
     */
    public boolean isAgreementCheck = false;
    /**
     * Gets onPayStart once an order response arrives. It gets onPayResult only from the Alipay
     * callbacks.
     */
    public VipChargeClickListener clickListener;
    /** Told of each tap on the pay button, after its click report. */
    public OnPayBtnClickListener payClickListener;
    /** The item the caller wants selected (its id), -1 for the server's choice. */
    public int selectPayItemId = -1;
    /**
     * Replaced wholesale by the server list, which may hold more than three items. Only the first
     * three are shown or selectable.
     */
    public List<VipListRespBean.DataBean.VipItemsBean> vipItemsBeans = new ArrayList<>();
    /**
     * Replaced by the server list. Only the first two entries affect the UI, but findCodeByIcon
     * searches all of them.
     */
    public List<ChargeWayItemBean> chargeWayItems = new ArrayList<>();

    public boolean isFirstC = false;
    public boolean isFirstD = false;

    /**
     * The id of the free-one offer the page was given, 0 when it has none.
     */
    public int freeOneId;

    public VipChargeBottomView(@NonNull Context context) {
        super(context);
    }

    /**
     * The id is sent with the plan request in onCreate. The one-argument constructor leaves it 0.
     */
    public VipChargeBottomView(@NonNull Context context, int freeOneId) {
        super(context);
        this.freeOneId = freeOneId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = WsLayoutVipPageBottomBinding.bind(getPopupImplView());
        // Mirrors the defaults of selected_vip_index and isWeChatPay, so the UI is consistent
        // before either request answers.
        binding.secondItemPop.setSelected(true);
        binding.icWechatArea.setSelected(true);
        // The request is asynchronous. Taps made before it answers set the index, and a server
        // preselection here may then overwrite the user's choice.
        ChargeRepository.getInstance().requestVipList(freeOneId, new DataResult.Result<VipListRespBean.DataBean>() {
            @Override
            public void onResult(DataResult<VipListRespBean.DataBean> result) {
                // On failure or an empty list nothing changes, and vipItemsBeans stays empty, so
                // pay taps go no further than the report.
                if (result.getResponseStatus().isSuccess() && result.getResult() != null
                        && result.getResult().getVipitems() != null && !result.getResult().getVipitems().isEmpty()) {
                    vipItemsBeans = result.getResult().getVipitems();
                    for (int i = 0; i < result.getResult().getVipitems().size(); i++) {
                        // the layout has only three vip slots
                        if (i == 3) {
                            break;
                        }
                        // Several slots can pass; the later index wins because each pass
                        // overwrites the selection. For example, items flagged at 0 and 2 leave
                        // slot 2 selected.
                        if (isPreselected(i)) {
                            switch (i) {
                                case 0:
                                    binding.firstItemPop.setSelected(true);
                                    binding.secondItemPop.setSelected(false);
                                    binding.thirdItemPop.setSelected(false);
                                    break;
                                case 1:
                                    binding.firstItemPop.setSelected(false);
                                    binding.secondItemPop.setSelected(true);
                                    binding.thirdItemPop.setSelected(false);
                                    break;
                                case 2:
                                    binding.firstItemPop.setSelected(false);
                                    binding.secondItemPop.setSelected(false);
                                    binding.thirdItemPop.setSelected(true);
                                    break;
                            }
                            selected_vip_index = i;
                        }
                        // Prices are formatted from cents: the list price gets a yuan sign and a
                        // strike-through, and the real price is shown without the sign.
                        switch (i) {
                            case 0:
                                binding.firstItemPop.setVisibility(View.VISIBLE);
                                binding.yuanWeekOld.setText("￥" + UnitUtils.formatCentsSmart(vipItemsBeans.get(i).getPrice()));
                                // setFlags replaces all of the paint's flags with strike-through
                                // alone, rather than adding to them.
                                binding.yuanWeekOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置划线
                                binding.yuanWeek.setText(UnitUtils.formatCentsSmart(vipItemsBeans.get(i).getReal_price()));
                                binding.yuanWeekTitle.setText(vipItemsBeans.get(i).getTitle());
                                binding.yuanWeekTips.setText(vipItemsBeans.get(i).getTips());
                                break;
                            case 1:
                                binding.secondItemPop.setVisibility(View.VISIBLE);
                                binding.yuanMonthOld.setText("￥" + UnitUtils.formatCentsSmart(vipItemsBeans.get(i).getPrice()));
                                binding.yuanMonthOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置划线
                                binding.yuanMonth.setText(UnitUtils.formatCentsSmart(vipItemsBeans.get(i).getReal_price()));
                                binding.yuanMonthTitle.setText(vipItemsBeans.get(i).getTitle());
                                binding.yuanMonthTips.setText(vipItemsBeans.get(i).getTips());
                                break;
                            case 2:
                                binding.thirdItemPop.setVisibility(View.VISIBLE);
                                binding.yuanYearOld.setText("￥" + UnitUtils.formatCentsSmart(vipItemsBeans.get(i).getPrice()));
                                binding.yuanYearOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置划线
                                binding.yuanYear.setText(UnitUtils.formatCentsSmart(vipItemsBeans.get(i).getReal_price()));
                                binding.yuanYearTitle.setText(vipItemsBeans.get(i).getTitle());
                                binding.yuanYearTips.setText(vipItemsBeans.get(i).getTips());
                                break;
                        }
                    }
                    // This catches lists shorter than the default index. With one item and none
                    // flagged, the index stays 1, which is at least the size of 1, so slot 0 is
                    // selected instead.
                    if (selected_vip_index >= vipItemsBeans.size()) {
                        selected_vip_index = 0;
                        binding.firstItemPop.setSelected(true);
                        binding.secondItemPop.setSelected(false);
                        binding.thirdItemPop.setSelected(false);
                    }
                }
            }
        });
        //请求支付方式
        ChargeRepository.getInstance().requestChargeWays(new DataResult.Result<ChargeWayRespBean.DataBean>() {
            @Override
            public void onResult(DataResult<ChargeWayRespBean.DataBean> result) {
                // As with the plan list, a failed or empty answer leaves chargeWayItems empty,
                // which disables buying in the pay handler.
                if (result.getResponseStatus().isSuccess() && result.getResult() != null
                        && result.getResult().getItems() != null && !result.getResult().getItems().isEmpty()) {
                    // Stays true unless a WeChat way appears among the first two entries.
                    boolean noWeichatPay = true;
                    chargeWayItems = result.getResult().getItems();
                    for (int i = 0; i < result.getResult().getItems().size(); i++) {
                        // The layout has only two payment areas.
                        if (i == 2) {
                            break;
                        }
                        if (chargeWayItems.get(i).getIcon().equals("wechat")) {
                            binding.icWechatArea.setVisibility(View.VISIBLE);
                            // The WeChat app id is stored before any order is requested, so it is
                            // already in place when wechatPay runs later.
                            PayUtils.setWechatAppId(chargeWayItems.get(i).getApp_id());
                            noWeichatPay = false;
                        } else if (chargeWayItems.get(i).getIcon().equals("alipay")) {
                            binding.icAlipayArea.setVisibility(View.VISIBLE);
                        }
                    }
                    //有微信就优先微信，没有就使用支付宝
                    if (noWeichatPay) {
                        // The Alipay path is used from now on, even though the WeChat area's
                        // selected state set in onCreate is left as it was.
                        isWeChatPay = false;
                    }
                }
            }
        });

        // Payment taps flip both areas and the flag together, so the visual state and isWeChatPay
        // stay in step.
        binding.icWechatArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.icWechatArea.setSelected(true);
                binding.icAlipayArea.setSelected(false);
                isWeChatPay = true;
            }
        });
        binding.icAlipayArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.icWechatArea.setSelected(false);
                binding.icAlipayArea.setSelected(true);
                isWeChatPay = false;
            }
        });
        // Each slot tap sets a fixed index. The index is checked against the list only once, in
        // the plan callback, not here.
        binding.firstItemPop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.firstItemPop.setSelected(true);
                binding.secondItemPop.setSelected(false);
                binding.thirdItemPop.setSelected(false);
                selected_vip_index = 0;
            }
        });
        binding.secondItemPop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.firstItemPop.setSelected(false);
                binding.secondItemPop.setSelected(true);
                binding.thirdItemPop.setSelected(false);
                selected_vip_index = 1;
            }
        });
        binding.thirdItemPop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.firstItemPop.setSelected(false);
                binding.secondItemPop.setSelected(false);
                binding.thirdItemPop.setSelected(true);
                selected_vip_index = 2;
            }
        });
        // Each tap flips the flag and mirrors it on the terms area.
        binding.termsArea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                isAgreementCheck = !isAgreementCheck;
                binding.termsArea.setSelected(isAgreementCheck);

            }
        });
        // Reports the close click before dismissing.
        binding.ivLockClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                //埋点
                NewStat.getInstance().reportClick(null, "wkr327", "wkr32707", "wkr3270701", null, System.currentTimeMillis(), null);
                dismiss();

            }
        });
        binding.userTermJump.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Opens the agreement page through an ACTION_VIEW intent. The intent is started
                // from the application context, which is not an Activity, so
                // FLAG_ACTIVITY_NEW_TASK is required.
                Uri uri = Uri.parse("https://reader.example/static/vip_agreement.html");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Utils.getApp().startActivity(intent);

            }
        });
        binding.payLayoutBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // pay_type is 2 for WeChat and 1 for Alipay; vip_type is the slot plus one, so
                // slot 2 reports 3. A put failure is swallowed, and the report still goes out with
                // whatever was added.
                JSONObject ext = new JSONObject();
                try {
                    ext.put("pay_type", isWeChatPay ? 2 : 1);
                    ext.put("vip_type", selected_vip_index + 1);
                } catch (Exception e) {

                }
                //埋点
                NewStat.getInstance().reportClick(null, "wkr327", "wkr32707", "wkr3270702", null, System.currentTimeMillis(), ext);
                // Called on every tap, before the agreement and data checks, so it fires even when
                // no order is made.
                if (payClickListener != null) {
                    payClickListener.onPayBtnClick();
                }
                // A pay tap ticks the agreement itself instead of requiring it first.
                if (!isAgreementCheck) {
                    isAgreementCheck = true;
                    binding.termsArea.setSelected(true);
                }
                // With no plans or no payment ways loaded, the tap ends after the report and the
                // tick.
                if (vipItemsBeans.size() == 0 || chargeWayItems.size() == 0) {

                } else {
                    // Blocks repeat orders until a response re-enables the button.
                    binding.payLayoutBtn.setClickable(false);
                    if (isWeChatPay) {
                        // The code is the first WeChat entry found in chargeWayItems, or null when
                        // there is none.
                        ChargeRepository.getInstance().requestWechatCharge(findCodeByIcon("wechat"), vipItemsBeans.get(selected_vip_index), 2, new DataResult.Result<ChargeRespBean.DataBean>() {
                            @Override
                            public void onResult(DataResult<ChargeRespBean.DataBean> result) {
                                // On the WeChat path the button is re-enabled as soon as the order
                                // response arrives, whether it succeeded or not; payment results
                                // are not seen here.
                                binding.payLayoutBtn.setClickable(true);
                                if (result == null || result.getResult() == null) {
                                    LogUtils.log("微信支付请求不成功");
                                } else {
                                    if (clickListener != null) {
                                        clickListener.onPayStart();
                                    }
                                    //微信支付
                                    PayUtils.setWechatOrderId(result.getResult().getOrder_id());
                                    // The order id is stored in PayUtils before the payment screen
                                    // starts.
                                    PayUtils.wechatPay(Utils.getApp(), result.getResult());
                                }
                            }
                        });
                    } else {
                        ChargeRepository.getInstance().requestAliPayCharge(findCodeByIcon("alipay"), vipItemsBeans.get(selected_vip_index), 2, new DataResult.Result<AliPayChargeRespBean.DataBean>() {
                            @Override
                            public void onResult(DataResult<AliPayChargeRespBean.DataBean> result) {
                                // On the Alipay path the button stays disabled after a successful
                                // order until one of the payment callbacks below runs.
                                if (result == null || result.getResult() == null) {
                                    LogUtils.log("支付宝请求不成功");
                                    binding.payLayoutBtn.setClickable(true);

                                } else {
                                    if (clickListener != null) {
                                        clickListener.onPayStart();
                                    }
                                    PayUtils.aliPay(Utils.getApp(), result.getResult(), new PayCallBackListener() {


                                        @Override
                                        public void onPayCancel(long orderID) {
                                            // Each callback posts its work to the button, so the
                                            // toast, clickable state and listener run on the UI
                                            // thread.
                                            binding.payLayoutBtn.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    ToastUtils.show("支付取消");
                                                    binding.payLayoutBtn.setClickable(true);
                                                    if (clickListener != null) {
                                                        // Cancel and fail both report false with charge type
                                                        // 1 and an empty pay type, keeping only the order
                                                        // id.
                                                        clickListener.onPayResult(false, 1, "", orderID);
                                                    }
                                                }
                                            });

                                        }

                                        @Override
                                        public void onPaySuccess(int chargeType, String payType, long orderId) {
                                            binding.payLayoutBtn.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Success passes the callback's charge type, pay
                                                    // type and order id through to the listener
                                                    // unchanged.
                                                    binding.payLayoutBtn.setClickable(true);
                                                    if (clickListener != null) {
                                                        clickListener.onPayResult(true, chargeType, payType, orderId);
                                                    }
                                                }
                                            });
                                        }

                                        @Override
                                        public void onPayFail(long orderId) {
                                            binding.payLayoutBtn.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // A failure shows the same toast as a cancel.
                                                    ToastUtils.show("支付取消");
                                                    binding.payLayoutBtn.setClickable(true);
                                                    if (clickListener != null) {
                                                        clickListener.onPayResult(false, 1, "", orderId);
                                                    }
                                                }
                                            });
                                        }


                                    });
                                }
                            }
                        });
                    }
                }


            }
        });

    }

    /**
     * Returns the code of the first entry in the whole list whose icon equals the name, or null if
     * none matches or the list has not loaded.
     */
    public final String findCodeByIcon(String nameIcon) {
        for (ChargeWayItemBean chargeWayItemBean : chargeWayItems) {
            if (chargeWayItemBean.getIcon().equals(nameIcon)) {
                return chargeWayItemBean.getCode();
            }
        }
        return null;

    }


    @Override
    public int getImplLayoutId() {
        // The layout that getPopupImplView inflates and onCreate binds.
        return R.layout.ws_layout_vip_page_bottom;
    }

    /**
     * Needed before paying for onPayStart, and for onPayResult on the Alipay path.
     */
    public void setVipChargeClickListener(VipChargeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnPayBtnClickListener(OnPayBtnClickListener payClickListener) {
        this.payClickListener = payClickListener;
    }

    /**
     * Whether slot i starts selected: the item the caller asked for by id when one of the three
     * slots holds it, else an item the server flagged.
     */
    public final boolean isPreselected(int i) {
        // For example, with selectPayItemId 7 and item ids 3, 7 and 9, wantedShown becomes true,
        // so only slot 1 passes. If id 7 were fifth in the list, or selectPayItemId were -1, the
        // server's is_selected flags would decide instead.
        boolean wantedShown = false;
        for (int j = 0; j < vipItemsBeans.size() && j < 3; j++) {
            wantedShown |= selectPayItemId > 0 && vipItemsBeans.get(j).getId() == selectPayItemId;
        }
        return wantedShown ? vipItemsBeans.get(i).getId() == selectPayItemId : vipItemsBeans.get(i).getIs_selected() == 1;
    }

    /**
     * Takes effect only if set before the plan list arrives in onCreate. Values of 0 or less leave
     * the server's choice.
     */
    public void setSelectPayItemId(int selectPayItemId) {
        this.selectPayItemId = selectPayItemId;
    }

    /** WeChat came back from a payment: the pay button takes taps again. */
    public void handleWxPayEvent() {
        // Only the clickable state changes; the listeners get no result from this path.
        if (binding != null) {
            binding.payLayoutBtn.setClickable(true);
        }
    }
}
