package com.zennora.reader.jinshu.lib_common.data.bean.pay;

import java.util.List;

public class VipListRespBean {
    public static class DataBean {
        public int orderId;
        public List<Object> vipPrivileges;
        public List<Object> notVipPrivileges;
        public List<Object> levels;
        public VipInfoBean vipInfo;
        public String vipitems;
        public String payways;
        public String banner;
        public String items;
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

        public String getItems() {
            return items;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getPrepayid() {
            return prepayid;
        }
    }
}
