package com.zennora.reader.jinshu.lib_common.control;

public class BaseReportControl {
}
