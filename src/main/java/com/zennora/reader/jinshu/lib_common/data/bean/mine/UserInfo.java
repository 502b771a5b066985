/*
 * Holds the user's profile as parsed: points, VIP and recommended VIP info, the koi_fish balance,
 * social counts, ad-free times, mall links, birthday, sex and audit results. Nested types hold the
 * koi_fish, preference and recommended VIP parts.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.mine;

import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipInfoBean;
import java.util.List;

public class UserInfo {
    /**
     * point, totalReadDuration, preferenceBean and mobile have no getters, so callers read these
     * public fields directly.
     */
    public PointBean point;
    public long totalReadDuration;
    public PreferenceBeanBean preferenceBean;
    public KoiFishBean koi_fish;
    public RecommendVipBean recommend_vip;
    public VipInfoBean vip_info;
    public String avatar;
    public int follow_num;
    public int follower_num;
    public int comment_liked_num;
    /**
     * Both ad-free times are longs stored as given; this class applies no unit or clock to them.
     */
    public long free_reader_ad_time;
    public long free_page_ad_time;
    /**
     * The user id is a string here, unlike the int userId in BaseShareBean.
     */
    public String id;
    public String coin_mall;
    public String coin_mall_order;
    public String nickname;
    public String mobile;
    public String giftExchangeNumber;
    /**
     * The getter isNu_seven_day keeps the field's prefix in its name.
     */
    public boolean nu_seven_day;
    public String welfare_url;
    public String birthday;
    public int sex;
    /**
     * audit_result holds one AuditResultBean per entry, each with its state and kind.
     */
    public List<AuditResultBean> audit_result;

    public KoiFishBean getKoi_fish() {
        return koi_fish;
    }

    public RecommendVipBean getRecommend_vip() {
        return recommend_vip;
    }

    public VipInfoBean getVip_info() {
        return vip_info;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getFollow_num() {
        return follow_num;
    }

    public int getFollower_num() {
        return follower_num;
    }

    public int getComment_liked_num() {
        return comment_liked_num;
    }

    public long getFree_reader_ad_time() {
        return free_reader_ad_time;
    }

    public long getFree_page_ad_time() {
        return free_page_ad_time;
    }

    public String getId() {
        return id;
    }

    public String getCoin_mall() {
        return coin_mall;
    }

    public String getCoin_mall_order() {
        return coin_mall_order;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGiftExchangeNumber() {
        return giftExchangeNumber;
    }

    public boolean isNu_seven_day() {
        return nu_seven_day;
    }

    public String getWelfare_url() {
        return welfare_url;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public List<AuditResultBean> getAudit_result() {
        return audit_result;
    }

    public static class KoiFishBean {
        public int balance;
        /**
         * today_attain is a string, while balance is an int.
         */
        public String today_attain;

        public int getBalance() {
            return balance;
        }

        public String getToday_attain() {
            return today_attain;
        }
    }

    public static class PreferenceBeanBean {
        public int channel;
        /**
         * Topics use UserPreferenceBean.Topic, which declares no fields, so each entry holds no
         * data.
         */
        public List<UserPreferenceBean.Topic> topics;
    }

    /**
     * Holds the recommended VIP item's id, price and display text, each with a getter.
     */
    public static class RecommendVipBean {
        public int vip_show_charge_price;
        public String vip_show_text;
        public int vip_show_item_id;

        public int getVip_show_charge_price() {
            return vip_show_charge_price;
        }

        public String getVip_show_text() {
            return vip_show_text;
        }

        public int getVip_show_item_id() {
            return vip_show_item_id;
        }
    }
}
