/*
 * Each request creates a ChargeService through RetrofitClient, registers its subscription with
 * addDisposable under a tag, and answers through ok or fail; both wrap the result in a DataResult
 * and skip a null callback. Many public methods are aliases that forward unchanged to one
 * implementation; for example checkChargeStatus, checkOrder and checkVipOrder all call
 * checkCharge. After payment, onChargeSuccess reports the client-side payment and then starts
 * checkCharge, whether that report succeeds or fails. checkCharge answers only on LiveDataBus,
 * never through a callback. release, clear and onCleared all end every tracked request through
 * disposeAll.
 */
package com.zennora.reader.jinshu.lib_common.data.repository;

import com.zennora.reader.jinshu.lib_common.data.api.ChargeService;
import com.zennora.reader.jinshu.lib_common.data.api.LoginService;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.GoldCoinBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * VIP and coin charging against the server: the items and pay ways, making an order, checking
 * whether it was paid (polled a few times after the pay app returns), cancelling it, and the
 * account's coins. A paid order refreshes the account and posts charge_vip_ok on the bus; the end
 * of a check posts charge_vip_command_loop_check_finish.
 */
public class ChargeRepository extends DataRepository {

    /** Checks after a payment: this many, this far apart. */
    static final int CHECK_TIMES = 3;
    /**
     * The first check runs at once, so three checks fall at 0, 2 and 4 seconds.
     */
    static final long CHECK_INTERVAL_SECONDS = 2;

    /**
     * Created eagerly once; getInstance always returns this same object.
     */
    private static final ChargeRepository instance = new ChargeRepository();

    public static ChargeRepository getInstance() {
        return instance;
    }

    private ChargeService service() {
        return RetrofitClient.getInstance().create(ChargeService.class);
    }

    /**
     * Success always carries code "0" and source NETWORK; with a null callback the call does
     * nothing.
     */
    private static <T> void ok(DataResult.Result<T> callback, T value) {
        if (callback != null) {
            callback.onResult(new DataResult<>(value, new ResponseStatus("0", true, ResultSource.NETWORK)));
        }
    }

    /**
     * The failure is logged even when the callback is null. The code is the ResponseThrowable's
     * own code, or "-1" for any other error.
     */
    private static <T> void fail(DataResult.Result<T> callback, Throwable throwable) {
        LogUtils.d("ChargeRepository", "request failed: " + throwable.getMessage());
        if (callback != null) {
            String code = throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : "-1";
            callback.onResult(new DataResult<>(null, new ResponseStatus(code, false, ResultSource.NETWORK)));
        }
    }

