/*
 * Holds three int counts, read, listen and watch, bound by Gson from keys of the same names and
 * exposed through plain getters and setters.
 */
package com.zennora.reader.wangshu.data.bean;

import com.google.gson.annotations.SerializedName;

public class DurationDataBean {
    /**
     * A key missing from the response leaves its count at the int default of 0.
     */
    @SerializedName(value = "read")
    private int read;
    @SerializedName(value = "listen")
    private int listen;
    @SerializedName(value = "watch")
    private int watch;

    public int getListen() {
        return listen;
    }

    public int getRead() {
        return read;
    }

    public int getWatch() {
        return watch;
    }

    public void setListen(int listen) {
        this.listen = listen;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setWatch(int watch) {
        this.watch = watch;
    }
}
