package com.zennora.reader.jinshu.lib_common.data.bean.pay;

public class ChargeWayRespBean {
    public static class DataBean {
        public String vipitems;
        public String items;
        public int order_id;

        public String getVipitems() {
            return vipitems;
        }

        public String getItems() {
            return items;
        }

        public int getOrder_id() {
            return order_id;
        }
    }
}
