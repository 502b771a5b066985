/*
 * Wraps the pay-way reply. DataBean holds the pay ways as ChargeWayItemBean items, an int order
 * id, and vipitems as a raw string.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.pay;

import java.util.List;

public class ChargeWayRespBean {
    /**
     * order_id is an int here, while ChargeRespBean.DataBean holds its order_id as a long.
     */
    public static class DataBean {
        public String vipitems;
        public List<ChargeWayItemBean> items;
        public int order_id;

        public String getVipitems() {
            return vipitems;
        }

        public List<ChargeWayItemBean> getItems() {
            return items;
        }

        public int getOrder_id() {
            return order_id;
        }
    }
}
