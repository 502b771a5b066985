package com.zennora.reader.jinshu.lib_common.data.bean;

public class DiversionTabLandBean {
    public int threeLevel;
    public int secondaryTabKey;
    public int mainTabKey;

    public int getThreeLevel() {
        return threeLevel;
    }

    public int getSecondaryTabKey() {
        return secondaryTabKey;
    }

    public int getMainTabKey() {
        return mainTabKey;
    }
}
