/*
 * Holds a type and a count, each returned by its getter.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class FloatStatusBean {
    public int type;
    public int count;

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }
}
