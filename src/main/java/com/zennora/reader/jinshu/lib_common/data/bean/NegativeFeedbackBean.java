package com.zennora.reader.jinshu.lib_common.data.bean;

public class NegativeFeedbackBean {
    public boolean selected;
    public int id;

    public boolean isSelected() {
        return selected;
    }

    public int getId() {
        return id;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
