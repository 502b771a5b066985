/*
 * Plain holder of an int is_private flag and a boolean result, each exposed through a getter and
 * setter with the field's own name.
 */
package com.zennora.reader.wangshu.data.bean;

public class UserPrivateBean {

    private int is_private;
    private boolean result;

    public int getIs_private() {
        return is_private;
    }

    public boolean isResult() {
        return result;
    }

    public void setIs_private(int is_private) {
        this.is_private = is_private;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
