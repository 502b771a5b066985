/*
 * Types a BaseResponse whose data payload is DataBean, which holds only the int stop_report value.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class FeedReportBean extends BaseResponse<FeedReportBean.DataBean> {

    public static class DataBean {
        @SerializedName("stop_report")
        public int stopReport;
    }

}
