package com.zennora.reader.jinshu.lib_common.data.bean.reader;

public class ExchangeGoldUsableBean {
    public int action;
}
