/*
 * Holds a duration, an item id, a lowest price, a pay way code and two separate flags, is_expiring
 * and expire.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class VipStatusData {
    public long during;
    public int itemId;
    public int lowest_price;
    public String pay_way_code;
    public boolean is_expiring;
    public boolean expire;

    public String getPay_way_code() {
        return pay_way_code;
    }

    /**
     * The getter name keeps the field's is_ prefix.
     */
    public boolean isIs_expiring() {
        return is_expiring;
    }

    public boolean isExpire() {
        return expire;
    }
}
