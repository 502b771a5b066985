/*
 * isOk is true only when code is 0; unclaimed_gold holds the amount.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class GoldCoinBean {
    public int code;
    public int unclaimed_gold;

    public boolean isOk() {
        return code == 0;
    }

    public int getUnclaimed_gold() {
        return unclaimed_gold;
    }
}
