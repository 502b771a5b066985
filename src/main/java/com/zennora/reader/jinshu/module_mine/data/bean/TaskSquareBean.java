package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A task card of the task square: its card style (1 a square picture, 2 a wide picture, 3 a wide
 * picture with a button), title, cover, description (ext), the deadline, whether it is new or hot
 * (1), the button's subject and text, and the page the card opens.
 */
public class TaskSquareBean {

    public long id;
    public int style;
    public String title;
    public String cover;
    public String ext;
    @SerializedName("end_time_str")
    public String endTimeStr;
    @SerializedName("is_new")
    public boolean isNew;
    public int hot;
    public String subject;
    @SerializedName("btn_text")
    public String btnText;
    public String deeplink;
}
