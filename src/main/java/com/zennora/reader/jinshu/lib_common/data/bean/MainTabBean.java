package com.zennora.reader.jinshu.lib_common.data.bean;

public class MainTabBean {
    public int tabId;
    public int isSelected;
    public String tabName;

    public static class JsonName {
    }
}
