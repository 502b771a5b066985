/*
 * DataBean holds the answer to a charge check: order status and ids, VIP info, privilege and level
 * lists, and item, pay way and banner strings.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.pay;

import java.util.List;

public class ChargeCheckRespBean {
    public static class DataBean {
        /** 1 once the order is paid. */
        public int status;
        /**
         * vip_info and vipInfo are two separate fields, and getVipInfo returns only vipInfo.
         */
        public VipInfoBean vip_info;
        /**
         * Likewise, orderId and order_id are separate fields, and getOrder_id returns order_id.
         */
        public int orderId;
        /**
         * The privilege and level lists hold untyped Object elements.
         */
        public List<Object> vipPrivileges;
        public List<Object> notVipPrivileges;
        public List<Object> levels;
        public VipInfoBean vipInfo;
        public String vipitems;
        public String payways;
        public String banner;
        public int order_id;
        public int prepayid;

        public List<Object> getLevels() {
            return levels;
        }

        public VipInfoBean getVipInfo() {
            return vipInfo;
        }

        public String getVipitems() {
            return vipitems;
        }

        public String getPayways() {
            return payways;
        }

        public String getBanner() {
            return banner;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getPrepayid() {
            return prepayid;
        }
    }
}
