/*
 * Holds the login layout's views as final fields that the constructor sets once: a button, two
 * AppCompat edit fields and two text views. It also holds two bindable variables, the login states
 * and the click proxy. Their setters are abstract and left to a subclass, while the getters return
 * the stored fields directly. inflate and bind always use the default component and the login
 * layout resource.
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
 * Binding of mine_fragment_login (generated form), the base of the MineFragmentLoginBindingImpl that stands in the tree.
 */
public abstract class MineFragmentLoginBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button loginButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText accountInput;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText passwordInput;

    @NonNull
    public final android.widget.TextView tvContent;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Nothing in this class writes this field, so getLoginStates returns whatever a subclass
     * stored, or null if nothing was stored.
     */
    @Bindable
    protected com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment.LoginStates mStates;

    @Bindable
    protected com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment.ClickProxy mClickProxy;

    /**
     * The views are stored in parameter order. accountInput and passwordInput share a type, so if
     * a caller swaps them the compiler will not catch it, and each field would then point at the
     * other field's view.
     */
    protected MineFragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.Button loginButton,
            androidx.appcompat.widget.AppCompatEditText accountInput,
            androidx.appcompat.widget.AppCompatEditText passwordInput,
            android.widget.TextView tvContent,
            android.widget.TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.accountInput = accountInput;
        this.passwordInput = passwordInput;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    /**
     * Abstract: how a new states object reaches the views is decided by the subclass, because the
     * getter below only reads mStates.
     */
    public abstract void setLoginStates(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment.LoginStates states);

    @Nullable
    public com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment.LoginStates getLoginStates() {
        return mStates;
    }

    /**
     * Same pattern as the states: the subclass stores the proxy, and getClickProxy reads it back.
     */
    public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment.ClickProxy clickProxy);

    @Nullable
    public com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment.ClickProxy getClickProxy() {
        return mClickProxy;
    }

    @NonNull
    public static MineFragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // No overload here accepts a component, so every inflation of this layout goes through the
        // default one.
        return ViewDataBinding.<MineFragmentLoginBinding>inflateInternal(inflater, R.layout.mine_fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root stays detached until the caller
        // places it.
        return inflate(inflater, null, false);
    }

    public static MineFragmentLoginBinding bind(@NonNull View view) {
        // Binds a view already inflated from the login layout; the cast expects this binding type
        // for that id.
        return (MineFragmentLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_fragment_login);
    }
}
