/*
 * Binds the continue-watch card to a MainFragment.MainFragmentStates object and a ClickProxy.
 * Setting either variable, or a change in one of six observable State fields read from the states
 * object, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * the flags under the lock, re-reads only the States whose bits are set, re-registers listeners on
 * them, and pushes text, flag and click values into the views. Bits 0x1 to 0x20 belong to local
 * fields 0 to 5, 0x40 to the states object, 0x80 to the click proxy, and 0x100 to a full
 * invalidation.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

public class WsLayoutContinueWatchBindingImpl extends WsLayoutContinueWatchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings can locate the eight views only by their binding tags, which
     * the constructor clears afterwards.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    public OnClickListenerImpl mClickProxyOnClickAndroidViewViewOnClickListener;

    public WsLayoutContinueWatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WsLayoutContinueWatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields give ViewDataBinding one listener slot per observed State, matching ids
        // 0 to 5 in updateRegistration and onFieldChange. Slot numbers differ from argument order:
        // for example, slot 1 is coverImage and slot 0 is rootLayout.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[2]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[4]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[3]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[1]
            );
        this.closeIcon.setTag(null);
        this.playIcon.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.episodeText.setTag(null);
        this.subtitleText.setTag(null);
        this.nameText.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies outside every per-variable bit but is part of every mask in
                // executeBindings, so a full invalidation refreshes all views; it also replaces
                // the all-ones starting value.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 146 and 25 are the same ids the two setters pass to notifyPropertyChanged; any other
        // id leaves both variables untouched and returns false.
        if (146 == variableId) {
            setFragmentStates((com.zennora.reader.wangshu.ui.fragment.MainFragment.MainFragmentStates) variable);
        }
        else if (25 == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentStates(@Nullable com.zennora.reader.wangshu.ui.fragment.MainFragment.MainFragmentStates FragmentStates) {
        this.mFragmentStates = FragmentStates;
        synchronized(this) {
            // Bit 0x40 is in all six State masks (0x141 to 0x160), so replacing the object makes
            // executeBindings re-read every State from it and move each listener over.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x80 reaches only the click block (mask 0x180), so changing the proxy leaves the
            // texts and flags as they are.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The registration calls in executeBindings tie case 0 to coverUrl, 1 to actionText, 2 to
        // titleText, 3 to continueVisible, 4 to continueTitleVisible and 5 to progressText;
        // unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onImageUrlChanged((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onTitleChanged((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onNameChanged((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 3 :
                return onVisibleChanged((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onFlagChanged((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onSummaryChanged((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onImageUrlChanged(com.kunminx.architecture.ui.state.State<java.lang.String> FragmentStatesG, int fieldId) {
        // Only a change reported with field id 0 marks the bit; any other field id returns false
        // and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds mask 0x142, which refreshes titleText from the actionText State.
     */
    public final boolean onTitleChanged(com.kunminx.architecture.ui.state.State<java.lang.String> FragmentStatesJ, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x144, which sets nameText from the titleText State.
     */
    public final boolean onNameChanged(com.kunminx.architecture.ui.state.State<java.lang.String> FragmentStatesH, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x148, which passes the continueVisible flag for rootLayout to
     * CommonBindingAdapter.x.
     */
    public final boolean onVisibleChanged(com.kunminx.architecture.ui.state.State<java.lang.Boolean> FragmentStatesF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x150, which recomputes the continueTitleVisible flag and its negation
     * for three text views.
     */
    public final boolean onFlagChanged(com.kunminx.architecture.ui.state.State<java.lang.Boolean> FragmentStatesK, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds mask 0x160, which writes progressText into both episodeText and subtitleText.
     */
    public final boolean onSummaryChanged(com.kunminx.architecture.ui.state.State<java.lang.String> FragmentStatesI, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean fragmentStatesKGet = false;
        boolean notFragmentStatesKGet = false;
        java.lang.Boolean fragmentStatesFlagGet = null;
        java.lang.Boolean fragmentStatesVisibleGet = null;
        java.lang.String fragmentStatesJGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> fragmentStatesK = null;
        java.lang.String fragmentStatesGGet = null;
        java.lang.String fragmentStatesHGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.Boolean> fragmentStatesF = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> fragmentStatesG = null;
        boolean fragmentStatesFGet = false;
        com.zennora.reader.wangshu.ui.fragment.MainFragment.MainFragmentStates fragmentStates = mFragmentStates;
        java.lang.String fragmentStatesIGet = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> fragmentStatesH = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> fragmentStatesJ = null;
        com.kunminx.architecture.ui.state.State<java.lang.String> fragmentStatesI = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        OnClickListenerImpl clickProxyOnClickAndroidViewViewOnClickListener = null;
        // 0x17f is the union of the six State bits, 0x40 and 0x100; when only 0x80 is set, no
        // State is read and these locals stay null or false.
        if ((dirtyFlags & 0x17fL) != 0) {

                // Example: after setFragmentStates the flags are 0x40, and 0x40 & 0x141 is
                // nonzero, so coverUrl is read again; after only onFlagChanged the flags are 0x10,
                // and this block is skipped.
                if ((dirtyFlags & 0x141L) != 0) {
                        if (fragmentStates != null) {
                            // read fragmentStates.coverUrl
                            fragmentStatesG = fragmentStates.coverUrl;
                        }
                        // Called even when the State is null, so local field 0 stops listening to
                        // a State from an earlier states object and follows the current one.
                        updateRegistration(0, fragmentStatesG);


                        if (fragmentStatesG != null) {
                            // read fragmentStates.coverUrl.get()
                            fragmentStatesGGet = fragmentStatesG.get();
                        }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                        if (fragmentStates != null) {
                            // read fragmentStates.actionText
                            fragmentStatesJ = fragmentStates.actionText;
                        }
                        updateRegistration(1, fragmentStatesJ);


                        if (fragmentStatesJ != null) {
                            // read fragmentStates.actionText.get()
                            fragmentStatesJGet = fragmentStatesJ.get();
                        }
                }
                if ((dirtyFlags & 0x144L) != 0) {
                        if (fragmentStates != null) {
                            // read fragmentStates.titleText
                            fragmentStatesH = fragmentStates.titleText;
                        }
                        updateRegistration(2, fragmentStatesH);


                        if (fragmentStatesH != null) {
                            // read fragmentStates.titleText.get()
                            fragmentStatesHGet = fragmentStatesH.get();
                        }
                }
                if ((dirtyFlags & 0x148L) != 0) {
                        if (fragmentStates != null) {
                            // read fragmentStates.continueVisible
                            fragmentStatesF = fragmentStates.continueVisible;
                        }
                        updateRegistration(3, fragmentStatesF);


                        if (fragmentStatesF != null) {
                            // read fragmentStates.continueVisible.get()
                            fragmentStatesVisibleGet = fragmentStatesF.get();
                        }
                        // safeUnbox turns a missing State or a null value into false, so the
                        // adapter then receives false.
                        fragmentStatesFGet = androidx.databinding.ViewDataBinding.safeUnbox(fragmentStatesVisibleGet);
                }
                if ((dirtyFlags & 0x150L) != 0) {
                        if (fragmentStates != null) {
                            // read fragmentStates.continueTitleVisible
                            fragmentStatesK = fragmentStates.continueTitleVisible;
                        }
                        updateRegistration(4, fragmentStatesK);


                        if (fragmentStatesK != null) {
                            // read fragmentStates.continueTitleVisible.get()
                            fragmentStatesFlagGet = fragmentStatesK.get();
                        }
                        fragmentStatesKGet = androidx.databinding.ViewDataBinding.safeUnbox(fragmentStatesFlagGet);
                        // The negation is taken after unboxing, so a null continueTitleVisible
                        // gives fragmentStatesKGet false and notFragmentStatesKGet true.
                        notFragmentStatesKGet = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!fragmentStatesKGet));
                }
                if ((dirtyFlags & 0x160L) != 0) {
                        if (fragmentStates != null) {
                            // read fragmentStates.progressText
                            fragmentStatesI = fragmentStates.progressText;
                        }
                        updateRegistration(5, fragmentStatesI);


                        if (fragmentStatesI != null) {
                            // read fragmentStates.progressText.get()
                            fragmentStatesIGet = fragmentStatesI.get();
                        }
                }
        }
        // Runs for a new proxy (0x80) or a full invalidation (0x100); with a null proxy the
        // listener local stays null, and null goes to the adapters.
        if ((dirtyFlags & 0x180L) != 0) {

                if (clickProxy != null) {
                    // read clickProxy::onClick
                    clickProxyOnClickAndroidViewViewOnClickListener = (((mClickProxyOnClickAndroidViewViewOnClickListener == null) ? (mClickProxyOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickProxyOnClickAndroidViewViewOnClickListener).setValue(clickProxy));
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // closeIcon, titleText and rootLayout receive the wrapping listener, while playIcon
            // receives the ClickProxy itself.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.e(this.closeIcon, clickProxyOnClickAndroidViewViewOnClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.e(this.playIcon, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.e(this.titleText, clickProxyOnClickAndroidViewViewOnClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.e(this.rootLayout, clickProxyOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, fragmentStatesJGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.x(this.rootLayout, fragmentStatesFGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeText, fragmentStatesIGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, fragmentStatesIGet);
        }
        // Example: continueTitleVisible true gives subtitleText true and episodeText and nameText
        // false; false or null flips all three.
        if ((dirtyFlags & 0x150L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.x(this.episodeText, notFragmentStatesKGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.x(this.subtitleText, fragmentStatesKGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.x(this.nameText, notFragmentStatesKGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, fragmentStatesHGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The cover URL goes to CommonBindingAdapter.l together with ws_icon_default_preview;
            // a null URL is passed on unchanged.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.l(this.coverImage, fragmentStatesGGet, R.mipmap.ws_icon_default_preview);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        /**
         * Returns null for a null proxy and itself otherwise, so the caller can store either the
         * listener or null in one expression.
         */
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
