package com.zennora.reader.jinshu.lib_common.utils;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

/**
 * Switches the device's automatic authorisation answer carries, kept in MMKV when the answer
 * arrives: automatic authorisation on, VIP granted by it, AI voices on.
 */
public class AuthAutoBeanUtil {

    public static final String KEY_AUTO_AUTH = "mmkv_key_auth_auto_enabled";
    public static final String KEY_AUTH_VIP = "mmkv_key_auth_auto_vip";
    public static final String KEY_AI_VOICE = "mmkv_key_auth_auto_ai_voice";

    public static boolean isAutoAuth() {
        return MMKVUtils.getInstance().getBoolean(KEY_AUTO_AUTH, false);
    }

    public static boolean isAutoAuthEnabled() {
        return isAutoAuth();
    }

    public static boolean isAutoAuthorized() {
        return isAutoAuth();
    }

    public static boolean isEnabled() {
        return isAutoAuth();
    }

    public static boolean isAuthVip() {
        return MMKVUtils.getInstance().getBoolean(KEY_AUTH_VIP, false);
    }

    public static boolean isAiVoiceEnabled() {
        return MMKVUtils.getInstance().getBoolean(KEY_AI_VOICE, false);
    }
}
