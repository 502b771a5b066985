/*
 * Declares the binding for a tag video section: an icon, a tab layout, a "more" text and view, and
 * a title text, plus two bindable variables, an adapter and a tag list. Callers create it through
 * inflate, which inflates the section's layout resource through the data binding library and casts
 * the result. They then supply the variables through the abstract setters, which a subclass
 * implements to mark them for the next binding pass.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.adapter.RankVideoTagSixCoverSelectAdapter;

import java.util.List;

public abstract class WsRankTypeTagVideoSixItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ExcludeFontPaddingTextView tvMore;
    @NonNull
    public final ExcludeFontPaddingTextView tvTittle;
    @NonNull
    public final View viewMore;
    @Bindable
    public RankVideoTagSixCoverSelectAdapter mAdapter;
    @Bindable
    public List<NovelTagBean> mTagList;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
     * passes 0.
     */
    public WsRankTypeTagVideoSixItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon, TabLayout tabLayout, ExcludeFontPaddingTextView tvMore
        , ExcludeFontPaddingTextView tvTittle, View viewMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tabLayout = tabLayout;
        this.tvMore = tvMore;
        this.tvTittle = tvTittle;
        this.viewMore = viewMore;
    }

    @NonNull
    public static WsRankTypeTagVideoSixItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WsRankTypeTagVideoSixItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes this layout resource maps to a binding of this type.
        return (WsRankTypeTagVideoSixItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_rank_type_tag_video_six_item, root, attachToRoot, component);
    }

    @Nullable
    public RankVideoTagSixCoverSelectAdapter getAdapter() {
        return this.mAdapter;
    }

    public abstract void setAdapter(@Nullable RankVideoTagSixCoverSelectAdapter adapter);

    @Nullable
    public List<NovelTagBean> getTagList() {
        return this.mTagList;
    }

    public abstract void setTagList(@Nullable List<NovelTagBean> list);
}
