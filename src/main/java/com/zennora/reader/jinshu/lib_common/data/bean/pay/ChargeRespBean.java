package com.zennora.reader.jinshu.lib_common.data.bean.pay;

import java.util.List;

public class ChargeRespBean {
    public static class DataBean {
        public int orderId;
        public List<Object> vipPrivileges;
        public List<Object> notVipPrivileges;
        public String vipitems;
        public String items;
        public int order_id;
        public int prepayid;
        public String payways;
        public String banner;

        public String getVipitems() {
            return vipitems;
        }

        public String getItems() {
            return items;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getPrepayid() {
            return prepayid;
        }

        public String getPayways() {
            return payways;
        }

        public String getBanner() {
            return banner;
        }
    }
}
