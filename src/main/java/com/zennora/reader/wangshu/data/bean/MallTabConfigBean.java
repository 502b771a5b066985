/*
 * Splits the tab config response into mall tabs under book_mall and shelf tabs under book_shelf.
 */
package com.zennora.reader.wangshu.data.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MallTabConfigBean {

    @SerializedName("book_mall")
    public List<MainTabBean> mainTabBean;

    @SerializedName("book_shelf")
    public List<ShelfTabConfigBean> shelfTabConfigBeans;

}
