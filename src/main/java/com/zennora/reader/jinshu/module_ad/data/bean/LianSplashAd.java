/*
 * Pairs a platform's splash ad object with the adapter that checks, shows and destroys it. It also
 * holds a tracking bean, dsp id and qid, which the caller sets. Unlike the draw and reward
 * wrappers, show and destroy call the adapter without passing this wrapper, and the creation time
 * can be reset.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.view.ViewGroup;

import com.zennora.reader.jinshu.module_ad.base.callback.SplashAdInteractionListener;
import com.zennora.reader.jinshu.module_ad.base.listener.ISplashAdAdapter;

/**
 * A loaded splash ad of any platform: the platform's ad object and the adapter that shows it.
 */
public class LianSplashAd<T> {
    private final T splashAdData;
    private final ISplashAdAdapter<T> adapter;
    /**
     * Starts at the construction time, but setCreateTime may replace it, so it need not be the
     * moment this object was made.
     */
    private long createTime;
    private TKBean adBean;
    private int dspId;
    private String qid;

    public LianSplashAd(T splashAdData, ISplashAdAdapter<T> adapter) {
        this.splashAdData = splashAdData;
        this.adapter = adapter;
        this.createTime = System.currentTimeMillis();
    }

    public T getSplashAdData() {
        return splashAdData;
    }

    /**
     * False without an adapter; otherwise the adapter decides for the stored object.
     */
    public boolean isReady() {
        return adapter != null && adapter.isReady(splashAdData);
    }

    public void show(ViewGroup container, SplashAdInteractionListener interactionListener) {
        if (adapter != null) {
            adapter.show(container, interactionListener);
        }
    }

    /**
     * No-op without an adapter.
     */
    public void destroy() {
        if (adapter != null) {
            adapter.destroy();
        }
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public TKBean getAdBean() {
        return adBean;
    }

    public void setAdBean(TKBean adBean) {
        this.adBean = adBean;
    }

    public int getDspId() {
        return dspId;
    }

    public void setDspId(int dspId) {
        this.dspId = dspId;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }
}
