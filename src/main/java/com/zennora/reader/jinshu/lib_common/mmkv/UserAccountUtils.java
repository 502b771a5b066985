/*
 * Keeps the signed-in account's state in the shared MMKVUtils store under fixed keys, with many
 * alias getters that return the same stored value. The profile is held twice: as JSON under one
 * key, and as a static in-memory copy that init loads and setUserInfo keeps in step. saveUserInfo
 * spreads a server profile into separate keys for avatar, points, koi balance and VIP. Its
 * server-time overload also records the server clock against the device's elapsed realtime.
 * getSyncServerTime rebuilds the server clock from that pair, and isVip compares the stored VIP
 * end time with it. Absent keys read as 0, an empty string or false.
 */
package com.zennora.reader.jinshu.lib_common.mmkv;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.AuditResultBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.PointBean;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipInfoBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The signed-in account as kept in MMKV: token, profile (UserInfo as JSON), VIP state, points and
 * the account switches. Logged in means a token is stored.
 */
public class UserAccountUtils {

    /**
     * Storage key names; renaming one leaves values written under the old name unread.
     */
    private static final String KEY_TOKEN = "mmkv_account_token";
    private static final String KEY_USER_INFO = "mmkv_account_user_info";
    private static final String KEY_SERVER_TIME = "mmkv_account_server_time";
    private static final String KEY_ELAPSED_REALTIME = "mmkv_account_elapsed_realtime";
    private static final String KEY_POINT = "mmkv_account_point";
    private static final String KEY_VIP_STATUS = "mmkv_account_vip_status";
    private static final String KEY_VIP_END_TIME = "mmkv_account_vip_end_time";
    private static final String KEY_VIP_SHOW_TEXT = "mmkv_account_vip_show_text";
    private static final String KEY_VIP_SHOW_CHARGE_PRICE = "mmkv_account_vip_show_charge_price";
    private static final String KEY_VIP_SHOW_ITEM_ID = "mmkv_account_vip_show_item_id";
    private static final String KEY_VIP_LEVEL = "mmkv_account_vip_level";
    private static final String KEY_AVATAR = "mmkv_account_avatar";
    private static final String KEY_KOI_BALANCE = "mmkv_account_koi_balance";
    private static final String KEY_SEX = "mmkv_account_sex";
    private static final String KEY_SEX_PREFERENCE = "mmkv_account_sex_preference";
    private static final String KEY_PREFERENCE_TYPE = "mmkv_account_preference_type";
    private static final String KEY_AUTO_PAY = "mmkv_account_auto_pay";
    private static final String KEY_AUTO_BUY = "mmkv_account_auto_buy";
    private static final String KEY_IS_PRIVATE = "mmkv_account_is_private";
    private static final String KEY_ACCOUNT_MODE = "mmkv_account_mode";
    private static final String KEY_BIRTHDAY = "mmkv_account_birthday";
    private static final String KEY_LOGIN_TYPE = "mmkv_account_login_type";
    private static final String KEY_WECHAT_NICKNAME = "mmkv_account_wechat_nickname";
    private static final String KEY_INTRO = "mmkv_account_intro";
    private static final String KEY_AVATAR_KEY = "mmkv_account_avatar_key";
    private static final String KEY_AUDIT_STATUS = "mmkv_account_audit_status";
    private static final String KEY_AUDIT_RESULTS = "mmkv_account_audit_results";
    private static final String KEY_USER_TYPE = "mmkv_account_user_type";
    private static final String KEY_VOUCHER_COUNT = "mmkv_account_voucher_count";
    private static final String KEY_NO_VIDEO_MODE = "mmkv_account_no_video_mode";
    private static final String KEY_WHITE_HOSTS = "mmkv_account_white_hosts";
    private static final String KEY_CLOSE_FOR_ALL = "mmkv_account_close_for_all";
    private static final String KEY_FREE_MODE = "mmkv_account_free_mode";
    private static final String KEY_AUDIO_UNLOCKED = "mmkv_account_audio_unlocked";
    private static final String KEY_LOGIN_REQUIRED = "mmkv_account_login_required";
    private static final String KEY_PAY_NEED_LOGIN = "mmkv_account_pay_need_login";
    private static final String KEY_REWARD_ENTRY_HIDDEN = "mmkv_account_reward_entry_hidden";
    private static final String KEY_BENEFITS_TAB_HIDDEN = "mmkv_account_benefits_tab_hidden";
    private static final String KEY_GOLD_TASK_CLOSED = "mmkv_account_gold_task_closed";
    private static final String KEY_DEVICE_ID = "mmkv_account_device_id";

