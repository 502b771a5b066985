/*
 * Holds three navigation keys (main tab, secondary tab and third level), each read back through a
 * getter.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class DiversionTabLandBean {
    public int threeLevel;
    public int secondaryTabKey;
    public int mainTabKey;

    public DiversionTabLandBean() {
    }

    /**
     * Arguments go main, secondary, third, which is the reverse of the order the fields are
     * declared in.
     */
    public DiversionTabLandBean(int mainTabKey, int secondaryTabKey, int threeLevel) {
        this.mainTabKey = mainTabKey;
        this.secondaryTabKey = secondaryTabKey;
        this.threeLevel = threeLevel;
    }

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
