package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * A partial-refresh payload of a comment list row: type 1 carries the changed comment (its like
 * state), type 2 the user's star count (an Integer).
 */
public class CommentNIChangeBean {
    private final int type;
    private final Object changeObj;

    public CommentNIChangeBean(int type, Object changeObj) {
        this.type = type;
        this.changeObj = changeObj;
    }

    public int getType() {
        return type;
    }

    public Object getChangeObj() {
        return changeObj;
    }
}
