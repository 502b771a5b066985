package com.zennora.reader.jinshu.module_mine.data.bean;

/**
 * A tab of the friends page: its list (1 follows, 2 fans), title and whether it is chosen (1).
 */
public class FriendTabBean {

    private final int type;
    private final String title;
    private final int selected;

    public FriendTabBean(int type, String title, int selected) {
        this.type = type;
        this.title = title;
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
