/*
 * Wraps the inflated withdraw screen so callers reach its views through typed final fields instead
 * of repeated lookups. Both static inflate overloads funnel into the three-argument one, which
 * inflates the layout and hands the root to bind. bind finds each child by id once and passes
 * everything to the private constructor. After that the object keeps no state beyond those
 * references, and getRoot returns the top view to use as the screen content.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Generated form: the view binding of activity_withdraw_layout.
 */
public final class ActivityWithdrawLayoutBinding implements ViewBinding {
    /**
     * The top LinearLayout returned by getRoot; bind passes the same view here and to clAwlRoot,
     * so both fields always refer to one object.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.LinearLayout clAwlRoot;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAwl;

    @NonNull
    public final android.view.View viewAwlCard;

    @NonNull
    public final android.widget.TextView tvAwlBalanceTitle;

    @NonNull
    public final android.widget.TextView tvAwlBalance;

    @NonNull
    public final android.widget.TextView tvAwlAmountTitle;

    /**
     * Amount list; nothing here gives it an adapter or layout manager, so the caller must attach
     * them after binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAwl;

    @NonNull
    public final android.widget.TextView tvAwlTipsTitle;

    @NonNull
    public final android.widget.TextView tvAwlTips;

    @NonNull
    public final android.widget.TextView tvAwlWithdrawMoney;

    @NonNull
    public final android.widget.TextView tvAwlWithdraw;

    /**
     * Reached only through bind, which supplies every argument in field order; adding a view means
     * a new parameter here and a lookup in the matching position in bind.
     */
    private ActivityWithdrawLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.LinearLayout clAwlRoot, @NonNull com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAwl, @NonNull android.view.View viewAwlCard, @NonNull android.widget.TextView tvAwlBalanceTitle, @NonNull android.widget.TextView tvAwlBalance, @NonNull android.widget.TextView tvAwlAmountTitle, @NonNull androidx.recyclerview.widget.RecyclerView rvAwl, @NonNull android.widget.TextView tvAwlTipsTitle, @NonNull android.widget.TextView tvAwlTips, @NonNull android.widget.TextView tvAwlWithdrawMoney, @NonNull android.widget.TextView tvAwlWithdraw) {
        this.rootView = rootView;
        this.clAwlRoot = clAwlRoot;
        this.tlAwl = tlAwl;
        this.viewAwlCard = viewAwlCard;
        this.tvAwlBalanceTitle = tvAwlBalanceTitle;
        this.tvAwlBalance = tvAwlBalance;
        this.tvAwlAmountTitle = tvAwlAmountTitle;
        this.rvAwl = rvAwl;
        this.tvAwlTipsTitle = tvAwlTipsTitle;
        this.tvAwlTips = tvAwlTips;
        this.tvAwlWithdrawMoney = tvAwlWithdrawMoney;
        this.tvAwlWithdraw = tvAwlWithdraw;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout attributes are not resolved against
        // any container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view separately, so the root can take layout
        // params from parent yet joins it only on request; attachToParent true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_withdraw_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWithdrawLayoutBinding bind(@NonNull View rootView) {
        // rootView must be this layout's LinearLayout or the first casts throw ClassCastException;
        // each child is then looked up once by its id beneath that root.
        return new ActivityWithdrawLayoutBinding((android.widget.LinearLayout) rootView, (android.widget.LinearLayout) rootView, (com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout) rootView.findViewById(R.id.tl_awl), (android.view.View) rootView.findViewById(R.id.view_awl_card), (android.widget.TextView) rootView.findViewById(R.id.tv_awl_balance_title), (android.widget.TextView) rootView.findViewById(R.id.tv_awl_balance), (android.widget.TextView) rootView.findViewById(R.id.tv_awl_amount_title), (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.rv_awl), (android.widget.TextView) rootView.findViewById(R.id.tv_awl_tips_title), (android.widget.TextView) rootView.findViewById(R.id.tv_awl_tips), (android.widget.TextView) rootView.findViewById(R.id.tv_awl_withdraw_money), (android.widget.TextView) rootView.findViewById(R.id.tv_awl_withdraw));
    }
}
