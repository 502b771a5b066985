package com.zennora.reader.jinshu.module_ad.utils;

/**
 * Request failures that are not reported: the ones this app causes itself before any DSP is
 * asked (no slot id, no config for the scene, platform SDK not initialised).
 */
public class AdFilterUtils {
    private static final int[] IGNORED_ERROR_CODES = {11000016, 11010001, 11010002, 14170001};

    public static boolean isIgnoredErrorCode(int errCode) {
        for (int code : IGNORED_ERROR_CODES) {
            if (code == errCode) {
                return true;
            }
        }
        return false;
    }
}
