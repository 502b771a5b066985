/*
 * Pairs a platform's reward video object with the adapter that checks, shows and destroys it. It
 * also holds a dsp id, key and tracking bean, which the caller sets after loading. show and
 * destroy pass this wrapper to the adapter, so it sees those fields as well as the platform
 * object.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.app.Activity;

import com.zennora.reader.jinshu.module_ad.base.callback.RewardAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IRewardVideoAdapter;

/**
 * A loaded reward video of any platform: the platform's ad object and the adapter that shows it.
 */
public class LianRewardVideoAd<T> {
    private final T rewardData;
    private final IRewardVideoAdapter<T> adapter;
    /**
     * Wall-clock milliseconds at construction; there is no setter.
     */
    private final long createTime = System.currentTimeMillis();
    private int dspId;
    private String key;
    private TKBean tkBean;

    public LianRewardVideoAd(T rewardData, IRewardVideoAdapter<T> adapter) {
        this.rewardData = rewardData;
        this.adapter = adapter;
    }

    public T getRewardData() {
        return rewardData;
    }

    /**
     * False when there is no adapter; otherwise the adapter judges the stored platform object.
     */
    public boolean isReady() {
        return adapter != null && adapter.isReady(rewardData);
    }

    /**
     * Does nothing without an adapter, so in that case the listener gets no callback from here.
     */
    public void show(Activity activity, String scene, RewardAdInteractionListener listener) {
        if (adapter != null) {
            adapter.show(this, activity, scene, listener);
        }
    }

    public void destroy() {
        if (adapter != null) {
            adapter.destroy(this);
        }
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getDspId() {
        return dspId;
    }

    public void setDspId(int dspId) {
        this.dspId = dspId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public TKBean getTkBean() {
        return tkBean;
    }

    public void setTkBean(TKBean tkBean) {
        this.tkBean = tkBean;
    }
}
