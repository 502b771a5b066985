package com.zennora.reader.jinshu.lib_common.data.bean.pay;

/**
 * A WeChat order made by the server: its order id and the parameters the WeChat pay request
 * carries.
 */
public class ChargeRespBean {
    public static class DataBean {
        public long order_id;
        public String prepayid;
        public String appid;
        public String partnerid;
        public String noncestr;
        public String timestamp;
        public String sign;

        public long getOrder_id() {
            return order_id;
        }

        public String getPrepayid() {
            return prepayid;
        }
    }
}
