package com.zennora.reader.jinshu.module_ad.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

/**
 * Answer to the start of a reward or unlock video: the order the end report names.
 */
public class AdStartReportRespBean extends BaseResponse<AdStartReportRespBean.DataBean> {

    public static class DataBean {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
