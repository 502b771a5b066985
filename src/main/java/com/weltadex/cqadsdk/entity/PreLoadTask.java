package com.weltadex.cqadsdk.entity;

import com.google.gson.annotations.SerializedName;

public class PreLoadTask {
    /**
     * 预加载任务执行逻辑<br/>
     * 可选值：<br/>
     * 0：sdk初始化完成后<br/>
     * 1：前广告展示后<br/>
     * 2：sdk初始化完成后，前广告展示后<br/>
     */
    @SerializedName("preloadingOp")
    private int preloadingOp;
    /**
     * 广告位id
     */
    @SerializedName("pid")
    private String pid;
    /**
     * 广告类型
     */
    @SerializedName("adType")
    private int adType;
    /**
     * 广告渲染类型
     */
    @SerializedName("renderType")
    private int renderType;
    /**
     * 二次拉取策略开关，1 为开启
     */
    @SerializedName("preloadingSecondBid")
    private int preloadingSecondBid;
    /**
     * Defaults to 4000 when no other value is set; the getter returns it unchanged.
     */
    @SerializedName("splashPreLoadTimeOut")
    private int splashPreLoadTimeOut = 4000;

    /**
     * Op 1 and op 2 both enable preloading after a preceding ad shows. Op 0 or any other value
     * does not.
     */
    public boolean afterAdShowPreLoad() {
        return preloadingOp == 1 || preloadingOp == 2;
    }

    /**
     * Op 0 and op 2 both enable preloading after SDK init, so op 2 turns on both paths. Unknown
     * values enable neither.
     */
    public boolean afterSdkInitPreLoad() {
        return preloadingOp == 0 || preloadingOp == 2;
    }

    /**
     * Only the pair of type 3 with render type 1 is reported as type 5. Every other combination
     * returns adType unchanged.
     */
    public int getAdType() {
        // 广告类型 3 且渲染类型为 1 时按类型 5 返回
        if ("3".equals(String.valueOf(adType))
                && renderType == 1) {
            return Integer.parseInt("5");
        }
        return adType;
    }

    public String getPid() {
        return pid;
    }

    public int getPreloadingOp() {
        return preloadingOp;
    }

    public int getSplashPreLoadTimeOut() {
        return splashPreLoadTimeOut;
    }

    public boolean secondBid() {
        return preloadingSecondBid == 1;
    }

    @Override
    public String toString() {
        return "PreLoadTask{" +
                "preloadingOp=" + preloadingOp +
                ", pid='" + pid + '\'' +
                ", adType=" + adType +
                ", preloadingSecondBid=" + preloadingSecondBid +
                ", splashPreLoadTimeOut=" + splashPreLoadTimeOut +
                '}';
    }
}
