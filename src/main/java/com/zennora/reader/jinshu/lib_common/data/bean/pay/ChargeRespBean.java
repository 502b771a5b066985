package com.zennora.reader.jinshu.lib_common.data.bean.pay;

public class ChargeRespBean {
    public static class DataBean {
    }
}
