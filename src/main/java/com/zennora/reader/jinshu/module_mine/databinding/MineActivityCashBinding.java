/*
 * Declares the coin-cash page binding. It holds ten view fields, filled once by the constructor,
 * and four bindable variables: the page state, a click listener, a RecyclerView adapter and a
 * layout manager. The setters are abstract and are implemented by the generated subclass; the
 * getters return the last stored value, which is null until something is set. The inflate
 * overloads all reach inflateInternal with R.layout.mine_activity_cash, and bind attaches to a
 * view already inflated from that layout.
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
 * Binding of mine_activity_cash: the coin-cash page.
 */
public abstract class MineActivityCashBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIv;

    @NonNull
    public final android.widget.TextView tvReward;

    @NonNull
    public final android.widget.TextView tvNickname;

    @NonNull
    public final android.widget.TextView tvBindWechat;

    /**
     * The list whose layout manager and adapter the subclass sets from the two matching variables.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCash;

    @NonNull
    public final android.widget.TextView tvAmount;

    @NonNull
    public final android.widget.TextView tvRule;

    @NonNull
    public final android.widget.TextView tvRulesDesc;

    /**
     * Takes both its text and its visibility from the page state.
     */
    @NonNull
    public final android.widget.TextView tvTips;

    @NonNull
    public final android.widget.TextView tvCommitBtn;

    /**
     * Page state whose observable fields supply every text on the page; the subclass reads it in
     * executeBindings.
     */
    @Bindable
    protected com.zennora.reader.jinshu.module_mine.ui.activity.MineCoinCashActivity.MineCoinCashState mViewModelVariable;

    /**
     * A single listener shared by the back, bind and commit views.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickProxyVariable;

    /**
     * Adapter pushed into rvCash only when its own setter has marked it dirty.
     */
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.Adapter mAdapterVariable;

    /**
     * Layout manager, handled the same way as the adapter.
     */
    @Bindable
    protected androidx.recyclerview.widget.RecyclerView.LayoutManager mLayoutManagerVariable;

    /**
     * The subclass passes the views in the order of its id map, slots 1 to 10. Swapping two
     * arguments of the same type would still compile but would bind the wrong view.
     */
    protected MineActivityCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView backIv,
            android.widget.TextView tvReward,
            android.widget.TextView tvNickname,
            android.widget.TextView tvBindWechat,
            androidx.recyclerview.widget.RecyclerView rvCash,
            android.widget.TextView tvAmount,
            android.widget.TextView tvRule,
            android.widget.TextView tvRulesDesc,
            android.widget.TextView tvTips,
            android.widget.TextView tvCommitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.tvReward = tvReward;
        this.tvNickname = tvNickname;
        this.tvBindWechat = tvBindWechat;
        this.rvCash = rvCash;
        this.tvAmount = tvAmount;
        this.tvRule = tvRule;
        this.tvRulesDesc = tvRulesDesc;
        this.tvTips = tvTips;
        this.tvCommitBtn = tvCommitBtn;
    }

    /**
     * The implementation stores the value, marks a dirty bit and requests a rebind; the views
     * change on the next pass, not at once.
     */
    public abstract void setViewModelVariable(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.MineCoinCashActivity.MineCoinCashState viewModelVariable);

    /**
     * Returns the stored reference unchanged; it is null before the first set.
     */
    @Nullable
    public com.zennora.reader.jinshu.module_mine.ui.activity.MineCoinCashActivity.MineCoinCashState getViewModelVariable() {
        return mViewModelVariable;
    }

    public abstract void setClickProxyVariable(@Nullable android.view.View.OnClickListener clickProxyVariable);

    @Nullable
    public android.view.View.OnClickListener getClickProxyVariable() {
        return mClickProxyVariable;
    }

    public abstract void setAdapterVariable(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapterVariable);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.Adapter getAdapterVariable() {
        return mAdapterVariable;
    }

    public abstract void setLayoutManagerVariable(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManagerVariable);

    @Nullable
    public androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManagerVariable() {
        return mLayoutManagerVariable;
    }

    @NonNull
    public static MineActivityCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityCashBinding>inflateInternal(inflater, R.layout.mine_activity_cash, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityCashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, with the default component.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityCashBinding bind(@NonNull View view) {
        // Casts the result, so the view must come from mine_activity_cash.
        return (MineActivityCashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_cash);
    }
}
