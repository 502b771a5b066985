package com.zennora.reader.jinshu.lib_common.report;

/**
 * Arguments every report of a page carries.
 */
public interface IReportCommonArgs {

    /** The ext source id the page was opened from. */
    String getSourceId();
}
