package com.zennora.reader.jinshu.lib_common.data.bean;

public class MainOperatePopData {
    public int id;
    public String ext;
    public int type;
    public String cover;
    public String deeplink;
}
