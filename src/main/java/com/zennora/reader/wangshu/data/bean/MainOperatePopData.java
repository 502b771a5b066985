/*
 * Holds one popup entry's cover, id, deeplink, type and an untyped ext value.
 */
package com.zennora.reader.wangshu.data.bean;

public class MainOperatePopData {
    /**
     * cover：图片地址
     * ext：追加参数
     */
    public String cover;
    public int id;
    public Object ext;
    public String deeplink;
    public int type;
}
