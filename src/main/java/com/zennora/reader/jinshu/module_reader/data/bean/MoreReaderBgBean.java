package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * One background of the reader's "more backgrounds" panel: its theme index and colour.
 */
public class MoreReaderBgBean {
    public final int index;
    public final int colorRes;

    public MoreReaderBgBean(int index, int colorRes) {
        this.index = index;
        this.colorRes = colorRes;
    }
}
