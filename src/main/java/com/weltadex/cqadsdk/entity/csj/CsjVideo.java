/*
 * Gson model for the video part of a bid creative. It holds the cover URL and cover size,
 * resolution text, size as a long, duration as a float and the video URL. Absent keys leave
 * strings null and numbers 0, and the getters return stored values unchanged.
 */
package com.weltadex.cqadsdk.entity.csj;

import com.google.gson.annotations.SerializedName;

/**
 * 穿山甲竞价广告视频物料
 */
public class CsjVideo {
    /**
     * 封面图
     */
    @SerializedName("coverUrl")
    private String coverUrl;

    /**
     * 封面图宽
     */
    @SerializedName("coverWidth")
    private int coverWidth;

    /**
     * 封面图高
     */
    @SerializedName("coverHeight")
    private int coverHeight;

    /**
     * 分辨率
     */
    @SerializedName("resolution")
    private String resolution;

    /**
     * 大小
     */
    @SerializedName("size")
    private long size;

    /**
     * 时长
     */
    @SerializedName("videoDuration")
    private float videoDuration;

    /**
     * 视频地址
     */
    @SerializedName("videoUrl")
    private String videoUrl;

    /**
     * Cover width and height are separate ints. A 0 means the key was missing or sent as 0, and
     * nothing here checks them against the cover image itself.
     */
    public int getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Float exactly as read from "videoDuration"; no unit conversion is applied.
     */
    public float getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(float videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
