/*
 * Wraps a single count, current_attained_gold_num, exposed through one getter.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class CollectionBean {
    public int current_attained_gold_num;

    public int getCurrent_attained_gold_num() {
        return current_attained_gold_num;
    }
}