    /**
     * Process-wide copy of the stored profile; it stays null until init, getUserInfo or
     * setUserInfo fills it.
     */
    private static UserInfo userInfo;

    private static MMKVUtils kv() {
        return MMKVUtils.getInstance();
    }

    /**
     * Loads the stored profile into memory.
     */
    public static void init() {
        // Reads null when no profile is stored or the stored JSON does not parse.
        userInfo = kv().getObject(KEY_USER_INFO, UserInfo.class);
    }

    // ---- token and login ----

    public static String getToken() {
        // Gives an empty string, not null, when no token is stored.
        return kv().getString(KEY_TOKEN);
    }

    public static void setToken(String token) {
        // A null or empty token removes the key, so isLogin turns false instead of an empty value
        // being kept.
        if (TextUtils.isEmpty(token)) {
            kv().remove(KEY_TOKEN);
        } else {
            kv().putString(KEY_TOKEN, token);
        }
    }

    /**
     * Login is judged only by a stored, non-empty token, not by the cached profile.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static boolean hasLoggedIn() {
        return isLogin();
    }

    public static boolean getLoginStatus() {
        return isLogin();
    }

    public static int getLoginType() {
        return kv().getInt(KEY_LOGIN_TYPE);
    }

    // ---- profile ----

    public static UserInfo getUserInfo() {
        // A null cache triggers a read from the store; with no stored profile, this read repeats
        // on every call and still returns null.
        if (userInfo == null) {
            init();
        }
        return userInfo;
    }

    public static UserInfo getCurrentUser() {
        return getUserInfo();
    }

    public static void setUserInfo(UserInfo info) {
        // Memory is updated before the store, so getUserInfo sees the new value at once; null
        // clears both.
        userInfo = info;
        if (info == null) {
            kv().remove(KEY_USER_INFO);
        } else {
            kv().putObject(KEY_USER_INFO, info);
        }
    }

    /**
     * Keeps the profile and the values taken from it: avatar, points, koi balance and the VIP
     * state.
     */
    public static void saveUserInfo(UserInfo info) {
        if (info == null) {
            return;
        }
        // The profile is written first, then the keys derived from it. Points and koi balance are
        // written only when present, so a response without them keeps the stored values;
        // saveUserVip likewise ignores a null VIP block.
        setUserInfo(info);
        setAvatar(info.getAvatar());
        if (info.point != null) {
            setPoint(info.point);
        }
        if (info.getKoi_fish() != null) {
            setKoiBalance(info.getKoi_fish().getBalance());
        }
        saveUserVip(info.getVip_info());
    }

    /**
     * As saveUserInfo(info); serverTime is the server's clock in seconds at the answer.
     */
    public static void saveUserInfo(UserInfo info, long serverTime) {
        if (serverTime > 0) {
            // Server seconds become milliseconds (for example, 100 becomes 100000), and the
            // elapsed realtime is read right after, so the pair describes the same moment. The
            // time is kept even when info is null, because that check comes later.
            setServerTime(serverTime * 1000L);
            setElapsedRealtime(SystemClock.elapsedRealtime());
        }
        saveUserInfo(info);
    }

    /**
     * As saveUserInfo(info); with keepVip true the stored VIP state is left as it is.
     */
    public static void saveUserInfo(UserInfo info, boolean keepVip) {
        if (info == null) {
            return;
        }
        // keepVip repeats the non-VIP steps of saveUserInfo(info), so the stored VIP keys are left
        // untouched.
        if (keepVip) {
            setUserInfo(info);
            setAvatar(info.getAvatar());
            if (info.point != null) {
                setPoint(info.point);
            }
            if (info.getKoi_fish() != null) {
                setKoiBalance(info.getKoi_fish().getBalance());
            }
        } else {
            saveUserInfo(info);
        }
    }

    public static void saveUser(UserInfo info) {
        saveUserInfo(info);
    }

    public static void updateUserInfo(UserInfo info, long serverTime) {
        saveUserInfo(info, serverTime);
    }

