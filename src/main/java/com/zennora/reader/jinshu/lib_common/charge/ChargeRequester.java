/*
 * ViewModel that backs the coin recharge page. It loads the page's data and places WeChat or
 * Alipay orders. Each request creates a ChargeService from RetrofitClient, applies the scheduler
 * transformer and then the result transformer, and subscribes. A success writes the unwrapped data
 * to its LiveData, and an error writes null, so observers must treat null as a failed request.
 * Subscriptions are registered in a DataRepository under a fixed key per request kind, and all of
 * them are disposed in onCleared.
 */
package com.zennora.reader.jinshu.lib_common.charge;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennora.reader.jinshu.lib_common.data.api.ChargeService;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeData;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;

import org.json.JSONObject;

/**
 * The coin recharge page's requests: its tiers and pay ways, and an order by WeChat or Alipay.
 * Each answer (null on failure) is posted to the page's live data.
 */
public class ChargeRequester extends ViewModel {

    private final MutableLiveData<ChargeData> chargeData = new MutableLiveData<>();
    private final MutableLiveData<ChargeRespBean.DataBean> wechatCharge = new MutableLiveData<>();
    private final MutableLiveData<AliPayChargeRespBean.DataBean> aliPayCharge = new MutableLiveData<>();
    /**
     * Used here only to hold the subscriptions and to turn the order JSON into a request body.
     */
    private final DataRepository requests = new DataRepository();

    public LiveData<ChargeData> getChargeDataResult() {
        return chargeData;
    }

    public LiveData<ChargeRespBean.DataBean> getWechatChargeResult() {
        return wechatCharge;
    }

    public LiveData<AliPayChargeRespBean.DataBean> getAliPayChargeResult() {
        return aliPayCharge;
    }

    /**
     * A new service proxy is created on every request rather than being kept in a field.
     */
    private ChargeService service() {
        return RetrofitClient.getInstance().create(ChargeService.class);
    }

    public void requestChargeData() {
        requests.addDisposable("charge_data", service().getChargeData()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(chargeData::setValue, throwable -> chargeData.setValue(null)));
    }

    /**
     * Builds the order payload shared by both pay ways: pay_way, item_id, price in fen (6 yuan is
     * 600), and a fixed type of 2. If a put fails, the exception is swallowed and the partly
     * filled object is sent.
     */
    private JSONObject order(int priceFen, String payCode, long itemId) {
        JSONObject json = new JSONObject();
        try {
            json.put("pay_way", payCode);
            json.put("item_id", itemId);
            json.put("price", priceFen);
            json.put("type", 2);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * Orders the tier by WeChat; the price is in fen.
     */
    public void chargeByWechat(int priceFen, String payCode, long itemId) {
        // Posts to the same order endpoint as the Alipay order. Only the parsed response type and
        // the LiveData that receives it differ; payCode carries the chosen way.
        requests.addDisposable("charge_wechat", service().createWechatOrder(requests.createRequestBody(order(priceFen, payCode, itemId)))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(wechatCharge::setValue, throwable -> wechatCharge.setValue(null)));
    }

    public void chargeByAliPay(int priceFen, String payCode, long itemId) {
        requests.addDisposable("charge_alipay", service().createAliPayOrder(requests.createRequestBody(order(priceFen, payCode, itemId)))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(aliPayCharge::setValue, throwable -> aliPayCharge.setValue(null)));
    }

    @Override
    protected void onCleared() {
        // Disposing here stops any pending callback from writing into LiveData after the page's
        // ViewModel has been cleared.
        requests.disposeAll();
    }
}
