package com.zennora.reader.jinshu.module_ad.utils;

import java.security.MessageDigest;

/**
 * Keys of cached ads.
 */
public class PersistUtils {

    /** An MD5 hex key of the platform, material and index. */
    public static String generateKey(int dspId, String material, int index) {
        String input = dspId + "_" + material + "_" + index;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return String.valueOf(input.hashCode());
        }
    }
}
