/*
 * Four strings for sharing the shelf: a link, a title, a subtitle and an icon. The class has no
 * logic.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.shelf;

public class ShareShelfBean {
    public String h5Link;
    public String title;
    public String subtitle;
    public String icon;
}