    public static String getUserId() {
        UserInfo info = getUserInfo();
        // Falls back to "0" when no profile is loaded or its id is empty.
        return info != null && !TextUtils.isEmpty(info.getId()) ? info.getId() : "0";
    }

    public static String getNickname() {
        UserInfo info = getUserInfo();
        return info != null ? info.getNickname() : "";
    }

    public static String getNickName() {
        return getNickname();
    }

    public static String getUserName() {
        return getNickname();
    }

    public static String getAccountInfo() {
        // Empty when no token is stored, even if a profile is still cached.
        return isLogin() ? getUserId() : "";
    }

    public static String getAvatar() {
        return kv().getString(KEY_AVATAR);
    }

    public static void setAvatar(String avatar) {
        // Stores null as an empty string, which matches the empty default that getAvatar gives for
        // an absent key.
        kv().putString(KEY_AVATAR, avatar == null ? "" : avatar);
    }

    public static String getAvatarKey() {
        return kv().getString(KEY_AVATAR_KEY);
    }

    public static String getIntro() {
        return kv().getString(KEY_INTRO);
    }

    public static String getDescription() {
        return getIntro();
    }

    public static String getBirthday() {
        return kv().getString(KEY_BIRTHDAY);
    }

    public static void setBirthday(String birthday) {
        kv().putString(KEY_BIRTHDAY, birthday == null ? "" : birthday);
    }

    public static String getMobile() {
        UserInfo info = getUserInfo();
        // null when no profile is loaded; isPhoneBound treats null and empty alike.
        return info != null ? info.mobile : null;
    }

    public static boolean isPhoneBound() {
        return !TextUtils.isEmpty(getMobile());
    }

    public static String getWechatNickname() {
        return kv().getString(KEY_WECHAT_NICKNAME);
    }

    public static int getUserType() {
        return kv().getInt(KEY_USER_TYPE);
    }

    public static String getDeviceId() {
        return kv().getString(KEY_DEVICE_ID);
    }

    // ---- sex and reading preference ----

    public static int getSex() {
        return kv().getInt(KEY_SEX);
    }

    public static void setSex(int sex) {
        kv().putInt(KEY_SEX, sex);
    }

    /**
     * "1" male, "2" female, "0" unknown.
     */
    public static String getGender() {
        return String.valueOf(getSex());
    }

    public static int getSexPreference() {
        return kv().getInt(KEY_SEX_PREFERENCE);
    }

    public static void setSexPreference(int sex) {
        kv().putInt(KEY_SEX_PREFERENCE, sex);
    }

    public static int getPreferenceSex() {
        return getSexPreference();
    }

    public static void setPreferenceSex(int sex) {
        setSexPreference(sex);
    }

    public static int getReadPreference() {
        return kv().getInt(KEY_PREFERENCE_TYPE);
    }

    public static void setPreferenceType(int type) {
        kv().putInt(KEY_PREFERENCE_TYPE, type);
    }

    // ---- time sync ----

    /**
     * The server's clock in ms when it was last read, paired with the elapsed realtime then.
     */
    public static void setServerTime(long serverTimeMillis) {
        kv().putLong(KEY_SERVER_TIME, serverTimeMillis);
    }

    public static void setElapsedRealtime(long elapsedRealtime) {
        kv().putLong(KEY_ELAPSED_REALTIME, elapsedRealtime);
    }

    /**
     * The server's clock now in ms: the last server time plus the elapsed realtime since; the
     * device clock when no server time is known or after a reboot.
     */
    public static long getSyncServerTime() {
        // Example: a stored server time of 1,000,000 ms at elapsed 5,000, with elapsed now at
        // 8,000, gives 1,003,000.
        long serverTime = kv().getLong(KEY_SERVER_TIME);
        long elapsed = kv().getLong(KEY_ELAPSED_REALTIME);
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime restarts from zero on reboot, so a current value below the stored one
        // means the pair is stale; zero or missing values also fall back to the device clock.
        if (serverTime <= 0 || elapsed <= 0 || now < elapsed) {
            return System.currentTimeMillis();
        }
        return serverTime + (now - elapsed);
    }

    public static long getSyncElapsedRealtime() {
        return kv().getLong(KEY_ELAPSED_REALTIME);
    }

    // ---- VIP ----

