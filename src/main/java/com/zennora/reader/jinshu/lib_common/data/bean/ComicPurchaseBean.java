package com.zennora.reader.jinshu.lib_common.data.bean;

public class ComicPurchaseBean {
    public boolean selected;
    public int unlock_num;

    public boolean isSelected() {
        return selected;
    }

    public int getUnlock_num() {
        return unlock_num;
    }
}
