/*
 * Turns an ad returned by the fusion SDK into a TKBean tracking record for the ad module. There is
 * one builder for native ads and one for reward-video ads. Both start from
 * TKBean.buildTKBean(req), reuse its AdContent or create a new one, and stamp the DSP id and a
 * short source-network tag from the ad's union type. They then chain setters for the key, content,
 * request id, session id and user id; the session id is the request id. The native path also
 * copies creative fields, picks an image mode and render type, and gets a button label from the
 * private helper.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.text.TextUtils;

import com.leyou.fusionsdk.ads.nativ.NativeAd;
import com.leyou.fusionsdk.ads.rewardvideo.RewardVideoAd;
import com.zennora.reader.jinshu.module_ad.LianAdSdk;
import com.zennora.reader.jinshu.module_ad.config.AdConstant;
import com.zennora.reader.jinshu.module_ad.utils.AdLogUtils;
import com.zennora.reader.jinshu.module_ad.utils.PersistUtils;

import java.util.ArrayList;
import java.util.List;

public class ZslyTkBean {
    /**
     * req.getDspSlotInfo() is read without a null check here and again in the render-type
     * fallback, so callers must pass a request whose slot info is set, plus a non-null nativeAd.
     */
    public static TKBean buildZslyNativeTKBean(ReqInfo req, NativeAd nativeAd) {
        TKBean tkBean = com.zennora.reader.jinshu.module_ad.data.bean.TKBean.buildTKBean(req);
        com.zennora.reader.jinshu.module_ad.data.bean.AdContent adContent = tkBean.getAdContent();
        if (adContent == null) {
            adContent = new com.zennora.reader.jinshu.module_ad.data.bean.AdContent();
        }
        adContent.setDspId(AdConstant.DspId.ZSLY.getId());
        adContent.setTitle(nativeAd.getTitle());
        adContent.setDesc(nativeAd.getDesc());
        adContent.setConfigEcpm(req.getDspSlotInfo().getECPM());
        int w = nativeAd.getWidth();
        int h = nativeAd.getHeight();
        ArrayList<AdImage> adImages = new ArrayList<>();
        // A non-empty URL list wins over the single image URL. Every image gets the ad's own width
        // and height. If neither source has a value the list stays empty, and image mode then
        // becomes 0 unless creative type is 4.
        if (nativeAd.getImageUrls() != null && nativeAd.getImageUrls().size() > 0) {
            for (int i = 0; i < nativeAd.getImageUrls().size(); i++) {
                adImages.add(new AdImage(w, h, nativeAd.getImageUrls().get(i)));
            }
        } else if (nativeAd.getImageUrl() != null && nativeAd.getImageUrl().length() > 0) {
            String url = nativeAd.getImageUrl();
            adImages.add(new AdImage(w, h, url));
        }
        adContent.setAdImages(adImages);
        // Creative type 4 takes priority over image count. For example, three URLs with creative
        // type 4 give mode 3, three URLs with type 1 give mode 2, and two URLs with type 1 give
        // mode 0.
        if (nativeAd.getCreativeType() == 4) {
            adContent.setImageMode(3);
        } else if (adImages.size() >= 3) {
            adContent.setImageMode(2);
        } else {
            adContent.setImageMode(0);
        }
        // Only a known size decides orientation. 1280x720 gives 0, 720x1280 gives 1 and a square
        // counts as 0. A zero or negative side falls back to the slot's configured render type.
        if (w > 0 && h > 0) {
            adContent.setRenderType(w >= h ? 0 : 1);
        } else {
            adContent.setRenderType(req.getDspSlotInfo().getRenderType());
        }
        if (nativeAd.getUnionType() == NativeAd.UnionType.GDT) {
            adContent.setAdSource("掌上乐游广点通");
        } else {
            adContent.setAdSource("掌上乐游");
        }
        adContent.setAdLogo(nativeAd.getAdLogoUrl());
        adContent.setAppIcon(nativeAd.getIconUrl());
        // Each of the four download fields is copied only when the app name is non-empty. Any
        // exception from an SDK getter skips the rest of this block, but the bean is still built
        // and returned.
        try {
            if (!TextUtils.isEmpty(nativeAd.getAppName())) {
                adContent.setDownLoadAppName(nativeAd.getAppName());
            }
            if (!TextUtils.isEmpty(nativeAd.getAppName())) {
                adContent.setDownLoadAppVersion(nativeAd.getAppVersion());
            }
            if (!TextUtils.isEmpty(nativeAd.getAppName())) {
                adContent.setDownLoadAuthorName(nativeAd.getDeveloperName());
            }
            if (!TextUtils.isEmpty(nativeAd.getAppName())) {
                adContent.setDownloadPrivacyAgreement(nativeAd.getPrivacyUrl());
            }
            // CSJ ads carry a permission map. GDT, KS, BAIDU and JD carry a permission URL. Any
            // other union type sets neither.
            if (nativeAd.getUnionType() == NativeAd.UnionType.CSJ) {
                adContent.setDownloadPermissionList(nativeAd.getPermissionsMap());
            } else if (nativeAd.getUnionType() == NativeAd.UnionType.GDT
                    || nativeAd.getUnionType() == NativeAd.UnionType.KS
                    || nativeAd.getUnionType() == NativeAd.UnionType.BAIDU
                    || nativeAd.getUnionType() == NativeAd.UnionType.JD) {
                adContent.setDownloadPermissionUrl(nativeAd.getPermissionsUrl());
            }
        } catch (Exception ignored) {
        }
        // This is a separate try from the download block, so a failure there does not stop the
        // button text and source tag from being set.
        try {
            String btnTitle = getZslyNativeBtnText(nativeAd);
            adContent.setBtnText(btnTitle);
            AdLogUtils.log("nativeAd.getInteractionType()=" + nativeAd.getInteractionType() + " nativeAd.getDownloadStatus() =" + nativeAd.getDownloadStatus()
                    + " btntitle=" + btnTitle);
            AdLogUtils.log("广告召回，标题：" + nativeAd.getTitle() + " dsp:" + nativeAd.getUnionType());
            // Union types not listed below leave the tag as the empty string it starts with.
            String sourceAdn = "";
            if (nativeAd.getUnionType() == NativeAd.UnionType.GDT) {
                sourceAdn = "gdt";
            } else if (nativeAd.getUnionType() == NativeAd.UnionType.CSJ) {
                sourceAdn = "csj";
            } else if (nativeAd.getUnionType() == NativeAd.UnionType.BAIDU) {
                sourceAdn = "baidu";
            } else if (nativeAd.getUnionType() == NativeAd.UnionType.KS) {
                sourceAdn = "ks";
            } else if (nativeAd.getUnionType() == NativeAd.UnionType.JD) {
                sourceAdn = "jindong";
            }
            adContent.setSourceAdn(sourceAdn);
        } catch (Exception ignored) {
        }
        // The key mixes the request's DSP id with the image info joined to the current
        // millisecond, so two builds of the same ad made at different times get different keys.
        tkBean.setKey(PersistUtils.generateKey(
                req.getDspId(),
                adContent.getImages() + System.currentTimeMillis(),
                0
        ))
                .setAdContent(adContent)
                .setReqId(req.getReqId())
                .setSessionId(req.getReqId())
                .setUserId(LianAdSdk.getUserId());
        return tkBean;
    }

    /**
     * The reward path copies no creative fields. Its key uses only the TKBean's DSP id and the
     * current time. It matches the reward ad's union type against the NativeAd.UnionType
     * constants, and it sets the configured eCPM only when slot info is present.
     */
    public static TKBean buildZslyRewardKBean(ReqInfo req, RewardVideoAd rewardVideoAd) {
        TKBean tkBean = com.zennora.reader.jinshu.module_ad.data.bean.TKBean.buildTKBean(req);
        String key = PersistUtils.generateKey(tkBean.getDspId(), String.valueOf(System.currentTimeMillis()), 0);
        AdContent adContent = tkBean.getAdContent();
        if (adContent == null) {
            adContent = new AdContent();
        }
        adContent.setDspId(AdConstant.DspId.ZSLY.getId());
        String sourceAdn = "";
        if (rewardVideoAd.getUnionType() == NativeAd.UnionType.GDT) {
            sourceAdn = "gdt";
        } else if (rewardVideoAd.getUnionType() == NativeAd.UnionType.CSJ) {
            sourceAdn = "csj";
        } else if (rewardVideoAd.getUnionType() == NativeAd.UnionType.BAIDU) {
            sourceAdn = "baidu";
        } else if (rewardVideoAd.getUnionType() == NativeAd.UnionType.KS) {
            sourceAdn = "ks";
        } else if (rewardVideoAd.getUnionType() == NativeAd.UnionType.JD) {
            sourceAdn = "jindong";
        }
        adContent.setSourceAdn(sourceAdn);
        tkBean.setKey(key)
                .setAdContent(adContent)
                .setReqId(req.getReqId())
                .setSessionId(req.getReqId())
                .setUserId(LianAdSdk.getUserId());
        if(req.getDspSlotInfo()!=null){
            tkBean.setAdContentConfigEcpm(req.getDspSlotInfo().getECPM());
        }
        return tkBean;
    }

    /**
     * A null ad, or any interaction type other than 2, gets the default label. For type 2,
     * download statuses 0, 4, 32, 16, 8 and 1 each map to their own label, and any other status
     * also falls back to the default.
     */
    private static String getZslyNativeBtnText(NativeAd nativeAd) {
        if (nativeAd == null) {
            return "查看详情";
        }
        int type = nativeAd.getInteractionType();
        if (type != 2) {
            return "查看详情";
        }
        int downloadStatus = nativeAd.getDownloadStatus();
        switch (downloadStatus) {
            case 0:
                return "点击下载";
            case 4:
                //下载中
                return "下载中...";
            case 32:
                //暂停下载
                return "已暂停下载";
            case 16:
                //点击重新下载
                return "下载失败,点击重试";
            case 8:
                //立即安装
                return "立即安装";
            case 1:
                //点击启动
                return "点击启动";
            default:
                return "查看详情";
        }
    }
}
