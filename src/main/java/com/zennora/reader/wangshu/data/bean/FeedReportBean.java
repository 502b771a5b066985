package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import json.JsonName;

/**
 * The data payload of this response is the nested DataBean.
 */
public class FeedReportBean extends BaseResponse<FeedReportBean.DataBean> {

    public static class DataBean {
        @JsonName("stop_report")
        public int stopReport;
    }

}
