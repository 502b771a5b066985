/*
 * Declares the typed binding for mine_activity_teenager_open, exposing one Button and five
 * TextViews together with two untyped bindable variables, vm and click. Getters read the protected
 * fields. The abstract setters belong to a subclass that records which one changed and schedules a
 * rebind; during that rebind, click is installed as the listener of all six views. The inflate
 * overloads narrow to the four-argument form that inflates the layout through inflateInternal, and
 * bind wraps an already inflated tree.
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
 * Binding of mine_activity_teenager_open.
 */
public abstract class MineActivityTeenagerOpenBinding extends ViewDataBinding {
    /**
     * The six view fields are final and assigned once in the constructor, in the order of its
     * parameters.
     */
    @NonNull
    public final android.widget.Button mineBtnTeenagerOpen;

    @NonNull
    public final android.widget.TextView mineFrameTeenagerOpen;

    @NonNull
    public final android.widget.TextView mineTvTeenagerOpenDescribe4;

    @NonNull
    public final android.widget.TextView mineTvTeenagerOpenUserAgreement;

    @NonNull
    public final android.widget.TextView mineTvTeenagerOpenPrivacyAgreement;

    @NonNull
    public final android.widget.TextView mineTvTeenagerOpenChildAgreement;

    @Bindable
    protected java.lang.Object mVm;

    /**
     * Click value; the subclass casts it to View.OnClickListener for each of the six views, so a
     * non-null value of another type fails at rebind time.
     */
    @Bindable
    protected java.lang.Object mClick;

    /**
     * Parameter order must match the subclass's array slots 1 to 6; the five TextView parameters
     * share one type, so swapping two would wire fields to the wrong views without an error.
     */
    protected MineActivityTeenagerOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button mineBtnTeenagerOpen,
            android.widget.TextView mineFrameTeenagerOpen,
            android.widget.TextView mineTvTeenagerOpenDescribe4,
            android.widget.TextView mineTvTeenagerOpenUserAgreement,
            android.widget.TextView mineTvTeenagerOpenPrivacyAgreement,
            android.widget.TextView mineTvTeenagerOpenChildAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mineBtnTeenagerOpen = mineBtnTeenagerOpen;
        this.mineFrameTeenagerOpen = mineFrameTeenagerOpen;
        this.mineTvTeenagerOpenDescribe4 = mineTvTeenagerOpenDescribe4;
        this.mineTvTeenagerOpenUserAgreement = mineTvTeenagerOpenUserAgreement;
        this.mineTvTeenagerOpenPrivacyAgreement = mineTvTeenagerOpenPrivacyAgreement;
        this.mineTvTeenagerOpenChildAgreement = mineTvTeenagerOpenChildAgreement;
    }

    public abstract void setVm(@Nullable java.lang.Object vm);

    @Nullable
    public java.lang.Object getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable java.lang.Object click);

    @Nullable
    public java.lang.Object getClick() {
        return mClick;
    }

    @NonNull
    public static MineActivityTeenagerOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityTeenagerOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityTeenagerOpenBinding>inflateInternal(inflater, R.layout.mine_activity_teenager_open, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityTeenagerOpenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityTeenagerOpenBinding bind(@NonNull View view) {
        // Uses the default component; the cast assumes the view came from this layout.
        return (MineActivityTeenagerOpenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_teenager_open);
    }
}
