package com.zennora.reader.jinshu.module_main.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_main.R;

/**
 * Binding for the main_activity_renew_manager layout.
 */
public abstract class MainActivityRenewManagerBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The Click Proxy
     */
    @androidx.databinding.Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy click;

    /**
     * The Vm
     */
    @androidx.databinding.Bindable
    public com.zennora.reader.jinshu.module_main.ui.RenewManagerActivity.RenewManagerHolder holder;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEmpty;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRenew;
    /**
     * Named commonStatusBar, while the layout id is common_startus_bar and the constructor
     * parameter is commonStartusBar.
     */
    @androidx.annotation.NonNull
    public final com.zennora.reader.jinshu.lib_common.view.CommonStatusBar commonStatusBar;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout flContent;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout headLayer;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivEmpty;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivInfo0;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivInfo1;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivInfo2;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivItem0;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivTopBg;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llItem1;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llItem2;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llItem3;
    /**
     * tvAgreeRenew, tvAgreeVip, tvCancelBtn, tvEmptyBtn and vipActivityBack are the only views
     * whose clicks are wired to click. The other views are never bound.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAgreeRenew;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvAgreeVip;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvCancelBtn;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvEmpty;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvEmptyBtn;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvInfo0;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvInfoTitle;
    @androidx.annotation.NonNull
    public final com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView tvRenewInfoNextDate;
    @androidx.annotation.NonNull
    public final com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView tvRenewInfoNextText;
    @androidx.annotation.NonNull
    public final com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView tvRenewInfoNextTips;
    @androidx.annotation.NonNull
    public final com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView tvRenewInfoSubtitle;
    @androidx.annotation.NonNull
    public final com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView tvRenewInfoTitle;
    @androidx.annotation.NonNull
    public final android.view.View viewItemLine;
    @androidx.annotation.NonNull
    public final android.view.View viewLine;
    @androidx.annotation.NonNull
    public final android.view.View vipActivityBack;

    /**
     * Instantiates a new Main activity renew manager.
     *
     * @param _bindingComponent     the binding component
     * @param _root                 the android.view.View
     * @param _localFieldCount      the local field count
     * @param clEmpty               the androidx.constraintlayout.widget.ConstraintLayout
     * @param clRenew               the androidx.constraintlayout.widget.ConstraintLayout
     * @param commonStartusBar      the com.zennora.reader.jinshu.lib_common.view.CommonStatusBar
     * @param flContent             the android.widget.FrameLayout
     * @param headLayer             the android.widget.RelativeLayout
     * @param ivEmpty               the android.widget.ImageView
     * @param ivInfo0               the android.widget.ImageView
     * @param ivInfo1               the android.widget.ImageView
     * @param ivInfo2               the android.widget.ImageView
     * @param ivItem0               the android.widget.ImageView
     * @param ivTopBg               the android.widget.ImageView
     * @param llItem1               the android.widget.LinearLayout
     * @param llItem2               the android.widget.LinearLayout
     * @param llItem3               the android.widget.LinearLayout
     * @param tvAgreeRenew          the android.widget.TextView
     * @param tvAgreeVip            the android.widget.TextView
     * @param tvCancelBtn           the android.widget.TextView
     * @param tvEmpty               the android.widget.TextView
     * @param tvEmptyBtn            the android.widget.TextView
     * @param tvInfo0               the android.widget.TextView
     * @param tvInfoTitle           the android.widget.TextView
     * @param tvRenewInfoNextDate   the com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView
     * @param tvRenewInfoNextText   the com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView
     * @param tvRenewInfoNextTips   the com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView
     * @param tvRenewInfoSubtitle   the com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView
     * @param tvRenewInfoTitle      the com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView
     * @param viewItemLine          the android.view.View
     * @param viewLine              the android.view.View
     * @param vipActivityBack       the android.view.View
     */
    public MainActivityRenewManagerBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clEmpty
        , androidx.constraintlayout.widget.ConstraintLayout clRenew
        , com.zennora.reader.jinshu.lib_common.view.CommonStatusBar commonStartusBar
        , android.widget.FrameLayout flContent
        , android.widget.RelativeLayout headLayer
        , android.widget.ImageView ivEmpty
        , android.widget.ImageView ivInfo0
        , android.widget.ImageView ivInfo1
        , android.widget.ImageView ivInfo2
        , android.widget.ImageView ivItem0
        , android.widget.ImageView ivTopBg
        , android.widget.LinearLayout llItem1
        , android.widget.LinearLayout llItem2
        , android.widget.LinearLayout llItem3
        , android.widget.TextView tvAgreeRenew
        , android.widget.TextView tvAgreeVip
        , android.widget.TextView tvCancelBtn
        , android.widget.TextView tvEmpty
        , android.widget.TextView tvEmptyBtn
        , android.widget.TextView tvInfo0
        , android.widget.TextView tvInfoTitle
        , com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView tvRenewInfoNextDate
        , com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView tvRenewInfoNextText
        , com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView tvRenewInfoNextTips
        , com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView tvRenewInfoSubtitle
        , com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView tvRenewInfoTitle
        , android.view.View viewItemLine
        , android.view.View viewLine
        , android.view.View vipActivityBack
    ) {
        // Argument order must match the order in which the subclass passes its bindings array.
        // Each view goes into the field of the same name, except commonStartusBar, which is stored
        // as commonStatusBar.
        super(_bindingComponent, _root, _localFieldCount);
        this.clEmpty = clEmpty;
        this.clRenew = clRenew;
        this.commonStatusBar = commonStartusBar;
        this.flContent = flContent;
        this.headLayer = headLayer;
        this.ivEmpty = ivEmpty;
        this.ivInfo0 = ivInfo0;
        this.ivInfo1 = ivInfo1;
        this.ivInfo2 = ivInfo2;
        this.ivItem0 = ivItem0;
        this.ivTopBg = ivTopBg;
        this.llItem1 = llItem1;
        this.llItem2 = llItem2;
        this.llItem3 = llItem3;
        this.tvAgreeRenew = tvAgreeRenew;
        this.tvAgreeVip = tvAgreeVip;
        this.tvCancelBtn = tvCancelBtn;
        this.tvEmpty = tvEmpty;
        this.tvEmptyBtn = tvEmptyBtn;
        this.tvInfo0 = tvInfo0;
        this.tvInfoTitle = tvInfoTitle;
        this.tvRenewInfoNextDate = tvRenewInfoNextDate;
        this.tvRenewInfoNextText = tvRenewInfoNextText;
        this.tvRenewInfoNextTips = tvRenewInfoNextTips;
        this.tvRenewInfoSubtitle = tvRenewInfoSubtitle;
        this.tvRenewInfoTitle = tvRenewInfoTitle;
        this.viewItemLine = viewItemLine;
        this.viewLine = viewLine;
        this.vipActivityBack = vipActivityBack;
    }

    /**
     * Inflate layout main activity renew manager.
     *
     * @param inflater the LayoutInflater
     * @return the main activity renew manager
     */
    @androidx.annotation.NonNull
    public static MainActivityRenewManagerBinding inflateLayout(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and the default component. The root's XML layout params apply
        // only once the view is added to a parent.
        return inflateLayoutWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout attached main activity renew manager.
     *
     * @param inflater   the LayoutInflater
     * @param root       the android.view.ViewGroup
     * @param attachToRoot the attach to root
     * @return the main activity renew manager
     */
    @androidx.annotation.NonNull
    public static MainActivityRenewManagerBinding inflateLayoutAttached(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root, which then must not be null.
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout attached with component main activity renew manager.
     *
     * @param inflater         the LayoutInflater
     * @param root             the android.view.ViewGroup
     * @param attachToRoot     the attach to root
     * @param bindingComponent the binding component
     * @return the main activity renew manager
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MainActivityRenewManagerBinding inflateLayoutAttachedWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds only for main_activity_renew_manager. A non-null root gives layout params
        // even when attachToRoot is false.
        return (MainActivityRenewManagerBinding) inflateInternal(inflater, R.layout.main_activity_renew_manager, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate layout with component main activity renew manager.
     *
     * @param inflater         the LayoutInflater
     * @param bindingComponent the binding component
     * @return the main activity renew manager
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MainActivityRenewManagerBinding inflateLayoutWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Null parent and no attach: the returned tree is detached.
        return (MainActivityRenewManagerBinding) inflateInternal(inflater, R.layout.main_activity_renew_manager, null, false, bindingComponent);
    }

    /**
     * Bind view main activity renew manager.
     *
     * @param view the View
     * @return the main activity renew manager
     */
    public static MainActivityRenewManagerBinding bindView(@androidx.annotation.NonNull View view) {
        // Same as bindViewWithComponent with the process-wide default component.
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind view with component main activity renew manager.
     *
     * @param view             the View
     * @param bindingComponent the binding component
     * @return the main activity renew manager
     */
    @Deprecated
    public static MainActivityRenewManagerBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The view must come from main_activity_renew_manager for the cast to hold.
        return (MainActivityRenewManagerBinding) bind(bindingComponent, view, R.layout.main_activity_renew_manager);
    }

    /**
     * Gets click.
     *
     * @return the click proxy
     */
    @Nullable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy getClick() {
        // Returns what setClick last stored, or null if it was never called. executeBindings reads
        // this value to wire the five clickable views.
        return this.click;
    }

    /**
     * Sets click.
     *
     * @param Click the click proxy
     */
    public abstract void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy Click);

    /**
     * Gets holder.
     *
     * @return the holder
     */
    @Nullable
    public com.zennora.reader.jinshu.module_main.ui.RenewManagerActivity.RenewManagerHolder getHolder() {
        // Returns what setHolder last stored, possibly null. Setting it never triggers a rebind,
        // because no view in this layout reads it.
        return this.holder;
    }

    /**
     * Sets holder.
     *
     * @param Vm the vm
     */
    public abstract void setHolder(@Nullable com.zennora.reader.jinshu.module_main.ui.RenewManagerActivity.RenewManagerHolder Vm);
}
