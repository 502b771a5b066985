package com.zennora.reader.jinshu.module_mine.data.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A medal: its name, picture, how it is won, and whether the user has it (1).
 */
public class MedalBean {

    public long id;
    public String name;
    public String image;
    public String desc;
    @SerializedName("is_got")
    public int isGot;
}
