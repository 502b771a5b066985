package com.zennora.reader.jinshu.module_ad.base.adv;

import android.content.Context;
import android.widget.ImageView;

import com.zennora.reader.jinshu.module_ad.base.adapter.DefNativeAdAdapterImpl;
import com.zennora.reader.jinshu.module_ad.base.listener.IMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the platforms' native ad media: the context, the ad's adapter and the image views of a
 * multi-image ad, which take clicks like the media view.
 */
public abstract class AbstractMediaListener implements IMedia {
    protected final Context mediaContext;
    protected final DefNativeAdAdapterImpl nativeAdapter;
    protected final List<ImageView> imageViewList = new ArrayList<>();

    protected AbstractMediaListener(Context context, DefNativeAdAdapterImpl adapter) {
        this.mediaContext = context;
        this.nativeAdapter = adapter;
    }
}