    /**
     * itemId is passed to getVipList as given; nothing here checks it.
     */
    public void requestVipList(int itemId, DataResult.Result<VipListRespBean.DataBean> callback) {
        addDisposable("key_tag_vip_list", service().getVipList(itemId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(data -> ok(callback, data), throwable -> fail(callback, throwable)));
    }

    public void requestChargeWays(DataResult.Result<ChargeWayRespBean.DataBean> callback) {
        addDisposable("key_tag_charge_ways", service().getChargeWays()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(data -> ok(callback, data), throwable -> fail(callback, throwable)));
    }

    /**
     * A null item sends item_id 0 instead of failing. pay_way and type are copied from the
     * arguments as they are.
     */
    private JSONObject orderJson(String payCode, VipListRespBean.DataBean.VipItemsBean item, int rechargeType) {
        JSONObject json = new JSONObject();
        try {
            json.put("pay_way", payCode);
            json.put("item_id", item != null ? item.getId() : 0);
            json.put("type", rechargeType);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * Makes a WeChat order for the item; the callback gets the order to pay.
     */
    public void requestWechatCharge(String payCode, VipListRespBean.DataBean.VipItemsBean item, int rechargeType,
                                    DataResult.Result<ChargeRespBean.DataBean> callback) {
        // The order body comes from orderJson and so holds pay_way, item_id and type.
        addDisposable("key_tag_wechat_order", service().createWechatOrder(createRequestBody(orderJson(payCode, item, rechargeType)))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(data -> ok(callback, data), throwable -> fail(callback, throwable)));
    }

    /**
     * Same body as requestWechatCharge; only the endpoint and the reply type differ.
     */
    public void requestAliPayCharge(String payCode, VipListRespBean.DataBean.VipItemsBean item, int rechargeType,
                                    DataResult.Result<AliPayChargeRespBean.DataBean> callback) {
        addDisposable("key_tag_alipay_order", service().createAliPayOrder(createRequestBody(orderJson(payCode, item, rechargeType)))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(data -> ok(callback, data), throwable -> fail(callback, throwable)));
    }

    /**
     * Checks the order up to CHECK_TIMES times until it is paid. Paid: the VIP state is kept and
     * charge_vip_ok posted. Either way charge_vip_command_loop_check_finish tells whether it was.
     */
    public void checkCharge(int chargeType, long orderId, String payType) {
        // interval emits at once and then every CHECK_INTERVAL_SECONDS, and take stops the ticks
        // after CHECK_TIMES.
        addDisposable("key_tag_check_charge", Observable.interval(0, CHECK_INTERVAL_SECONDS, TimeUnit.SECONDS)
                .take(CHECK_TIMES)
                .concatMap(tick -> service().checkOrder(orderId)
                        .compose(RxAdapter.resultTransformer())
                        .onErrorResumeNext(Observable.empty()))
                .filter(data -> data.status == 1)
                .take(1)
                .compose(RxAdapter.schedulersTransformer())
                .subscribe(data -> {
                    // vip_info is saved before either event is posted, so a listener that reads
                    // the account sees the new VIP state.
                    UserAccountUtils.saveUserVip(data.vip_info);
                    LiveDataBus.get().with("charge_vip_ok").postValue(true);
                    LiveDataBus.get().with("charge_vip_command_loop_check_finish").postValue(true);
                }, throwable -> LiveDataBus.get().with("charge_vip_command_loop_check_finish").postValue(false),
                        () -> LiveDataBus.get().with("charge_vip_command_loop_check_finish").postValue(false)));
    }

    /**
     * Checks once whether the last WeChat or Alipay order of the pay type went through; the
     * callback tells success or not.
     */
    public void checkPayResult(String payType, DataResult.Result<EmptyResponse> callback) {
        // The order id always comes from the value kept under mmkv_key_wechat_order_id.
        long orderId = com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils.getInstance().getLong("mmkv_key_wechat_order_id");
        addDisposable("key_tag_check_pay_result", service().checkOrder(orderId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(data -> {
                    // Only status 1 counts as paid; any other status is reported as a failure with
                    // code -1.
                    if (data.status == 1) {
                        ok(callback, new EmptyResponse());
                    } else {
                        fail(callback, new ResponseThrowable(-1, "not paid"));
                    }
                }, throwable -> fail(callback, throwable)));
    }

    /**
     * The body carries only order_id. Success hands the callback an empty EmptyResponse, whatever
     * the reply held.
     */
    public void cancelCharge(long orderId, DataResult.Result<EmptyResponse> callback) {
        JSONObject json = new JSONObject();
        try {
            json.put("order_id", orderId);
        } catch (Exception ignored) {
        }
        addDisposable("key_tag_cancel_charge", service().cancelOrder(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.nullableDataTransformer())
                .subscribe(data -> ok(callback, new EmptyResponse()), throwable -> fail(callback, throwable)));
    }

    /**
     * Reloads the account (VIP state included) from the server.
     */
    public void requestVipStatus(DataResult.Result<UserInfo> callback) {
        // Calls LoginService directly, with no result transformer, so the raw response is checked
        // here: it must be ok and must carry a user.
        addDisposable("key_tag_vip_status", RetrofitClient.getInstance().create(LoginService.class).getUserInfo()
                .compose(RxAdapter.schedulersTransformer())
                .subscribe(response -> {
                    if (response != null && response.isOk() && response.getResult() != null) {
                        // The server time is saved together with the user info before the callback
                        // runs.
                        UserAccountUtils.saveUserInfo(response.getResult(), response.getServer_time());
                        ok(callback, response.getResult());
                    } else {
                        // A null response gives code -1; otherwise the response's own code is
                        // passed on.
                        fail(callback, new ResponseThrowable(response == null ? -1 : response.getCode(), "no user"));
                    }
                }, throwable -> fail(callback, throwable)));
    }

    public void getGoldCoin(DataResult.Result<GoldCoinBean> callback) {
        addDisposable("key_tag_gold_coin", service().getGoldCoin()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(data -> ok(callback, data), throwable -> fail(callback, throwable)));
    }

    /**
     * Fire-and-forget: the tag includes the event, so success and failure reports are tracked
     * apart, and a failed report is only logged.
     */
    private void report(String event, int price, long productId, String payWay) {
        JSONObject json = new JSONObject();
        try {
            json.put("event", event);
            json.put("price", price);
            json.put("product_id", productId);
            json.put("pay_way", payWay);
        } catch (Exception ignored) {
        }
        addDisposable("key_tag_report_" + event, service().reportCharge(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(response -> {
                }, throwable -> LogUtils.d("ChargeRepository", event + " report failed")));
    }

    /**
     * Reports a paid product (a cover bought) to the server.
     */
    public void chargeSuccess(int price, long productId, String payWay) {
        report("success", price, productId, payWay);
    }

    /**
     * The callback gets success at once, before the report is even answered, so it says nothing
     * about how the report went.
     */
    public void chargeFailed(long productId, DataResult.Result<EmptyResponse> callback) {
        report("failed", 0, productId, "");
        ok(callback, new EmptyResponse());
    }

    /**
     * Alias with a capital C in WeChat; forwards unchanged to requestWechatCharge.
     */
    public void requestWeChatCharge(String payCode, VipListRespBean.DataBean.VipItemsBean item, int rechargeType,
                                    DataResult.Result<ChargeRespBean.DataBean> callback) {
        requestWechatCharge(payCode, item, rechargeType, callback);
    }

    /**
     * Makes an Alipay order for the item.
     */
    public void charge(String payCode, VipListRespBean.DataBean.VipItemsBean item, int rechargeType,
                       DataResult.Result<AliPayChargeRespBean.DataBean> callback) {
        // Alias for requestAliPayCharge.
        requestAliPayCharge(payCode, item, rechargeType, callback);
    }

    public void checkChargeStatus(int chargeType, long orderId, String payType) {
        // checkChargeStatus, checkOrder and checkVipOrder forward their arguments unchanged to
        // checkCharge.
        checkCharge(chargeType, orderId, payType);
    }

    public void checkOrder(int chargeType, long orderId, String payType) {
        checkCharge(chargeType, orderId, payType);
    }

    public void checkVipOrder(int chargeType, long orderId, String payType) {
        checkCharge(chargeType, orderId, payType);
    }

    /**
     * The pay app reported success: the server is told, then asked whether the order was paid.
     */
    public void onChargeSuccess(int chargeType, long orderId, String payWay) {
        // Unlike report, this body carries the order id and charge type under the event
        // client_paid, with no price.
        JSONObject json = new JSONObject();
        try {
            json.put("event", "client_paid");
            json.put("type", chargeType);
            json.put("order_id", orderId);
            json.put("pay_way", payWay);
        } catch (Exception ignored) {
        }
        addDisposable("key_tag_report_paid", service().reportCharge(createRequestBody(json))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(response -> checkCharge(chargeType, orderId, payWay),
                        throwable -> checkCharge(chargeType, orderId, payWay)));
    }

    public void reportPaySuccess(int chargeType, long orderId, String payWay) {
        // reportPaySuccess, reportVipChargeSuccess and reportChargeSuccess all forward to
        // onChargeSuccess.
        onChargeSuccess(chargeType, orderId, payWay);
    }

    public void reportVipChargeSuccess(int chargeType, long orderId, String payWay) {
        onChargeSuccess(chargeType, orderId, payWay);
    }

    public void reportChargeSuccess(int chargeType, long orderId, String payWay) {
        onChargeSuccess(chargeType, orderId, payWay);
    }

    public void cancelOrder(long orderId, DataResult.Result<EmptyResponse> callback) {
        // Alias for cancelCharge.
        cancelCharge(orderId, callback);
    }

    /**
     * Asks once for the order's state.
     */
    public void queryChargeOrder(long orderId, DataResult.Result<ChargeCheckRespBean.DataBean> callback) {
        // A single check with no polling and no bus event. The callback gets the order data
        // whatever its status, so the caller must read the status itself.
        addDisposable("key_tag_query_order", service().checkOrder(orderId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(data -> ok(callback, data), throwable -> fail(callback, throwable)));
    }

    public void checkBuy(long orderId, DataResult.Result<ChargeCheckRespBean.DataBean> callback) {
        // Alias for queryChargeOrder.
        queryChargeOrder(orderId, callback);
    }

    /**
     * Whether the last WeChat order kept went through.
     */
    public void queryPayResult(DataResult.Result<EmptyResponse> callback) {
        // Always passes "wechat" as the pay type.
        checkPayResult("wechat", callback);
    }

    public void checkVipStatus(DataResult.Result<UserInfo> callback) {
        // Alias for requestVipStatus.
        requestVipStatus(callback);
    }

    /**
     * Drops every request still running.
     */
    public void release() {
        // release, clear and onCleared all end every tracked subscription, including a checkCharge
        // poll still running, and then no bus event follows.
        disposeAll();
    }

    public void clear() {
        disposeAll();
    }

    public void onCleared() {
        disposeAll();
    }
}
