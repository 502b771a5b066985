/*
 * Gson model of the auth reply. DataBean carries the user identity and tokens, point and VIP data,
 * integer switches, a host list and startup values, and three small nested beans hold report
 * settings, the user's sex and a home title. MainService.autoAuth, MainService.updateImei and
 * MineService.setPreference return BaseResponse<AuthRespBean.DataBean> directly.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.PointBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AuthRespBean extends BaseResponse<AuthRespBean.DataBean> {

    public static class DataBean {

        @SerializedName("user_id")
        public String userId;

        @SerializedName("user_private_key")
        public String userPrivateKey;

        @SerializedName("token")
        public String token;

        @SerializedName("token_key_h5")
        public String h5Token;

        @SerializedName("device_id")
        public String deviceId;

        @SerializedName("point")
        public PointBean mPoint;

        @SerializedName("vip_info")
        public VipInfoBean vipInfo;

        @SerializedName("wx_report")
        public WXReportBean wxReport;

        /**
         * open_feed is parsed as a full RecommentContentBean, so its shape follows that class.
         */
        @SerializedName("open_feed")
        public RecommentContentBean mRecommentContentBean;

        @SerializedName("page_down_num")
        public int pageDownNum;

        @SerializedName("unlock_feed_num")
        public int unlockFeedNum;

        @SerializedName("total_wait_time")
        public int totalWaitTime;

        @SerializedName("user")
        public UserInfoBean mUser;
        /**
         * Declared as ArrayList rather than List, so Gson builds an ArrayList; the field stays
         * null when the reply has no hosts key.
         */
        @SerializedName("hosts")
        public ArrayList<String> hosts;
        @SerializedName("open_book_id")
        public int openBookId;

        @SerializedName("fix_channel")
        public String fixChannel;

        /**
         * The JSON key is_need_login lands in a field named vipNeedLogin, so search by the JSON
         * key when tracing where it comes from.
         */
        @SerializedName("is_need_login")
        public int vipNeedLogin;

        @SerializedName("good_playlet_conf")
        public HomeConf homeConf;
        /**
         * close_for_market, gzip_on and is_gray arrive as ints, not booleans, so callers have to
         * compare them against numbers.
         */
        @SerializedName("close_for_market")
        public int closeForMarket;

        @SerializedName("gzip_on")
        public int gzipOn;
        @SerializedName("is_gray")
        public int isGray;
        @SerializedName("welfare_url")
        public String welfareUrl;
        /**
         * The false initial value is also Java's default, and it stays false when the key is
         * absent.
         */
        @SerializedName("is_live_stat")
        public boolean isLiveStat = false;
        @SerializedName("restart_app_time")
        public int restartAppTime;
    }
    /**
     * Serializable, unlike DataBean and UserInfoBean, so this object alone can be passed through
     * Java serialization.
     */
    public static class WXReportBean implements Serializable{
        @SerializedName("status")
        public int status;

        @SerializedName("report")
        public String report;

        @SerializedName("domain")
        public String domain;

        @SerializedName("domain_status")
        public int domainStatus;

    }
    public static class UserInfoBean {
        @SerializedName("sex")
        public int sex;
    }

    /**
     * Mapped from good_playlet_conf and holds only its title.
     */
    public static class HomeConf implements Serializable{

        @SerializedName("title")
        public String title;
    }
}
