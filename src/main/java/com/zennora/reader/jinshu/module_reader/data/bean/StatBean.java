package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * A count the reader shows as a badge (comments of the book).
 */
public class StatBean {
    public int count;

    public int getCount() {
        return count;
    }
}
