package com.zennora.reader.wangshu.data.bean;

/**
 * The position of a page in the vertical video pager, posted so the page below can preload.
 */
public class VHBean {
    public int verticalPosition;

    public int getVerticalPosition() {
        return verticalPosition;
    }

    public void setVerticalPosition(int verticalPosition) {
        this.verticalPosition = verticalPosition;
    }
}
