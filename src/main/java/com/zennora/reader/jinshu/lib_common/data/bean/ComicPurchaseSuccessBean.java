package com.zennora.reader.jinshu.lib_common.data.bean;

import java.util.List;

public class ComicPurchaseSuccessBean {
    public int balance;
    public int couponBalance;
    public List<Object> chapterIds;

    public int getBalance() {
        return balance;
    }

    public int getCouponBalance() {
        return couponBalance;
    }

    public List<Object> getChapterIds() {
        return chapterIds;
    }
}
