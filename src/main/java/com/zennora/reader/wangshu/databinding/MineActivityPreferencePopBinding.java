/*
 * declares the views and bindable variables of the preference pop layout for
 * MineActivityPreferencePopBindingImpl to fill: eight view references fixed at construction and
 * three variables that the subclass's setters assign and its executeBindings reads.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class MineActivityPreferencePopBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLeft;
    @NonNull
    public final android.widget.TextView tvSettingValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivArrowTop;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivArrowBottom;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivArrowExtra;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView titleView;
    @NonNull
    public final android.widget.TextView tvExtra;
    /**
     * supplies the four States the subclass observes: selectedGender, topics, selectionHint and
     * changed.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity.MinePreferenceStates mStates;
    @Bindable
    public com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity.TopicGridItemClickListener mTopicClickListener;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, 4 here; the views
     * arrive already located and cast by the subclass constructor.
     */
    public MineActivityPreferencePopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivLeft
        , android.widget.TextView tvSettingValue
        , androidx.appcompat.widget.AppCompatImageView ivArrowTop
        , androidx.appcompat.widget.AppCompatImageView ivArrowBottom
        , androidx.appcompat.widget.AppCompatImageView ivArrowExtra
        , android.view.View divider
        , com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView titleView
        , android.widget.TextView tvExtra
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.tvSettingValue = tvSettingValue;
        this.ivArrowTop = ivArrowTop;
        this.ivArrowBottom = ivArrowBottom;
        this.ivArrowExtra = ivArrowExtra;
        this.divider = divider;
        this.titleView = titleView;
        this.tvExtra = tvExtra;
    }
}
