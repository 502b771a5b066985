/*
 * Runs the charge flow against the local server from ApiServerRule. ChargeRequester loads the
 * charge data, the first tier and way are taken, an order is placed, and ChargeRepository looks up
 * that order's status. Each step delivers its result later, and ApiServerRule.await takes it in
 * through a supplier: a result holder's getValue, or an AtomicReference filled by a callback.
 */
package com.zennora.reader.jinshu.lib_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennora.reader.jinshu.lib_common.charge.ChargeRequester;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeCheckRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeData;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeRespBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.ChargeWayItemBean;
import com.zennora.reader.jinshu.lib_common.data.repository.ChargeRepository;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import server.ApiServerRule;

/**
 * The charge center's job: its tiers and pay ways load, the preselected tier is ordered by the
 * preselected way (price in fen, as the page sends it), and the order stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChargeCenterOrderTest {

    @Rule
    public final ApiServerRule server = new ApiServerRule();

    @Test
    public void ordersThePreselectedTierAndTheOrderStaysUnpaid() {
        ChargeRequester requester = new ChargeRequester();
        requester.requestChargeData();
        ChargeData data = ApiServerRule.await(requester.getChargeDataResult()::getValue);
        // Index 0 must be the preselected entry, which the is_selected asserts check.
        ChargeData.PriceItemBean tier = data.price_items.get(0);
        ChargeWayItemBean way = data.payways.get(0);
        assertEquals(1, tier.is_selected);
        assertEquals(1, way.is_selected);
        assertEquals("wechat", way.getIcon());
        assertTrue(tier.id > 0 && way.getId() > 0);

        // The price is multiplied by 100 to give fen, so a tier priced 6 is sent as 600.
        requester.chargeByWechat(tier.price * 100, way.getCode(), tier.id);
        ChargeRespBean.DataBean order = ApiServerRule.await(requester.getWechatChargeResult()::getValue);

        AtomicReference<DataResult<ChargeCheckRespBean.DataBean>> check = new AtomicReference<>();
        // The callback stores the result in check, so await can read it once it arrives.
        ChargeRepository.getInstance().queryChargeOrder(order.order_id, check::set);
        // A status of 0 is the unpaid state the class comment names.
        assertEquals(0, ApiServerRule.await(check::get).getResult().status);
    }
}
