/*
 * Holds direct references to the views of reader_local_setting_more_layout and the three values
 * the layout binds: a LocalReadBookFragmentStates holder, a seek bar listener and a click proxy.
 * Every static inflate and bind method funnels into the library's ViewDataBinding and
 * DataBindingUtil calls with this layout id, and those calls create the concrete subclass. That
 * subclass looks up each view and passes it to the protected constructor, which stores it in a
 * final field. Values are set through the abstract setters, which the subclass implements, and are
 * read back through the plain getters.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Binding of reader_local_setting_more_layout (generated form): the local reader's setting panel, its views and variables as its Impl
 * binds them.
 */
public abstract class ReaderLocalSettingMoreLayoutBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned once by the constructor, so these references stay
     * tied to the views of this one inflation for the life of the binding.
     */
    @NonNull
    public final android.widget.LinearLayout bgLl;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView bgTitleText;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout themeLayout;

    /**
     * The four bgSelect image views sit beside bgSelectFive, which is a FrameLayout, so code that
     * walks all five options together cannot treat them all as image views.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bgSelectOne;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bgSelectTwo;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bgSelectThree;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bgSelectFour;

    @NonNull
    public final android.widget.FrameLayout fontPlusFrame;

    @NonNull
    public final android.widget.FrameLayout fontMinusFrame;

    /**
     * The listener meant for this seek bar is held in mLightSBCListener; attaching it is left to
     * the subclass's binding code.
     */
    @NonNull
    public final android.widget.SeekBar lightSeekBar;

    @NonNull
    public final android.widget.LinearLayout followSysLayout;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView lightTitleText;

    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.tablayout.SegmentTabLayout lsSegmentTabLayout;

    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.tablayout.SegmentTabLayout lsSegmentTabLayoutPageModel;

    @NonNull
    public final android.widget.LinearLayout strokeLayout;

    @NonNull
    public final android.widget.FrameLayout bgSelectFive;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView fontTabText;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView fontTitleText;

    @NonNull
    public final android.widget.LinearLayout turnPageLl;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView pageCurlTitle;

    @NonNull
    public final android.widget.LinearLayout txtLineSpaceLl;

    @NonNull
    public final android.widget.LinearLayout txtSizeLl;

    /**
     * The three Bindable values start null; each is written by its matching abstract setter and
     * returned unchanged by its getter.
     */
    @Bindable
    protected com.zennora.reader.jinshu.module_reader.domain.states.LocalReadBookFragmentStates mVm;

    @Bindable
    protected android.widget.SeekBar.OnSeekBarChangeListener mLightSBCListener;

    @Bindable
    protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * Called by the subclass after it has looked up every view. _localFieldCount goes to the base
     * class as the number of observable fields the subclass will watch, and each view argument
     * goes into the field of the same name.
     */
    protected ReaderLocalSettingMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout bgLl,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView bgTitleText,
            androidx.constraintlayout.widget.ConstraintLayout themeLayout,
            androidx.appcompat.widget.AppCompatImageView bgSelectOne,
            androidx.appcompat.widget.AppCompatImageView bgSelectTwo,
            androidx.appcompat.widget.AppCompatImageView bgSelectThree,
            androidx.appcompat.widget.AppCompatImageView bgSelectFour,
            android.widget.FrameLayout fontPlusFrame,
            android.widget.FrameLayout fontMinusFrame,
            android.widget.SeekBar lightSeekBar,
            android.widget.LinearLayout followSysLayout,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView lightTitleText,
            com.zennora.reader.jinshu.module_reader.view.tablayout.SegmentTabLayout lsSegmentTabLayout,
            com.zennora.reader.jinshu.module_reader.view.tablayout.SegmentTabLayout lsSegmentTabLayoutPageModel,
            android.widget.LinearLayout strokeLayout,
            android.widget.FrameLayout bgSelectFive,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView fontTabText,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView fontTitleText,
            android.widget.LinearLayout turnPageLl,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView pageCurlTitle,
            android.widget.LinearLayout txtLineSpaceLl,
            android.widget.LinearLayout txtSizeLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgLl = bgLl;
        this.bgTitleText = bgTitleText;
        this.themeLayout = themeLayout;
        this.bgSelectOne = bgSelectOne;
        this.bgSelectTwo = bgSelectTwo;
        this.bgSelectThree = bgSelectThree;
        this.bgSelectFour = bgSelectFour;
        this.fontPlusFrame = fontPlusFrame;
        this.fontMinusFrame = fontMinusFrame;
        this.lightSeekBar = lightSeekBar;
        this.followSysLayout = followSysLayout;
        this.lightTitleText = lightTitleText;
        this.lsSegmentTabLayout = lsSegmentTabLayout;
        this.lsSegmentTabLayoutPageModel = lsSegmentTabLayoutPageModel;
        this.strokeLayout = strokeLayout;
        this.bgSelectFive = bgSelectFive;
        this.fontTabText = fontTabText;
        this.fontTitleText = fontTitleText;
        this.turnPageLl = turnPageLl;
        this.pageCurlTitle = pageCurlTitle;
        this.txtLineSpaceLl = txtLineSpaceLl;
        this.txtSizeLl = txtSizeLl;
    }

    /**
     * Implemented by the subclass; getVm returns mVm, which stays null until something assigns it.
     */
    public abstract void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.LocalReadBookFragmentStates vm);

    @Nullable
    public com.zennora.reader.jinshu.module_reader.domain.states.LocalReadBookFragmentStates getVm() {
        return mVm;
    }

    /**
     * As with setVm, the subclass supplies the setter, and getLightSBCListener reads the protected
     * field back.
     */
    public abstract void setLightSBCListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener lightSBCListener);

    @Nullable
    public android.widget.SeekBar.OnSeekBarChangeListener getLightSBCListener() {
        return mLightSBCListener;
    }

    public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy click);

    @Nullable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClickProxy() {
        return mClickProxy;
    }

    @NonNull
    public static ReaderLocalSettingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent supplies whatever DataBindingComponent was registered with
        // DataBindingUtil, or null when none was.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReaderLocalSettingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates reader_local_setting_more_layout into root, attaching it only
        // when attachToRoot is true, and returns the binding that DataBindingUtil creates for the
        // new view tree.
        return ViewDataBinding.<ReaderLocalSettingMoreLayoutBinding>inflateInternal(inflater, R.layout.reader_local_setting_more_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ReaderLocalSettingMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root view is not attached and the caller must add it
        // to a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ReaderLocalSettingMoreLayoutBinding bind(@NonNull View view) {
        // Takes a view already inflated from reader_local_setting_more_layout; the layout id tells
        // DataBindingUtil which binding class to build, and the result is cast to this type.
        return (ReaderLocalSettingMoreLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_local_setting_more_layout);
    }
}
