/*
 * Holds typed references to the views of the homepage_fragment_main_mall_remen_class layout, plus
 * two bindable variables: a ClickProxy and a MainMallRemenClassVPFragment.MallState. Its static
 * factories either inflate that layout or bind a view that is already inflated. Every factory goes
 * through ViewDataBinding, which supplies the concrete subclass for the layout. That subclass
 * implements the setters and turns the variables into view updates.
 */
package com.zennora.reader.jinshu.homepage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.homepage.R;
import com.zennora.reader.jinshu.homepage.ui.fragment.MainMallRemenClassVPFragment;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

/**
 * Abstract, so the concrete subclass alone decides how variable changes reach the views; callers
 * keep a reference of this type.
 */
public abstract class HomepageFragmentMainMallRemenClassBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage1;

    @NonNull
    public final ImageView ivImage2;

    @NonNull
    public final ImageView ivImage3;

    @NonNull
    public final ImageView ivImage4;

    @NonNull
    public final ImageView ivMainCover;

    @NonNull
    public final ImageView ivMoreRank;

    @NonNull
    public final ExcludeFontPaddingTextView tvInfo;

    @NonNull
    public final ExcludeFontPaddingTextView tvMainInfo;

    @NonNull
    public final ExcludeFontPaddingTextView tvMainName;

    @NonNull
    public final ExcludeFontPaddingTextView tvMoreRank;

    /**
     * Current click handler, as read by getClick. Assign it through setClick, because only the
     * setter marks it dirty and schedules a rebind.
     */
    @Bindable
    public ClickProxy mClick;

    /**
     * State whose observable fields feed the texts and images. Set it with setVm for the same
     * reason as the click handler.
     */
    @Bindable
    public MainMallRemenClassVPFragment.MallState mVm;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. Each view argument
     * must be the matching inflated view of this layout.
     */
    public HomepageFragmentMainMallRemenClassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImage1, ImageView ivImage2, ImageView ivImage3, ImageView ivImage4
        , ImageView ivMainCover, ImageView ivMoreRank, ExcludeFontPaddingTextView tvInfo
        , ExcludeFontPaddingTextView tvMainInfo, ExcludeFontPaddingTextView tvMainName
        , ExcludeFontPaddingTextView tvMoreRank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage1 = ivImage1;
        this.ivImage2 = ivImage2;
        this.ivImage3 = ivImage3;
        this.ivImage4 = ivImage4;
        this.ivMainCover = ivMainCover;
        this.ivMoreRank = ivMoreRank;
        this.tvInfo = tvInfo;
        this.tvMainInfo = tvMainInfo;
        this.tvMainName = tvMainName;
        this.tvMoreRank = tvMoreRank;
    }

    /**
     * Implemented by the subclass: it stores the proxy, sets its dirty bit, notifies observers and
     * requests a rebind.
     */
    public abstract void setClick(@Nullable ClickProxy click);

    public @Nullable ClickProxy getClick() {
        return mClick;
    }

    /**
     * Same contract as setClick, but changing the state also makes the next pass re-read and
     * re-observe every one of its fields.
     */
    public abstract void setVm(@Nullable MainMallRemenClassVPFragment.MallState vm);

    public @Nullable MainMallRemenClassVPFragment.MallState getVm() {
        return mVm;
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static HomepageFragmentMainMallRemenClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomepageFragmentMainMallRemenClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomepageFragmentMainMallRemenClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate variant ends here, which ties this binding to this one layout resource.
        return ViewDataBinding.<HomepageFragmentMainMallRemenClassBinding>inflateInternal(inflater, R.layout.homepage_fragment_main_mall_remen_class, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomepageFragmentMainMallRemenClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<HomepageFragmentMainMallRemenClassBinding>inflateInternal(inflater, R.layout.homepage_fragment_main_mall_remen_class, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    public static HomepageFragmentMainMallRemenClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomepageFragmentMainMallRemenClassBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (HomepageFragmentMainMallRemenClassBinding)ViewDataBinding.bind(component, view, R.layout.homepage_fragment_main_mall_remen_class);
    }
}
