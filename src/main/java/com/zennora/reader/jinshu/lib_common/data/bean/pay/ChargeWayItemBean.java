/*
 * One pay way as the server sends it. The fields are public and have plain getters; is_selected is
 * an int flag and has no getter.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.pay;

public class ChargeWayItemBean {
    public int id;
    public int is_selected;
    public String icon;
    public String app_id;
    public String code;

    public int getId() {
        return id;
    }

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
