package com.zennora.reader.jinshu.lib_common.data.bean;

/**
 * The add-to-shelf reward the server offers: coins for adding a book read long enough, for some
 * days more.
 */
public class AddShelfRewardBean {
    public int remain_days;
    public long reward_coin;
}