    public static void saveUserVip(VipInfoBean vipInfo) {
        // A null VIP block leaves all the stored VIP keys unchanged.
        if (vipInfo == null) {
            return;
        }
        setVipStatus(vipInfo.getIs_vip());
        setVipEndTime(vipInfo.getVip_endtime());
        setVipShowText(vipInfo.getVip_show_text());
        setVipShowChargePrice(vipInfo.getVip_show_charge_price());
        setVipShowItemId(vipInfo.getVip_show_item_id());
        setVipLevel(vipInfo.getVipLevel());
    }

    public static void setVipInfo(VipInfoBean vipInfo) {
        saveUserVip(vipInfo);
    }

    /**
     * 0 never VIP, 1 VIP, 2 VIP expired.
     */
    public static int getVipStatus() {
        return kv().getInt(KEY_VIP_STATUS);
    }

    public static void setVipStatus(int status) {
        kv().putInt(KEY_VIP_STATUS, status);
    }

    public static void setIsVip(int status) {
        setVipStatus(status);
    }

    /**
     * VIP while the status says so and the end time (seconds) is still ahead of the server clock.
     */
    public static boolean isVip() {
        // Any status other than 1 is not VIP, whatever the end time.
        if (getVipStatus() != 1) {
            return false;
        }
        long endTime = getVipEndTime();
        // An end time of zero or less counts as no end. Otherwise seconds are scaled to ms: an end
        // of 2,000 s is 2,000,000 ms, and the user is VIP while the synced clock is below that.
        return endTime <= 0 || endTime * 1000L > getSyncServerTime();
    }

    public static boolean isVipUser() {
        return isVip();
    }

    public static boolean isMember() {
        return isVip();
    }

    public static boolean getIsMember() {
        return isVip();
    }

    public static boolean isSuperVip() {
        // Needs an active VIP and a level above 1.
        return isVip() && getVipLevel() > 1;
    }

    public static boolean isPayUser() {
        return isVip();
    }

    public static boolean isAdFree() {
        return isVip();
    }

    public static boolean isAdFreeUser() {
        return isVip();
    }

    public static boolean isNoAdUser() {
        return isVip();
    }

    /**
     * The exact opposite of isVip, so an expired VIP counts as free.
     */
    public static boolean isFreeUser() {
        return !isVip();
    }

    public static long getVipEndTime() {
        return kv().getLong(KEY_VIP_END_TIME);
    }

    public static void setVipEndTime(long endTime) {
        kv().putLong(KEY_VIP_END_TIME, endTime);
    }

    /**
     * The end time in seconds.
     */
    public static long getVipExpireTime() {
        return getVipEndTime();
    }

    public static String getVipShowText() {
        return kv().getString(KEY_VIP_SHOW_TEXT);
    }

    public static void setVipShowText(String text) {
        kv().putString(KEY_VIP_SHOW_TEXT, text == null ? "" : text);
    }

    public static int getVipShowChargePrice() {
        return kv().getInt(KEY_VIP_SHOW_CHARGE_PRICE);
    }

    public static void setVipShowChargePrice(int price) {
        kv().putInt(KEY_VIP_SHOW_CHARGE_PRICE, price);
    }

    public static int getVipShowItemId() {
        return kv().getInt(KEY_VIP_SHOW_ITEM_ID);
    }

    public static void setVipShowItemId(int itemId) {
        kv().putInt(KEY_VIP_SHOW_ITEM_ID, itemId);
    }

    public static int getVipItemId() {
        return getVipShowItemId();
    }

    public static int getVipLevel() {
        return kv().getInt(KEY_VIP_LEVEL);
    }

    public static void setVipLevel(int level) {
        kv().putInt(KEY_VIP_LEVEL, level);
    }

    // ---- points, coins, payment settings ----

    public static PointBean getUserAccount() {
        PointBean point = kv().getObject(KEY_POINT, PointBean.class);
        // Never null: gives an empty PointBean when nothing is stored or the JSON fails to parse.
        return point != null ? point : new PointBean();
    }

    public static void setPoint(PointBean point) {
        // A null point removes the key, through putObject.
        kv().putObject(KEY_POINT, point);
    }

    public static void savePoint(PointBean point) {
        setPoint(point);
    }

