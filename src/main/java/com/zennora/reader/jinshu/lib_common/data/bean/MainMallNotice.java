/*
 * Holds an icon, a deeplink and content text, all as strings.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class MainMallNotice {
    public String icon;
    public String deeplink;
    public String content;
}
