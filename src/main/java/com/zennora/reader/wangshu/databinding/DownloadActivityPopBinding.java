/*
 * Holds the views and bindable variables of the download_activity_pop layout and provides static
 * ways to create it. The three-argument and one-argument inflate calls both forward to the
 * four-argument one with DataBindingUtil's default component. That overload asks
 * ViewDataBinding.inflateInternal for the layout and casts the result, and bind does the same for
 * a view that is already inflated. A concrete subclass such as DownloadActivityPopBindingImpl
 * supplies the setters, stores each value in the protected fields below, and later writes those
 * values into the views.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * The download choices: gold, an ad, or VIP, under the book's cover.
 */
public abstract class DownloadActivityPopBinding extends ViewDataBinding {
    /**
     * The close image and the three download text views are fixed at construction. They are the
     * four views the click proxy is attached to.
     */
    @NonNull
    public final android.widget.ImageView closeDownload;

    @NonNull
    public final android.widget.TextView downloadToGold;

    @NonNull
    public final android.widget.TextView downloadToAd;

    @NonNull
    public final android.widget.TextView downloadToVip;

    @Bindable
    protected com.zennora.reader.wangshu.ui.activity.DownloadPopActivity.DownloadStates mVm;

    /**
     * The protected fields keep the last values passed to the setters. The subclass reads them
     * only while it rebinds, so writing one directly bypasses the flag that would schedule a
     * rebind.
     */
    @Bindable
    protected java.lang.String mGoldString;

    @Bindable
    protected java.lang.String mVipString;

    @Bindable
    protected java.lang.String mBookCover;

    @Bindable
    protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * _localFieldCount is the number of observable fields the binding watches. The views must
     * arrive in the listed order; the three TextViews share a type, so swapping two of them would
     * still compile.
     */
    public DownloadActivityPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView closeDownload,
            android.widget.TextView downloadToGold,
            android.widget.TextView downloadToAd,
            android.widget.TextView downloadToVip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeDownload = closeDownload;
        this.downloadToGold = downloadToGold;
        this.downloadToAd = downloadToAd;
        this.downloadToVip = downloadToVip;
    }

    public abstract void setVm(@Nullable com.zennora.reader.wangshu.ui.activity.DownloadPopActivity.DownloadStates vm);

    public abstract void setGoldString(@Nullable java.lang.String goldString);

    public abstract void setVipString(@Nullable java.lang.String vipString);

    public abstract void setBookCover(@Nullable java.lang.String bookCover);

    public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy);

    /**
     * Uses the globally set default component, so binding adapters that need a component come from
     * it when one has been set.
     */
    @NonNull
    public static DownloadActivityPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * component is handed to inflateInternal and through it to the binding adapters. The cast
     * relies on the layout producing this binding type.
     */
    @NonNull
    public static DownloadActivityPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DownloadActivityPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.download_activity_pop, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root to a
     * view hierarchy.
     */
    @NonNull
    public static DownloadActivityPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from download_activity_pop and binds it with the default component.
     */
    public static DownloadActivityPopBinding bind(@NonNull View view) {
        return (DownloadActivityPopBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.download_activity_pop);
    }
}