    /**
     * Written by saveUserInfo from the profile's koi_fish balance.
     */
    public static void setKoiBalance(int balance) {
        kv().putInt(KEY_KOI_BALANCE, balance);
    }

    public static void setKoiFishBalance(int balance) {
        setKoiBalance(balance);
    }

    public static int getVoucherCount() {
        return kv().getInt(KEY_VOUCHER_COUNT);
    }

    public static int getAutoPay() {
        return kv().getInt(KEY_AUTO_PAY);
    }

    public static void setAutoPay(int autoPay) {
        kv().putInt(KEY_AUTO_PAY, autoPay);
    }

    public static int getAutoBuy() {
        return kv().getInt(KEY_AUTO_BUY);
    }

    public static int getIsPrivate() {
        return kv().getInt(KEY_IS_PRIVATE);
    }

    public static void setIsPrivate(int isPrivate) {
        kv().putInt(KEY_IS_PRIVATE, isPrivate);
    }

    public static int getAccountMode() {
        return kv().getInt(KEY_ACCOUNT_MODE);
    }

    public static void setAccountMode(int mode) {
        kv().putInt(KEY_ACCOUNT_MODE, mode);
    }

    // ---- profile audit ----

    public static int getAuditStatus() {
        return kv().getInt(KEY_AUDIT_STATUS);
    }

    public static void setAuditResults(List<AuditResultBean> results) {
        // null is stored as an empty string, which getAuditResults reads back as an empty list.
        kv().putString(KEY_AUDIT_RESULTS, results == null ? "" : new Gson().toJson(results));
    }

    public static List<AuditResultBean> getAuditResults() {
        String json = kv().getString(KEY_AUDIT_RESULTS);
        if (!TextUtils.isEmpty(json)) {
            try {
                // The TypeToken keeps the element type, so Gson builds AuditResultBean objects
                // instead of generic maps.
                List<AuditResultBean> list = new Gson().fromJson(json, new TypeToken<List<AuditResultBean>>() {
                }.getType());
                if (list != null) {
                    return list;
                }
            } catch (Throwable ignored) {
            }
        }
        // Empty text, unparsable JSON or a null parse all end in a new empty list.
        return new ArrayList<>();
    }

    // ---- switches sent by the server ----

    public static Set<String> getWhiteHosts() {
        String json = kv().getString(KEY_WHITE_HOSTS);
        if (!TextUtils.isEmpty(json)) {
            try {
                // Same pattern as getAuditResults but parsed into a Set; a new set is returned on
                // each call.
                Set<String> hosts = new Gson().fromJson(json, new TypeToken<Set<String>>() {
                }.getType());
                if (hosts != null) {
                    return hosts;
                }
            } catch (Throwable ignored) {
            }
        }
        return new HashSet<>();
    }

    public static int getNoVideoMode() {
        return kv().getInt(KEY_NO_VIDEO_MODE);
    }

    public static int getCloseForAllStatus() {
        return kv().getInt(KEY_CLOSE_FOR_ALL);
    }

    public static int getCloseAllStatus() {
        return getCloseForAllStatus();
    }

    public static boolean isCloseForAll() {
        // Only the value 1 counts as closed.
        return getCloseForAllStatus() == 1;
    }

    public static boolean isCloseForAllStatus() {
        return isCloseForAll();
    }

    public static boolean isFreeMode() {
        // This and the other switch getters read false when the value has never been stored.
        return kv().getBoolean(KEY_FREE_MODE, false);
    }

    public static boolean isAudioUnlocked() {
        return kv().getBoolean(KEY_AUDIO_UNLOCKED, false);
    }

    public static boolean isLoginRequired() {
        return kv().getBoolean(KEY_LOGIN_REQUIRED, false);
    }

    public static boolean isPayNeedLogin() {
        return kv().getBoolean(KEY_PAY_NEED_LOGIN, false);
    }

    public static boolean getIsVipNeedLogin() {
        return isPayNeedLogin();
    }

    public static boolean isRewardEntryHidden() {
        return kv().getBoolean(KEY_REWARD_ENTRY_HIDDEN, false);
    }

    public static boolean isBenefitsTabHidden() {
        return kv().getBoolean(KEY_BENEFITS_TAB_HIDDEN, false);
    }

    public static boolean isGoldTaskClosed() {
        return kv().getBoolean(KEY_GOLD_TASK_CLOSED, false);
    }
}
