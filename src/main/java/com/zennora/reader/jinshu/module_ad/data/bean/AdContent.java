/*
 * Holds one ad's material, filled field by field through setters, and turns it into JSON for
 * tracking reports. toJson writes each field under a snake_case key, writes the images as an array
 * of URLs and writes the permission map as a nested object. getImages joins the same URLs into one
 * string.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * The material of one ad (title, text, images, download details) as the tracking reports carry it.
 */
public class AdContent {
    private int dspId;
    private String title;
    private String desc;
    private String btnText;
    private String appIcon;
    private String adLogo;
    private String adSource;
    private String sourceAdn;
    private int configEcpm;
    private int imageMode;
    private int renderType;
    /**
     * Starts empty, and setAdImages turns null into an empty list, so getImages and toJson can
     * loop without a null check.
     */
    private ArrayList<AdImage> adImages = new ArrayList<>();
    private String downLoadAppName;
    private String downLoadAppVersion;
    private String downLoadAuthorName;
    private String downloadPermissionUrl;
    private String downloadPrivacyAgreement;
    /**
     * When this is null, the JSON gets no permissions key.
     */
    private Map<String, String> downloadPermissionList;

    public int getDspId() {
        return dspId;
    }

    public void setDspId(int dspId) {
        this.dspId = dspId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setAdLogo(String adLogo) {
        this.adLogo = adLogo;
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
    }

    public void setSourceAdn(String sourceAdn) {
        this.sourceAdn = sourceAdn;
    }

    public int getConfigEcpm() {
        return configEcpm;
    }

    public void setConfigEcpm(int configEcpm) {
        this.configEcpm = configEcpm;
    }

    public void setImageMode(int imageMode) {
        this.imageMode = imageMode;
    }

    public int getImageMode() {
        return imageMode;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
    }

    public int getRenderType() {
        return renderType;
    }

    /** The image URLs, comma separated. */
    public String getImages() {
        // A comma goes before every URL but the first, so URLs a, b and c give a,b,c. A null URL
        // is appended as the text null.
        StringBuilder builder = new StringBuilder();
        for (AdImage image : adImages) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(image.getImageUrl());
        }
        return builder.toString();
    }

    public void setAdImages(ArrayList<AdImage> adImages) {
        // Keeps the caller's list itself, not a copy, so later changes to that list show up in
        // getImages and toJson.
        this.adImages = adImages == null ? new ArrayList<>() : adImages;
    }

    public void setDownLoadAppName(String downLoadAppName) {
        this.downLoadAppName = downLoadAppName;
    }

    public void setDownLoadAppVersion(String downLoadAppVersion) {
        this.downLoadAppVersion = downLoadAppVersion;
    }

    public void setDownLoadAuthorName(String downLoadAuthorName) {
        this.downLoadAuthorName = downLoadAuthorName;
    }

    public void setDownloadPermissionUrl(String downloadPermissionUrl) {
        this.downloadPermissionUrl = downloadPermissionUrl;
    }

    public void setDownloadPrivacyAgreement(String downloadPrivacyAgreement) {
        this.downloadPrivacyAgreement = downloadPrivacyAgreement;
    }

    public void setDownloadPermissionList(Map<String, String> downloadPermissionList) {
        this.downloadPermissionList = downloadPermissionList;
    }

    /** The material as the report's ad_content object. */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        // Any exception from a put is swallowed, so the object keeps the keys written before it
        // and is always returned.
        try {
            // The int fields are always written, as 0 when never set.
            object.put("dsp_id", dspId);
            // Android's JSONObject.put removes the key when the value is null, so a string that
            // was never set is absent from the JSON rather than written as null.
            object.put("title", title);
            object.put("desc", desc);
            object.put("btn_text", btnText);
            object.put("app_icon", appIcon);
            object.put("ad_logo", adLogo);
            object.put("ad_source", adSource);
            object.put("source_adn", sourceAdn);
            object.put("ecpm", configEcpm);
            object.put("config_ecpm", configEcpm);
            object.put("image_mode", imageMode);
            object.put("render_type", renderType);
            // The array has one entry per image, in the list's order.
            JSONArray images = new JSONArray();
            for (AdImage image : adImages) {
                images.put(image.getImageUrl());
            }
            object.put("images", images);
            object.put("app_name", downLoadAppName);
            object.put("app_version", downLoadAppVersion);
            object.put("app_author", downLoadAuthorName);
            object.put("permission_url", downloadPermissionUrl);
            object.put("privacy_url", downloadPrivacyAgreement);
            if (downloadPermissionList != null) {
                // The map's entries become a nested object. This key is written last, so if
                // building it throws, the catch leaves out only this key.
                object.put("permissions", new JSONObject(downloadPermissionList));
            }
        } catch (Exception ignored) {
        }
        return object;
    }
}
