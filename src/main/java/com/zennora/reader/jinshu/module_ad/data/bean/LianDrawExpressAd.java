/*
 * Pairs a platform's draw ad object with the adapter that checks, renders and destroys it. It also
 * holds a dsp id, key and tracking bean, which the caller sets after loading. render and destroy
 * hand the adapter this wrapper rather than the raw object, so the adapter sees those fields too.
 * With a null adapter, isReady is false and both calls do nothing.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import android.view.ViewGroup;

import com.zennora.reader.jinshu.module_ad.base.callback.AdDrawListener;
import com.zennora.reader.jinshu.module_ad.base.listener.IDrawExpressAdAdapter;

/**
 * A loaded draw (video feed) ad of any platform: the platform's ad object and the adapter that
 * renders it.
 */
public class LianDrawExpressAd<T> {
    private final T adData;
    private final IDrawExpressAdAdapter<T> adapter;
    /**
     * Wall-clock milliseconds at construction; no setter changes it.
     */
    private final long createTime = System.currentTimeMillis();
    private int dspId;
    private String key;
    private TKBean tkBean;

    public LianDrawExpressAd(T adData, IDrawExpressAdAdapter<T> adapter) {
        this.adData = adData;
        this.adapter = adapter;
    }

    public T getAdData() {
        return adData;
    }

    public boolean isReady() {
        return adapter != null && adapter.isReady(adData);
    }

    public void render(ViewGroup container, String scenes, AdDrawListener drawAdCallBack) {
        if (adapter != null) {
            adapter.render(this, container, scenes, drawAdCallBack);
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
