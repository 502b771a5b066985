package com.zennora.reader.jinshu.lib_common.report;

import androidx.annotation.Nullable;

/**
 * Report arguments of a page: its page id and code and the ext source id it was opened from.
 * Built by SimpleRepArgumentsBuilder, or subclassed to give the values as they are at report time.
 */
public class SimpleRepArguments implements IReportCommonArgs {

    String pageId;
    String pageCode;
    String extSourceId;

    @Nullable
    public String getPageId() {
        return pageId;
    }

    @Nullable
    public String getPageCode() {
        return pageCode;
    }

    @Nullable
    public String getExtSourceId() {
        return extSourceId;
    }

    @Override
    public String getSourceId() {
        return getExtSourceId();
    }
}
