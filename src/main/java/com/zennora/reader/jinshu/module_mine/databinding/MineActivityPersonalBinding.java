/*
 * Exposes a FrameLayout container and a LikeAnimationLayout of mine_activity_personal, together
 * with two bindable variables: an Object view model and a LikeAnimationLayout.Listener. The
 * setters are abstract, so the concrete subclass decides how a value is stored and applied, while
 * the getters simply return the protected fields that the subclass writes. The static inflate
 * overloads all end in inflateInternal with this layout id, and bind casts the binding of an
 * existing view of the layout.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding of mine_activity_personal.
 */
public abstract class MineActivityPersonalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout likeLayout;

    /**
     * Typed as Object, so any value is accepted and none is checked at this level.
     */
    @Bindable
    protected java.lang.Object mViewModelVariable;

    /**
     * The listener that the subclass's binding pass hands to likeLayout.
     */
    @Bindable
    protected com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout.Listener mLikeListener;

    /**
     * Views arrive already located by the subclass; the constructor only stores them in the final
     * fields.
     */
    protected MineActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout container,
            com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout likeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.likeLayout = likeLayout;
    }

    public abstract void setViewModelVariable(@Nullable java.lang.Object viewModelVariable);

    @Nullable
    public java.lang.Object getViewModelVariable() {
        return mViewModelVariable;
    }

    /**
     * Null is accepted here; the subclass decides its effect.
     */
    public abstract void setLikeListener(@Nullable com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout.Listener likeListener);

    @Nullable
    public com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout.Listener getLikeListener() {
        return mLikeListener;
    }

    @NonNull
    public static MineActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityPersonalBinding>inflateInternal(inflater, R.layout.mine_activity_personal, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityPersonalBinding bind(@NonNull View view) {
        return (MineActivityPersonalBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_personal);
    }
}
