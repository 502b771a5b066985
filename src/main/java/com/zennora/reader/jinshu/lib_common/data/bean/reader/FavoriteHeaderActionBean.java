/*
 * Holds a banner string plus a nested ActivityBean with a picture and a deeplink. No field links
 * the two classes.
 */
package com.zennora.reader.jinshu.lib_common.data.bean.reader;

public class FavoriteHeaderActionBean {
    public String banner;

    public static class ActivityBean {
        public String pic;
        public String deeplink;
    }
}
