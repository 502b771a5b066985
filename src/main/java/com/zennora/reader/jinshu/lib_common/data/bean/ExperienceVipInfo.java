/*
 * Holds vip_days and four display strings: title, sub_title, content and sub_content.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class ExperienceVipInfo {
    public int vip_days;
    public String title;
    public String sub_title;
    public String content;
    public String sub_content;
}
