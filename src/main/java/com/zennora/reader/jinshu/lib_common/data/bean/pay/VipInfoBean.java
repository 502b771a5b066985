/*
 * Holds a user's VIP fields as the server sends them, each read back through a plain getter.
 * Nothing here checks or converts a value, so a field missing from the reply reads as 0, or null
 * for the strings.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.pay;

public class VipInfoBean {
    /**
     * is_vip and btn_show are int flags, not booleans, so callers compare them with numbers.
     */
    public int is_vip;
    public long vip_endtime;
    public String vip_show_text;
    public int vip_show_charge_price;
    public int vip_show_item_id;
    public int vipLevel;
    public String title;
    public String tips;
    public String btn_txt;
    public int btn_show;

    public int getIs_vip() {
        return is_vip;
    }

    public long getVip_endtime() {
        return vip_endtime;
    }

    public String getVip_show_text() {
        return vip_show_text;
    }

    public int getVip_show_charge_price() {
        return vip_show_charge_price;
    }

    public int getVip_show_item_id() {
        return vip_show_item_id;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }

    public String getBtn_txt() {
        return btn_txt;
    }

    public int getBtn_show() {
        return btn_show;
    }
}
