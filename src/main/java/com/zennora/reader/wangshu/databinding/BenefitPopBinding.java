/*
 * Data binding base for the layout benefit_pop, exposing its three views as final fields that are
 * set once in the constructor. The static inflate and bind methods pass the layout id and the
 * app's default binding component to ViewDataBinding and cast the result. The concrete object is
 * therefore the subclass that the data binding mapper registers for that layout.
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
 * The benefits page over a dimmed top: back, and the container of the benefits fragment.
 */
public abstract class BenefitPopBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View topTempView;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.FrameLayout fragmentContainer;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the three views
     * come from the slots the subclass filled by id.
     */
    public BenefitPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.view.View topTempView,
            android.widget.ImageView ivBack,
            android.widget.FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topTempView = topTempView;
        this.ivBack = ivBack;
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static BenefitPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BenefitPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BenefitPopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.benefit_pop, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes get no
     * parent params, and the caller adds getRoot to a container itself.
     */
    @NonNull
    public static BenefitPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BenefitPopBinding bind(@NonNull View view) {
        return (BenefitPopBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.benefit_pop);
    }
}
