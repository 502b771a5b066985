/*
 * Holds the sign-in status and three coin counts bound by Gson; the explicit empty constructor
 * leaves every field at 0.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

public class SignInfoBean {
    @SerializedName("is_sign")
    public int signStatus; // 签到状态
    @SerializedName("today_gold")
    public int todayCoins; // 用户当天签到获取的金币数量
    @SerializedName("gold_balance")
    public int totalCoins; // 用户金币数量
    @SerializedName("login_gold_num")
    public int rewardNum; // 用户签到获取的金币数量

    public SignInfoBean() {
    }
}
