package com.zennora.reader.wangshu.data.bean;

/**
 * A click on an episode of the episode list: the episode playing and the episode chosen.
 */
public class CollectionItemClickBean {
    public final int oldPositionOrder;
    public final int newPositionOrder;

    public CollectionItemClickBean(int oldPositionOrder, int newPositionOrder) {
        this.oldPositionOrder = oldPositionOrder;
        this.newPositionOrder = newPositionOrder;
    }

    public int getOldPositionOrder() {
        return oldPositionOrder;
    }

    public int getNewPositionOrder() {
        return newPositionOrder;
    }
}
