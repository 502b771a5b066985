package com.zennora.reader.jinshu.lib_common.data.bean.pay;

/**
 * An Alipay order made by the server: its order id and the signed order string Alipay is opened
 * with.
 */
public class AliPayChargeRespBean {
    public static class DataBean {
        public long orderId;
        public String order_info;

        public long getOrder_id() {
            return orderId;
        }
    }
}
