/*
 * One option with an id and a name, plus a selected flag that setSelected changes on the object
 * itself.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class NegativeFeedbackBean {
    public boolean selected;
    public int id;
    public String name;

    public boolean isSelected() {
        return selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
