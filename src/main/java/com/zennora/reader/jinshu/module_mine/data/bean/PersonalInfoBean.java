package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonTagBean;

import java.util.List;

/**
 * A user's personal center: the profile, its counts, whether the viewer follows the user, and the
 * user's comments counted per kind (the first entry is all of them).
 */
public class PersonalInfoBean {
    @SerializedName("is_me")
    public boolean isMe;
    @SerializedName("is_private")
    public boolean isPrivate;
    @SerializedName("is_follow")
    public boolean isFollow;
    public String avatar;
    @SerializedName("nickname")
    public String nickName;
    /** 1 man, 2 woman, anything else not given. */
    public int gender;
    @SerializedName("is_vip")
    public int isVip;
    @SerializedName("vip_level")
    public int vipLevel;
    public String city;
    @SerializedName("follower_num")
    public int fansCount;
    @SerializedName("follow_num")
    public int followCount;
    @SerializedName("comment_liked_num")
    public int likeCount;
    @SerializedName("cover_url")
    public String coverUrl;
    @SerializedName("read_seconds")
    public int readSeconds;
    public List<CommonTagBean> comment_stats;
}
