/*
 * Two integer balances, balance and coupon_balance, with no getters.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.mine;

public class PointBean {
    public int balance;
    public int coupon_balance;
}
