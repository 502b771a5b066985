package com.zennora.reader.jinshu.lib_common.control

import com.zennora.reader.jinshu.lib_common.report.IReportCommonArgs

/**
 * The base of a page's stat reporters: holds the page's common report arguments (its source id),
 * which the page injects before anything is reported.
 */
abstract class BaseReportControl {
    // The setter's JVM name steps aside for setReportCommonArgs, which subclasses implement.
    @set:JvmName("assignReportCommonArgs")
    lateinit var reportCommonArgs: IReportCommonArgs

    abstract fun setReportCommonArgs(reportCommonArgs: IReportCommonArgs)
}
