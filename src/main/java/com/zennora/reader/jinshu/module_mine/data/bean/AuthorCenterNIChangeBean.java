package com.zennora.reader.jinshu.module_mine.data.bean;

/**
 * The payload of a partial rebind of the author page's list: type 1 a say's like, type 2 the
 * author's counts and follow, with the bean that changed.
 */
public class AuthorCenterNIChangeBean {

    public final int type;
    public final Object data;

    public AuthorCenterNIChangeBean(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
