package com.zennora.reader.jinshu.lib_common.data;

/**
 * One entry of the main page's float list: its title and what a tap does (type 1 resumes the
 * last read book, 2 the last heard audio book; else the deep link).
 */
public class MainNavigationItemBean {
    public String title;
    public int type;
    public String deeplink;
}
