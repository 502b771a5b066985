/*
 * Carries a single string, uptoken, returned by getUptoken.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class UploadImageTokenBean {
    public String uptoken;

    public String getUptoken() {
        return uptoken;
    }
}
