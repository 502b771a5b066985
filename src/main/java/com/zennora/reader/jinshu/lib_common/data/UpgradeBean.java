/*
 * Upgrade notice data: force flag, manual-check flag, target version code and download link.
 */
package com.zennora.reader.jinshu.lib_common.data;

public class UpgradeBean {
    public int isForce;
    public boolean manualCheck;
    public int versionCode;
    public String downloadUrl;

    public static class JsonKey {
    }
}
