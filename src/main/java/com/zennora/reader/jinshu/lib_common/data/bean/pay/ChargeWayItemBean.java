package com.zennora.reader.jinshu.lib_common.data.bean.pay;

public class ChargeWayItemBean {
    public String icon;
    public String app_id;
    public String code;

    public String getIcon() {
        return icon;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getCode() {
        return code;
    }
}
