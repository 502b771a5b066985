/*
 * Holds typed references to the ten views of the mine_login_pop_view_layout layout. Nine are
 * TextViews or a LinearLayout, and one, btnToPhoneLogin, is a Button. The static inflate overloads
 * all reach inflateInternal with this layout id, and bind wraps an existing root. The concrete
 * subclass finds these views by their ids and passes them to the protected constructor in a fixed
 * order. The constructor keeps them in final fields.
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
 * Binding of mine_login_pop_view_layout.
 */
public abstract class MineLoginPopViewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView numberTextview;

    @NonNull
    public final android.widget.TextView hitText;

    @NonNull
    public final android.widget.TextView loginBtn;

    @NonNull
    public final android.widget.TextView applyCheck;

    @NonNull
    public final android.widget.TextView hitCheck;

    @NonNull
    public final android.widget.TextView popViewClose;

    @NonNull
    public final android.widget.Button btnToPhoneLogin;

    @NonNull
    public final android.widget.TextView applyLayer;

    @NonNull
    public final android.widget.LinearLayout llEditLayout;

    @NonNull
    public final android.widget.TextView lavLoading;

    /**
     * Parameter order must match the subclass's id table and casts. For example,
     * R.id.btn_to_phone_login maps to slot 7, which is cast to Button and arrives here as
     * btnToPhoneLogin. Changing one side alone would misassign a view or fail a cast.
     */
    protected MineLoginPopViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView numberTextview,
            android.widget.TextView hitText,
            android.widget.TextView loginBtn,
            android.widget.TextView applyCheck,
            android.widget.TextView hitCheck,
            android.widget.TextView popViewClose,
            android.widget.Button btnToPhoneLogin,
            android.widget.TextView applyLayer,
            android.widget.LinearLayout llEditLayout,
            android.widget.TextView lavLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberTextview = numberTextview;
        this.hitText = hitText;
        this.loginBtn = loginBtn;
        this.applyCheck = applyCheck;
        this.hitCheck = hitCheck;
        this.popViewClose = popViewClose;
        this.btnToPhoneLogin = btnToPhoneLogin;
        this.applyLayer = applyLayer;
        this.llEditLayout = llEditLayout;
        this.lavLoading = lavLoading;
    }

    @NonNull
    public static MineLoginPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent, which is null unless one has been installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineLoginPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineLoginPopViewLayoutBinding>inflateInternal(inflater, R.layout.mine_login_pop_view_layout, root, attachToRoot, component);
    }

    @NonNull
    public static MineLoginPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add the returned root to a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineLoginPopViewLayoutBinding bind(@NonNull View view) {
        // Valid only for a root inflated from this layout, because the layout id decides which
        // binding is built.
        return (MineLoginPopViewLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_login_pop_view_layout);
    }
}
