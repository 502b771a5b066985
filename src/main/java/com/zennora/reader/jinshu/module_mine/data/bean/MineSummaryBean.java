package com.zennora.reader.jinshu.module_mine.data.bean;

import com.zennora.reader.jinshu.lib_common.utils.ReaderSummaryUtil;

/**
 * One item of the mine page's summary row: type 0 a summary (data set), 2 the trailing "more"
 * item (no data).
 */
public class MineSummaryBean {
    private final int type;
    private final ReaderSummaryUtil.ReaderSummaryData data;

    public MineSummaryBean(int type, ReaderSummaryUtil.ReaderSummaryData data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public ReaderSummaryUtil.ReaderSummaryData getData() {
        return data;
    }
}
