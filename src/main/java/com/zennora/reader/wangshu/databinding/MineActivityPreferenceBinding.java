/*
 * Abstract binding that exposes final references to four icons, two TextViews and an
 * ExcludeFontPaddingTextView title. It also declares six @Bindable fields: clickProxy,
 * preferenceStates and topicGridItemClickListener, plus m-prefixed fields of the same three types.
 * The constructor forwards the shared arguments to ViewDataBinding and stores only the views.
 * Every @Bindable field therefore starts null until code outside this class assigns it.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity;

public abstract class MineActivityPreferenceBinding extends ViewDataBinding {

    @Bindable
    public ClickProxy clickProxy;

    @Bindable
    public MinePreferenceActivity.MinePreferenceStates preferenceStates;

    @NonNull
    public final AppCompatImageView ivPrimary;

    @NonNull
    public final TextView tvPrimary;

    @NonNull
    public final AppCompatImageView ivSecondary;

    @NonNull
    public final AppCompatImageView ivThird;

    @NonNull
    public final AppCompatImageView ivFourth;

    @NonNull
    public final ExcludeFontPaddingTextView tvTitle;

    @NonNull
    public final TextView tvSecondary;

    @Bindable
    public MinePreferenceActivity.TopicGridItemClickListener topicGridItemClickListener;

    /**
     * These three fields share types with clickProxy, preferenceStates and
     * topicGridItemClickListener but are separate fields. Writing one does not change its
     * counterpart.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity.MinePreferenceStates mPreferenceStates;
    @Bindable
    public com.zennora.reader.wangshu.ui.activity.MinePreferenceActivity.TopicGridItemClickListener mTopicGridItemClickListener;
    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * Views are stored in parameter order. A swap between two same-typed parameters, such as the
     * AppCompatImageView ones, would still compile.
     */
    public MineActivityPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivPrimary, TextView tvPrimary, AppCompatImageView ivSecondary,
            AppCompatImageView ivThird, AppCompatImageView ivFourth,
            ExcludeFontPaddingTextView tvTitle, TextView tvSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPrimary = ivPrimary;
        this.tvPrimary = tvPrimary;
        this.ivSecondary = ivSecondary;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.tvTitle = tvTitle;
        this.tvSecondary = tvSecondary;
    }

}
