/*
 * Tracks one image upload: its list position, an isCompleted int flag, the local realPath and the
 * resulting image_url.
 */
package com.zennora.reader.jinshu.lib_common.data.bean;

public class UploadImageDataBean {
    public int position;
    public int isCompleted;
    public String image_url;
    public String realPath;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }
}
