package com.zennora.reader.jinshu.lib_common.data.bean.pay;

public class AliPayChargeRespBean {
    public static class DataBean {
    }
}
