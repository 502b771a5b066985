package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the user guide page: its image, the button text over it (none when empty) and what a
 * tap does: type 1 to 4 opens the reader with that guide mask, 5 follows the deep link.
 */
public class UserGuideInfoItemBean {
    public String type;
    public String image;
    @SerializedName("btn_text")
    public String btnText;
    @SerializedName("deep_link")
    public String deepLink;
}
