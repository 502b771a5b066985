/*
 * Gson model for one bid creative's material. It holds text, package and URL fields, the image
 * mode and interaction type as plain ints, an optional single image, image list and video, and the
 * win and loss notice URL lists. Each JSON key is bound by its @SerializedName string, so a Java
 * field can be renamed without changing parsing, but editing an annotation string changes which
 * key is read. Keys missing from the JSON leave object fields null and int fields 0. Every getter
 * returns the stored field with no defaulting.
 */
package com.weltadex.cqadsdk.entity.csj;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 穿山甲竞价广告素材数据
 */
public class CsjMaterial {

    /*
        广告来源
     */
    @SerializedName("source")
    private String source;
    /*
        竞价广告标识
     */
    @SerializedName("creativeId")
    private String creativeId;

    /**
     * 媒体名称
     */
    @SerializedName("appName")
    private String appName;

    /**
     * 广告标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 广告描述
     */
    @SerializedName("description")
    private String description;

    /**
     * 应用包名
     */
    @SerializedName("packageName")
    private String packageName;

    /**
     * 广告落地页 url
     */
    @SerializedName("targetUrl")
    private String targetUrl;
    /*
        下载类应用类广告下载地址
     */
    @SerializedName("downloadUrl")
    private String downloadUrl;

    /**
     * 素材类型
     */
    @SerializedName("imageMode")
    private int imageMode;
    //图标
    @SerializedName("icon")
    private String icon;
    /*
        交互类型
     */
    @SerializedName("interactionType")
    private int interactionType;
    /**
     *  视频信息
     */
    @SerializedName("video")
    private CsjVideo video;
    /**
     * 单图广告的图片地址
     */
    @SerializedName("image")
    private CsjImage image;

    /**
     * 组图广告的图片地址
     */
    @SerializedName("imageList")
    private List<CsjImage> imageList;

    /**
     * 竞胜上报地址数组
     */
    @SerializedName("winNoticeUrl")
    private List<String> winNoticeUrl;

    /**
     * 竞败上报地址数组
     */
    @SerializedName("lossNoticeUrl")
    private List<String> lossNoticeUrl;

    /**
     * Kept as the raw string read from the "adm" key; nothing in this class parses or checks it.
     */
    @SerializedName("adm")
    private String adm;

    public String getAdm() {
        return adm;
    }

    public void setAdm(String adm) {
        this.adm = adm;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Null when the JSON has no "image" object; image, imageList and video are independent fields,
     * and nothing here chooses among them.
     */
    public CsjImage getImage() {
        return image;
    }

    public void setImage(CsjImage image) {
        this.image = image;
    }

    /**
     * Returns the list Gson built, not a copy, so a caller's edits change this object; it is null
     * rather than empty when "imageList" is absent.
     */
    public List<CsjImage> getImageList() {
        return imageList;
    }

    public void setImageList(List<CsjImage> imageList) {
        this.imageList = imageList;
    }

    /**
     * Raw int from "imageMode"; it is 0 when the key is absent, and this class defines no
     * constants for its values.
     */
    public int getImageMode() {
        return imageMode;
    }

    public void setImageMode(int imageMode) {
        this.imageMode = imageMode;
    }

    /**
     * Raw int from "interactionType", also 0 when the key is missing.
     */
    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    /**
     * Same sharing and null rules as getImageList; the URLs come back exactly as received, with no
     * substitution or encoding applied here.
     */
    public List<String> getLossNoticeUrl() {
        return lossNoticeUrl;
    }

    public void setLossNoticeUrl(List<String> lossNoticeUrl) {
        this.lossNoticeUrl = lossNoticeUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Null when no "video" object is present; CsjVideo holds its fields.
     */
    public CsjVideo getVideo() {
        return video;
    }

    public void setVideo(CsjVideo video) {
        this.video = video;
    }

    /**
     * Mirror of getLossNoticeUrl for the "winNoticeUrl" list.
     */
    public List<String> getWinNoticeUrl() {
        return winNoticeUrl;
    }

    public void setWinNoticeUrl(List<String> winNoticeUrl) {
        this.winNoticeUrl = winNoticeUrl;
    }
}
