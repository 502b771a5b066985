/*
 * Declares the typed handle for the reader_fragment_short_story layout. It holds sixteen final
 * view references that a subclass constructor passes in, and five bindable variables with getters
 * and abstract setters. Static factories inflate or bind the layout through ViewDataBinding.
 * Callers get an instance from inflate or bind, then set the variables, and the concrete subclass
 * applies them to the views when bindings execute.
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
 * Binding of reader_fragment_short_story (generated form): the views its users look up by id and the variables they set.
 */
public abstract class ReaderFragmentShortStoryBinding extends ViewDataBinding {
    /**
     * Every view field is final and marked non-null, so each is assigned once from the inflated
     * hierarchy and stays the same for the binding's lifetime.
     */
    @NonNull
    public final android.widget.ImageView backIv;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView searchIv;

    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.ShortStoryScrollView storyScrollView;

    @NonNull
    public final android.widget.TextView tvInfo;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.ChapterDrawnView chapterDrawnView;

    @NonNull
    public final android.widget.TextView vipInfoTv;

    @NonNull
    public final android.widget.LinearLayout layoutReaderVipCard;

    @NonNull
    public final android.widget.TextView tvVipCardTitle;

    @NonNull
    public final android.widget.TextView cardGetVipTv;

    @NonNull
    public final android.widget.TextView tvFreeOneTips;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView;

    @NonNull
    public final android.widget.LinearLayout collectionCl;

    @NonNull
    public final android.widget.LinearLayout llAddCollected;

    @NonNull
    public final android.widget.TextView tvCollect;

    @NonNull
    public final android.widget.LinearLayout bottomGetVipLl;

    /**
     * The bindable fields hold whatever the last setter call passed, including null. Reading them
     * through the getters does not trigger a rebind.
     */
    @Bindable
    protected com.zennora.reader.jinshu.module_reader.domain.states.ShortStoryFragmentStates mVm;

    @Bindable
    protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClick;

    @Bindable
    protected com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView.OnDefaultPageClickCallback mDefaultPageCallback;

    /**
     * Two variables share the ShortStoryScrollView.Listener type. They are set separately and may
     * hold different objects.
     */
    @Bindable
    protected com.zennora.reader.jinshu.module_reader.view.ShortStoryScrollView.Listener mScrollListener;

    @Bindable
    protected com.zennora.reader.jinshu.module_reader.view.ShortStoryScrollView.Listener mStoryListener;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass may register.
     * The views arrive in the layout's id order and are stored as passed.
     */
    protected ReaderFragmentShortStoryBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backIv, android.widget.TextView tvTitle, android.widget.TextView searchIv, com.zennora.reader.jinshu.module_reader.view.ShortStoryScrollView storyScrollView, android.widget.TextView tvInfo, com.zennora.reader.jinshu.lib_common.view.ChapterDrawnView chapterDrawnView, android.widget.TextView vipInfoTv, android.widget.LinearLayout layoutReaderVipCard, android.widget.TextView tvVipCardTitle, android.widget.TextView cardGetVipTv, android.widget.TextView tvFreeOneTips, com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView, android.widget.LinearLayout collectionCl, android.widget.LinearLayout llAddCollected, android.widget.TextView tvCollect, android.widget.LinearLayout bottomGetVipLl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.tvTitle = tvTitle;
        this.searchIv = searchIv;
        this.storyScrollView = storyScrollView;
        this.tvInfo = tvInfo;
        this.chapterDrawnView = chapterDrawnView;
        this.vipInfoTv = vipInfoTv;
        this.layoutReaderVipCard = layoutReaderVipCard;
        this.tvVipCardTitle = tvVipCardTitle;
        this.cardGetVipTv = cardGetVipTv;
        this.tvFreeOneTips = tvFreeOneTips;
        this.defaultView = defaultView;
        this.collectionCl = collectionCl;
        this.llAddCollected = llAddCollected;
        this.tvCollect = tvCollect;
        this.bottomGetVipLl = bottomGetVipLl;
    }

    /**
     * Setters are abstract so the subclass can mark its own dirty bit and request a rebind along
     * with storing the value.
     */
    public abstract void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ShortStoryFragmentStates vm);

    @Nullable
    public com.zennora.reader.jinshu.module_reader.domain.states.ShortStoryFragmentStates getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy click);

    @Nullable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClick() {
        return mClick;
    }

    public abstract void setDefaultPageCallback(@Nullable com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView.OnDefaultPageClickCallback defaultPageCallback);

    @Nullable
    public com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView.OnDefaultPageClickCallback getDefaultPageCallback() {
        return mDefaultPageCallback;
    }

    public abstract void setScrollListener(@Nullable com.zennora.reader.jinshu.module_reader.view.ShortStoryScrollView.Listener scrollListener);

    @Nullable
    public com.zennora.reader.jinshu.module_reader.view.ShortStoryScrollView.Listener getScrollListener() {
        return mScrollListener;
    }

    public abstract void setStoryListener(@Nullable com.zennora.reader.jinshu.module_reader.view.ShortStoryScrollView.Listener storyListener);

    @Nullable
    public com.zennora.reader.jinshu.module_reader.view.ShortStoryScrollView.Listener getStoryListener() {
        return mStoryListener;
    }

    /**
     * Short form that supplies the default binding component from DataBindingUtil.
     */
    @NonNull
    public static ReaderFragmentShortStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads end here. inflateInternal inflates
     * R.layout.reader_fragment_short_story and returns its binding, adding the root to the parent
     * only when attachToRoot is true.
     */
    @NonNull
    public static ReaderFragmentShortStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ReaderFragmentShortStoryBinding>inflateInternal(inflater, R.layout.reader_fragment_short_story, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    @NonNull
    public static ReaderFragmentShortStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view of this layout that is already inflated instead of inflating a new one.
     */
    public static ReaderFragmentShortStoryBinding bind(@NonNull View view) {
        return (ReaderFragmentShortStoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_fragment_short_story);
    }
}
