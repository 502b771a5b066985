/*
 * Declares the view fields and the two bindable variables for activity_mine_property, together
 * with static entry points that inflate or bind that layout through the data-binding library using
 * its default component. The protected constructor sets each view reference once, and a subclass
 * calls it after mapping the layout's views. The variable setters are abstract, so the subclass
 * decides how a new click proxy or states object reaches the views. The getters here only return
 * whatever value was last stored.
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
 * Binding of activity_mine_property (generated form), the base of the ActivityMinePropertyBindingImpl that stands in the tree.
 */
public abstract class ActivityMinePropertyBinding extends ViewDataBinding {
    /**
     * View references are final and assigned only in the constructor, so they keep pointing at the
     * views of the one inflated tree for the binding's life.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBgFirst;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFirst;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSecond;

    @NonNull
    public final android.view.View fitBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBgSecond;

    /**
     * rowFirst through rowSeventh are seven separate TableRow references, each passed to the
     * constructor in the same order as they are declared here.
     */
    @NonNull
    public final android.widget.TableRow rowFirst;

    @NonNull
    public final android.widget.TableRow rowSecond;

    @NonNull
    public final android.widget.TableRow rowThird;

    @NonNull
    public final android.widget.TableRow rowFourth;

    @NonNull
    public final android.widget.TableRow rowFifth;

    @NonNull
    public final android.widget.TableRow rowSixth;

    @NonNull
    public final android.widget.TableRow rowSeventh;

    @NonNull
    public final android.widget.TableLayout tableLayout;

    @NonNull
    public final android.widget.TextView tvTitleFirst;

    @NonNull
    public final android.widget.TextView tvTitleSecond;

    @NonNull
    public final android.widget.TextView tvCoinTitle;

    @NonNull
    public final android.widget.TextView tvTitleThird;

    @NonNull
    public final android.widget.TextView tvTitleFourth;

    @NonNull
    public final android.widget.TextView tvComicVoucherTitle;

    @NonNull
    public final android.widget.TextView tvTvComicViewTitle;

    /**
     * Read back by getClickProxy; nothing in this class assigns it, so it stays null until a
     * subclass stores a value.
     */
    @Bindable
    protected com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * Read back by getStates; like mClickProxy, this class never assigns it, so it stays null
     * until a subclass does.
     */
    @Bindable
    protected com.zennora.reader.jinshu.module_mine.ui.activity.MinePropertyActivity.MinePropertyStates mStates;

    protected ActivityMinePropertyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView ivBgFirst,
            androidx.constraintlayout.widget.ConstraintLayout layoutFirst,
            androidx.constraintlayout.widget.ConstraintLayout layoutSecond,
            android.view.View fitBar,
            androidx.appcompat.widget.AppCompatImageView ivBgSecond,
            android.widget.TableRow rowFirst,
            android.widget.TableRow rowSecond,
            android.widget.TableRow rowThird,
            android.widget.TableRow rowFourth,
            android.widget.TableRow rowFifth,
            android.widget.TableRow rowSixth,
            android.widget.TableRow rowSeventh,
            android.widget.TableLayout tableLayout,
            android.widget.TextView tvTitleFirst,
            android.widget.TextView tvTitleSecond,
            android.widget.TextView tvCoinTitle,
            android.widget.TextView tvTitleThird,
            android.widget.TextView tvTitleFourth,
            android.widget.TextView tvComicVoucherTitle,
            android.widget.TextView tvTvComicViewTitle) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // register; the views are then stored in declaration order.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBgFirst = ivBgFirst;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.fitBar = fitBar;
        this.ivBgSecond = ivBgSecond;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.rowFifth = rowFifth;
        this.rowSixth = rowSixth;
        this.rowSeventh = rowSeventh;
        this.tableLayout = tableLayout;
        this.tvTitleFirst = tvTitleFirst;
        this.tvTitleSecond = tvTitleSecond;
        this.tvCoinTitle = tvCoinTitle;
        this.tvTitleThird = tvTitleThird;
        this.tvTitleFourth = tvTitleFourth;
        this.tvComicVoucherTitle = tvComicVoucherTitle;
        this.tvTvComicViewTitle = tvTvComicViewTitle;
    }

    /**
     * Left to the subclass, which decides how a new proxy is stored and how it reaches the views.
     */
    public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy);

    @Nullable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClickProxy() {
        return mClickProxy;
    }

    public abstract void setStates(@Nullable com.zennora.reader.jinshu.module_mine.ui.activity.MinePropertyActivity.MinePropertyStates states);

    @Nullable
    public com.zennora.reader.jinshu.module_mine.ui.activity.MinePropertyActivity.MinePropertyStates getStates() {
        return mStates;
    }

    @NonNull
    public static ActivityMinePropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates activity_mine_property through the library with the default component; with
        // attachToRoot true, the inflated view is added to root.
        return ViewDataBinding.<ActivityMinePropertyBinding>inflateInternal(inflater, R.layout.activity_mine_property, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMinePropertyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the inflated root gets no layout params from a container
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    public static ActivityMinePropertyBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_mine_property, using the default component
        // as inflate does, and casts the result to this type.
        return (ActivityMinePropertyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mine_property);
    }
}
