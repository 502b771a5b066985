package com.zennora.reader.jinshu.module_ad.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipInfoBean;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

/**
 * Answer to the end of a reward or unlock video: what it earned (gold, ad-free minutes, free
 * listening time) and the texts to show.
 */
public class AdEndReportRespBean extends BaseResponse<AdEndReportRespBean.DataBean> {

    public static class DataBean {
        private String gold;
        private int ecpm_max_gold;
        private String success_text;
        private String tips;
        private String btn_text;
        private String next_duration_text;
        private int vip_minute;
        /** The VIP the ad's reward gave. */
        public VipInfoBean vip_info;
        /** Server time (seconds) until which reading shows no ads. */
        private long free_reader_ad_time;
        /** Seconds of free listening. */
        private int tts_free_duration;

        public String getGold() {
            return gold;
        }

        public int getEcpm_max_gold() {
            return ecpm_max_gold;
        }

        public String getSuccess_text() {
            return success_text;
        }

        public String getTips() {
            return tips;
        }

        public String getBtn_text() {
            return btn_text;
        }

        public String getNext_duration_text() {
            return next_duration_text;
        }

        public int getVip_minute() {
            return vip_minute;
        }

        public long getFree_reader_ad_time() {
            return free_reader_ad_time;
        }

        public int getTts_free_duration() {
            return tts_free_duration;
        }
    }
}
