package com.zennora.reader.jinshu.module_main.data.bean;

import com.google.gson.annotations.SerializedName;
import com.zennora.reader.jinshu.module_mine.data.bean.UserGuideInfoItemBean;

import java.util.List;

/**
 * The user guide page: its background colour and images, the book its reader rows open when no
 * book was read yet, and its rows.
 */
public class UserGuideInfoBean {
    @SerializedName("bg_color")
    public String bgColor;
    @SerializedName("header_bg_image")
    public String headerBgImage;
    @SerializedName("footer_bg_image")
    public String footerBgImage;
    @SerializedName("book_id")
    public int bookId;
    public List<UserGuideInfoItemBean> list;
}
