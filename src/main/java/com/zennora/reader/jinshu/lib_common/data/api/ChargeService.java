/*
 * Retrofit endpoints for charging: VIP items for a given item_id, recharge tiers, pay ways, order
 * creation, order status by order_id, cancellation, charge reports, and the coin balance. Every
 * call returns an RxJava Observable of BaseResponse, which callers unwrap with RxAdapter's result
 * transformer. Order, cancel and report calls take a JSON RequestBody built by the caller.
 */
package com.zennora.reader.jinshu.lib_common.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.GoldCoinBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.AliPayChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeData;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipListRespBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Charging: VIP items and pay ways, orders, their state, coins.
 */
public interface ChargeService {

    @GET("v3/vip/list")
    Observable<BaseResponse<VipListRespBean.DataBean>> getVipList(@Query("item_id") int itemId);

    @GET("v3/charge/items")
    Observable<BaseResponse<ChargeData>> getChargeData();

    @GET("v3/charge/ways")
    Observable<BaseResponse<ChargeWayRespBean.DataBean>> getChargeWays();

    /**
     * This and the next method post to the same path. The body's pay_way chooses the channel, and
     * the method called chooses how the answer is parsed.
     */
    @POST("v3/charge/order")
    Observable<BaseResponse<ChargeRespBean.DataBean>> createWechatOrder(@Body RequestBody body);

    @POST("v3/charge/order")
    Observable<BaseResponse<AliPayChargeRespBean.DataBean>> createAliPayOrder(@Body RequestBody body);

    /**
     * Takes the id of an order created by one of the order calls, to query its state.
     */
    @GET("v3/charge/check")
    Observable<BaseResponse<ChargeCheckRespBean.DataBean>> checkOrder(@Query("order_id") long orderId);

    @POST("v3/charge/cancel")
    Observable<BaseResponse<EmptyResponse>> cancelOrder(@Body RequestBody body);

    @POST("v3/charge/report")
    Observable<BaseResponse<EmptyResponse>> reportCharge(@Body RequestBody body);

    @GET("v3/gold/coin")
    Observable<BaseResponse<GoldCoinBean>> getGoldCoin();
}
