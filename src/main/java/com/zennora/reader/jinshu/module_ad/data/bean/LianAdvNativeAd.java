package com.zennora.reader.jinshu.module_ad.data.bean;

import android.content.Context;

import com.zennora.reader.jinshu.module_ad.base.adapter.DefNativeAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.adv.BaseNativeAds;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;
import com.zennora.reader.jinshu.module_ad.base.listener.INativeExpressBannerAdapter;
import com.zennora.reader.jinshu.module_ad.base.listener.NativeAdMediaListener;
import com.zennora.reader.jinshu.module_ad.base.listener.OnNativeAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded native ad of any platform: its adapter, tracking bean and material, read from the
 * tracking bean's ad content.
 */
public abstract class LianAdvNativeAd extends BaseNativeAds {
    protected DefNativeAdAdapterImpl adapter;
    /** Set for a platform's express (template) banner, which renders itself; null for self-rendered ads. */
    public INativeExpressBannerAdapter mINativeExpressBannerAdapter;
    protected boolean destroyed;
    private final long createTime = System.currentTimeMillis();
    private OnNativeAdListener onNativeAdListener;
    private final Map<String, String> extraMap = new HashMap<>();
    private NativeAdMediaListener adMediaListener;

    public LianAdvNativeAd(DefNativeAdAdapterImpl adapter) {
        this.adapter = adapter;
    }

    /** The ad's media, or null once destroyed. */
    public abstract IMedia getMedia(Context context);

    public TKBean getTKBean() {
        return adapter == null ? null : adapter.getTkBean();
    }

    private AdContent content() {
        TKBean tkBean = getTKBean();
        return tkBean == null ? null : tkBean.getAdContent();
    }

    private String contentString(String name) {
        TKBean tkBean = getTKBean();
        return tkBean == null || tkBean.getAdContentInfo() == null ? "" : tkBean.getAdContentInfo().optString(name, "");
    }

    public String getTitle() {
        AdContent content = content();
        return content == null ? "" : content.getTitle();
    }

    public String getDesc() {
        AdContent content = content();
        return content == null ? "" : content.getDesc();
    }

    /** The button text; download state changes write it into the ad content. */
    public String getButtonText() {
        String text = contentString("btntext");
        return text.isEmpty() ? contentString("btn_text") : text;
    }

    /** 1: portrait (vertical) material, 0: landscape. */
    public int renderType() {
        AdContent content = content();
        return content == null ? 0 : content.getRenderType();
    }

    /** The ad's icon (app icon), or an empty image. */
    public AdImage getIcon() {
        AdContent content = content();
        String icon = content == null ? null : content.getAppIcon();
        return new AdImage(0, 0, icon == null ? "" : icon);
    }

    /** 1 when the ad is opened by shaking the phone. */
    public int getShake() {
        TKBean tkBean = getTKBean();
        return tkBean == null || tkBean.getAdContentInfo() == null ? 0 : tkBean.getAdContentInfo().optInt("shake", 0);
    }

    /** The user closed the ad. */
    public void onAdClosed() {
        TKBean tkBean = getTKBean();
        if (tkBean != null) {
            new AdReportAssemble(tkBean, "sdk_ad_close").send();
        }
    }

    /** Hears the video events of this ad's media. */
    public void setAdMediaListener(NativeAdMediaListener adMediaListener) {
        this.adMediaListener = adMediaListener;
    }

    public NativeAdMediaListener getAdMediaListener() {
        return adMediaListener;
    }

    public int getImageMode() {
        AdContent content = content();
        return content == null ? 0 : content.getImageMode();
    }

    public String getDownLoadAppName() {
        return contentString("app_name");
    }

    public String getDownLoadAppVersion() {
        return contentString("app_version");
    }

    public String getDownLoadAuthorName() {
        return contentString("app_author");
    }

    public String getDownloadPermissionUrl() {
        return contentString("permission_url");
    }

    public String getDownloadPrivacyAgreement() {
        return contentString("privacy_url");
    }

    public int getDspId() {
        TKBean tkBean = getTKBean();
        return tkBean == null ? 0 : tkBean.getDspId();
    }

    /** The scene (ad slot) this ad was loaded for. */
    public String getAdSlotId() {
        TKBean tkBean = getTKBean();
        return tkBean == null ? "" : tkBean.getSlotId();
    }

    /** The platform's slot id. */
    public String getPlatformAdId() {
        TKBean tkBean = getTKBean();
        return tkBean == null ? "" : tkBean.getPlSlotId();
    }

    /** This ad's own id. */
    public String getAdSid() {
        TKBean tkBean = getTKBean();
        return tkBean == null ? "" : tkBean.getSessionAdId();
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getAPPStatus() {
        return adapter == null ? -1 : adapter.getAPPStatus();
    }

    public void pauseAppDownload() {
        if (adapter != null) {
            adapter.pauseAppDownload();
        }
    }

    public void setOnNativeAdListener(OnNativeAdListener onNativeAdListener) {
        this.onNativeAdListener = onNativeAdListener;
    }

    public OnNativeAdListener getOnNativeAdListener() {
        return onNativeAdListener;
    }

    /** Extra report fields (book, collection, feed) of where the ad is shown. */
    public void addExtraMap(String key, String value) {
        extraMap.put(key, value);
        TKBean tkBean = getTKBean();
        if (tkBean != null) {
            if ("book_id".equals(key)) {
                tkBean.setBookId(value);
            } else if ("collection_id".equals(key)) {
                tkBean.setCollectionId(value);
            } else if ("feed_id".equals(key)) {
                tkBean.setFeedId(value);
            }
        }
    }

    public Map<String, String> getExtraMap() {
        return extraMap;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        onNativeAdListener = null;
    }
}
