/*
 * Binds a LocalReadBookFragmentStates view model, a seek-bar change listener and a ClickProxy to a
 * reader settings panel. The panel's outputs are text colours, background tints, brightness
 * seek-bar progress and colours, the font-size text, the selected background swatch, the
 * follow-system icon and its click listeners. The setters and the State observers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and recomputes only the values whose bits are set before writing them into the views. Bits
 * above 0x4000 are never stored; executeBindings adds them to its local copy to record which
 * branch a derived value took, and later steps read them from there.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;
import com.zennora.reader.jinshu.module_reader.domain.states.LocalReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.view.tablayout.SegmentTabLayout;

/**
 * Dirty bit layout: 0x1 progress background colour, 0x2 light progress, 0x4 background colour, 0x8
 * stroke colour, 0x10 night flag, 0x20 text colour, 0x40 progress colour, 0x80 follow-system flag,
 * 0x100 check icon, 0x200 font size, 0x400 background index, 0x800 vm, 0x1000 seek-bar listener,
 * 0x2000 click proxy, 0x4000 invalidate-all.
 */
public class ReaderLocalSettingMoreLayoutBindingImpl extends ReaderLocalSettingMoreLayoutBinding  {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 22 to 27, so these views are found by id when the slots are
     * filled.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_size_ll, 22);
        sViewsWithIds.put(R.id.txt_line_space_ll, 23);
        sViewsWithIds.put(R.id.ls_segment_tab_layout, 24);
        sViewsWithIds.put(R.id.bg_ll, 25);
        sViewsWithIds.put(R.id.turn_page_ll, 26);
        sViewsWithIds.put(R.id.ls_segment_tab_layout_page_model, 27);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView valueText;
    @NonNull
    public final android.widget.LinearLayout pageModelLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView followSysIcon;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView fontSizeText;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView statusText;
    // listeners
    public OnClickListenerImpl mOnClickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4000
     * before any bind runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ReaderLocalSettingMoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array, which is indexed 0 to 27 by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ReaderLocalSettingMoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observed local fields, matching ids 0 to 10 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[25]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[1]
            , (com.zennora.reader.jinshu.module_reader.view.tablayout.SegmentTabLayout) bindings[24]
            , (com.zennora.reader.jinshu.module_reader.view.tablayout.SegmentTabLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[15]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[10]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[26]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            );
        // Clears the tags the layout used to place these views in the bindings array, so the views
        // carry no stale tag afterwards.
        this.bgTitleText.setTag(null);
        this.themeLayout.setTag(null);
        this.bgSelectOne.setTag(null);
        this.bgSelectTwo.setTag(null);
        this.bgSelectThree.setTag(null);
        this.bgSelectFour.setTag(null);
        this.fontPlusFrame.setTag(null);
        this.fontMinusFrame.setTag(null);
        this.lightSeekBar.setTag(null);
        this.followSysLayout.setTag(null);
        this.lightTitleText.setTag(null);
        // Views held in this class's own fields are taken from their slots here, before their tags
        // are cleared.
        this.containerLayout = (android.widget.LinearLayout) bindings[11];
        this.containerLayout.setTag(null);
        this.valueText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[19];
        this.valueText.setTag(null);
        this.pageModelLayout = (android.widget.LinearLayout) bindings[21];
        this.pageModelLayout.setTag(null);
        this.followSysIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.followSysIcon.setTag(null);
        this.fontSizeText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[5];
        this.fontSizeText.setTag(null);
        this.statusText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[8];
        this.statusText.setTag(null);
        this.strokeLayout.setTag(null);
        this.bgSelectFive.setTag(null);
        this.fontTabText.setTag(null);
        this.fontTitleText.setTag(null);
        this.pageCurlTitle.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Schedules the first full bind once construction has finished.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; every mask tested in executeBindings includes 0x4000,
                // so the next pass recomputes and writes every value.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added by a State change that has not been bound yet,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.zennora.reader.jinshu.module_reader.domain.states.LocalReadBookFragmentStates) variable);
        }
        else if (BR.lightSBCListener == variableId) {
            setLightSBCListener((android.widget.SeekBar.OnSeekBarChangeListener) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy Click) {
        // Each setter stores the value, marks its own bit, notifies observers of the property and
        // schedules a rebind, so several setters called together coalesce into one executeBindings
        // pass.
        this.mClickProxy = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.LocalReadBookFragmentStates Vm) {
        // The vm bit 0x800 appears in every vm-derived mask, so a new vm re-reads and re-registers
        // all of its State fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setLightSBCListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener LightSBCListener) {
        // Only the 0x5000 mask uses bit 0x1000, so a new listener reaches the seek bar without
        // recomputing any colour.
        this.mLightSBCListener = LightSBCListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.lightSBCListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration when the State was observed, so case
        // N must match registration N in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onProgressBgColorChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onLightProgressChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onBgColorChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onStrokeColorChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onIsNightChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onTextColorChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 6 :
                return onProgressColorChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 7 :
                return onLightFollowSysChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onCheckIconChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 9 :
                return onFontSizeChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 10 :
                return onCurrentBgIndexChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onProgressBgColorChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmProgressBgColorRes, int fieldId) {
        // Only a whole-object change (BR._all) dirties the binding; any other field id returns
        // false and triggers no rebind. The same rule holds for each handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLightProgressChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmMLightProgressState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBgColorChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmBgColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStrokeColorChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmStrokeColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsNightChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsNight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextColorChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmTextColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressColorChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmProgressColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLightFollowSysChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmMIsLightFollowSys, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCheckIconChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmCheckIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFontSizeChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmMFontSizeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCurrentBgIndexChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmMCurrentBgIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block runs only when a bit it depends on is set. Values not recomputed fall back to
     * null, 0 or false and are not written to views, because the write steps test the same masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalReadBookFragmentStates vm = mVm;
        SeekBar.OnSeekBarChangeListener lightSBCListener = mLightSBCListener;
        ClickProxy clickProxy = mClickProxy;
        Integer followSysTintRes = null;
        int progressColor;
        boolean notFollowSys;
        boolean bgIndexIsTwo;
        boolean lightProgressAtMin;
        int strokeColor;
        Integer lightProgressValue;
        int textColor;
        boolean bgIndexIsFour;
        Integer progressColorResValue;
        boolean bgIndexIsOne;
        boolean bgIndexIsThree;
        Integer textColorResValue;
        int bgColor;
        int lightProgress;
        String fontSizeString;
        boolean isLightFollowSys;
        State<Integer> lightProgressState;
        int progressBgColor;
        boolean bgIndexIsFive;
        State<Integer> textColorRes;
        State<Integer> progressColorRes;

        // 0x4fff covers all eleven State bits plus vm and invalidate-all, the only inputs read
        // from the view model.
        if ((dirtyFlags & 0x4fffL) != 0) {
            // 0x4801 is invalidate-all, vm or the progress background State; the same pattern of
            // bit plus 0x4800 repeats for each State below.
            if ((dirtyFlags & 0x4801L) != 0) {
                State<Integer> progressBgColorRes = vm != null ? vm.progressBgColorRes : null;
                // Observes the State under id 0 (any State previously under that id stops being
                // observed), so later changes reach onProgressBgColorChanged.
                updateRegistration(0, progressBgColorRes);
                // A null vm, State or value unboxes to 0, and that 0 is then used as a colour
                // resource id.
                int progressBgColorResId = ViewDataBinding.safeUnbox(progressBgColorRes != null ? progressBgColorRes.get() : null);
                progressBgColor = ContextCompat.getColor(getRoot().getContext(), progressBgColorResId);
            } else {
                progressBgColor = 0;
            }
            if ((dirtyFlags & 0x4802L) != 0) {
                lightProgressState = vm != null ? vm.mLightProgressState : null;
                updateRegistration(1, lightProgressState);
                lightProgressValue = lightProgressState != null ? lightProgressState.get() : null;
                lightProgress = ViewDataBinding.safeUnbox(lightProgressValue);
                // Progress at or below 10 counts as the minimum; the result is stored as branch
                // bit 0x40000 or 0x20000 in the local flags, not in mDirtyFlags.
                lightProgressAtMin = lightProgress <= 10;
                if ((dirtyFlags & 0x4802L) != 0) {
                    if (lightProgressAtMin) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                lightProgressState = null;
                lightProgressValue = null;
                lightProgress = 0;
                lightProgressAtMin = false;
            }
            if ((dirtyFlags & 0x4804L) != 0) {
                State<Integer> bgColorRes = vm != null ? vm.bgColorRes : null;
                updateRegistration(2, bgColorRes);
                int bgColorResId = ViewDataBinding.safeUnbox(bgColorRes != null ? bgColorRes.get() : null);
                bgColor = ContextCompat.getColor(getRoot().getContext(), bgColorResId);
            } else {
                bgColor = 0;
            }
            if ((dirtyFlags & 0x4808L) != 0) {
                State<Integer> strokeColorRes = vm != null ? vm.strokeColorRes : null;
                updateRegistration(3, strokeColorRes);
                int strokeColorResId = ViewDataBinding.safeUnbox(strokeColorRes != null ? strokeColorRes.get() : null);
                strokeColor = ContextCompat.getColor(getRoot().getContext(), strokeColorResId);
            } else {
                strokeColor = 0;
            }
            if ((dirtyFlags & 0x4820L) != 0) {
                textColorRes = vm != null ? vm.textColorRes : null;
                updateRegistration(5, textColorRes);
                textColorResValue = textColorRes != null ? textColorRes.get() : null;
                int textColorResId = ViewDataBinding.safeUnbox(textColorResValue);
                textColor = ContextCompat.getColor(getRoot().getContext(), textColorResId);
            } else {
                textColorResValue = null;
                textColorRes = null;
                textColor = 0;
            }
            if ((dirtyFlags & 0x4840L) != 0) {
                progressColorRes = vm != null ? vm.progressColorRes : null;
                updateRegistration(6, progressColorRes);
                progressColorResValue = progressColorRes != null ? progressColorRes.get() : null;
                int progressColorResId = ViewDataBinding.safeUnbox(progressColorResValue);
                progressColor = ContextCompat.getColor(getRoot().getContext(), progressColorResId);
            } else {
                progressColorRes = null;
                progressColorResValue = null;
                progressColor = 0;
            }
            // 0x49f0 covers the follow-system flag and everything its two uses depend on: the
            // night flag, text and progress colours for the tint, and the check icon for the
            // background.
            if ((dirtyFlags & 0x49f0L) != 0) {
                State<Boolean> lightFollowSys = vm != null ? vm.mIsLightFollowSys : null;
                updateRegistration(7, lightFollowSys);
                isLightFollowSys = ViewDataBinding.safeUnbox(lightFollowSys != null ? lightFollowSys.get() : null);
                notFollowSys = !isLightFollowSys;
                // 0x4980 marks the follow-system background; following the system adds 0x8000,
                // which later loads the check icon drawable.
                if ((dirtyFlags & 0x4980L) != 0) {
                    if (notFollowSys) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // 0x48f0 marks the follow-system tint; not following adds 0x100000, which picks a
                // colour by the night flag, and following adds 0x80000, which selects white.
                if ((dirtyFlags & 0x48f0L) != 0) {
                    if (notFollowSys) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                isLightFollowSys = false;
                notFollowSys = false;
            }
            if ((dirtyFlags & 0x4a00L) != 0) {
                State<Integer> fontSizeState = vm != null ? vm.mFontSizeState : null;
                updateRegistration(9, fontSizeState);
                // The font size is shown as a plain decimal string; a missing value shows as "0".
                fontSizeString = String.valueOf(ViewDataBinding.safeUnbox(fontSizeState != null ? fontSizeState.get() : null));
            } else {
                fontSizeString = null;
            }
            if ((dirtyFlags & 0x4c00L) != 0) {
                State<Integer> currentBgIndex = vm != null ? vm.mCurrentBgIndex : null;
                updateRegistration(10, currentBgIndex);
                // Each swatch is selected only when the index equals its number 1 to 5; any other
                // index, such as 0, leaves all five unselected.
                int currentBgIndexValue = ViewDataBinding.safeUnbox(currentBgIndex != null ? currentBgIndex.get() : null);
                bgIndexIsThree = currentBgIndexValue == 3;
                bgIndexIsOne = currentBgIndexValue == 1;
                bgIndexIsFive = currentBgIndexValue == 5;
                bgIndexIsTwo = currentBgIndexValue == 2;
                bgIndexIsFour = currentBgIndexValue == 4;
            } else {
                bgIndexIsThree = false;
                bgIndexIsOne = false;
                bgIndexIsTwo = false;
                bgIndexIsFive = false;
                bgIndexIsFour = false;
            }
        } else {
            // Nothing in the view model is dirty, so every derived value takes a neutral default
            // that the write steps below will not use.
            fontSizeString = null;
            lightProgressState = null;
            textColorResValue = null;
            progressColorResValue = null;
            textColorRes = null;
            progressColorRes = null;
            lightProgressValue = null;
            bgIndexIsTwo = false;
            bgIndexIsThree = false;
            bgIndexIsFour = false;
            bgIndexIsFive = false;
            textColor = 0;
            isLightFollowSys = false;
            bgIndexIsOne = false;
            progressBgColor = 0;
            bgColor = 0;
            strokeColor = 0;
            lightProgress = 0;
            progressColor = 0;
            notFollowSys = false;
            lightProgressAtMin = false;
        }
        View.OnClickListener clickProxyListener;
        OnClickListenerImpl clickProxyOnClick;
        // Click listeners are rebuilt only when the click proxy or invalidate-all bit is set; a
        // null proxy leaves both listener locals null.
        if ((dirtyFlags & 0x6000L) != 0 && clickProxy != null) {
            // Reuses one wrapper instance across binds, only pointing it at the current proxy.
            OnClickListenerImpl listenerImpl = mOnClickListener;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                mOnClickListener = listenerImpl;
            }
            clickProxyOnClick = listenerImpl.setValue(clickProxy);
            // The proxy's own onClickListener field is kept separately, because strokeLayout gets
            // it instead of the wrapper.
            clickProxyListener = clickProxy.onClickListener;
        } else {
            clickProxyListener = null;
            clickProxyOnClick = null;
        }
        // R.color.white is the tint source only on the following-system branch (0x80000);
        // otherwise 0 here is never chosen.
        int followSysDefaultTintRes = (dirtyFlags & 0x80000L) != 0 ? R.color.white : 0;
        boolean lightProgressAtMax;
        boolean isNightValue;
        Drawable followSysBackground;
        // 0x128000 groups the three second-stage branches: progress above minimum, not following
        // with a night lookup, and following with a check icon.
        if ((dirtyFlags & 0x128000L) != 0) {
            if ((dirtyFlags & 0x20000L) != 0) {
                if (vm != null) {
                    lightProgressState = vm.mLightProgressState;
                }
                updateRegistration(1, lightProgressState);
                // Re-reads the progress State; if it is null, the value read in the first stage is
                // used instead.
                lightProgress = ViewDataBinding.safeUnbox(lightProgressState != null ? lightProgressState.get() : lightProgressValue);
                // Progress of 240 or more counts as the maximum, recorded as branch bit 0x1000000,
                // otherwise 0x800000.
                lightProgressAtMax = lightProgress >= 240;
                if ((dirtyFlags & 0x20000L) != 0) {
                    if (lightProgressAtMax) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                lightProgressAtMax = false;
            }
            if ((dirtyFlags & 0x100000L) != 0) {
                // The night flag is read only when not following the system, since only that
                // branch tints by day or night.
                State<Boolean> isNight = vm != null ? vm.isNight : null;
                updateRegistration(4, isNight);
                isNightValue = ViewDataBinding.safeUnbox(isNight != null ? isNight.get() : null);
                if ((dirtyFlags & 0x100000L) != 0) {
                    if (isNightValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                isNightValue = false;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                // The check icon resource is loaded only on the following-system branch and
                // becomes the icon background there.
                State<Integer> checkIconRes = vm != null ? vm.checkIconRes : null;
                updateRegistration(8, checkIconRes);
                int checkIconResId = ViewDataBinding.safeUnbox(checkIconRes != null ? checkIconRes.get() : null);
                followSysBackground = ContextCompat.getDrawable(getRoot().getContext(), checkIconResId);
            } else {
                followSysBackground = null;
            }
        } else {
            followSysBackground = null;
            isNightValue = false;
            lightProgressAtMax = false;
        }
        // When the follow-system background is dirty, not following replaces the check icon with
        // the selector drawable; following keeps the check icon loaded above.
        boolean followSysBackgroundChanged = (dirtyFlags & 0x4980L) != 0;
        if (followSysBackgroundChanged) {
            if (notFollowSys) {
                followSysBackground = AppCompatResources.getDrawable(followSysIcon.getContext(), R.drawable.reader_light_follow_sys_selector);
            }
        } else {
            // The background is not dirty, so it is neither computed nor applied.
            followSysBackground = null;
        }
        // At night the tint uses the text colour resource, which is read here even when the text
        // colour block above did not run.
        if ((dirtyFlags & 0x400000L) != 0) {
            if (vm != null) {
                textColorRes = vm.textColorRes;
            }
            updateRegistration(5, textColorRes);
            if (textColorRes != null) {
                textColorResValue = textColorRes.get();
            }
        }
        // By day the tint uses the progress colour resource, read here for the same reason.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (vm != null) {
                progressColorRes = vm.progressColorRes;
            }
            updateRegistration(6, progressColorRes);
            if (progressColorRes != null) {
                progressColorResValue = progressColorRes.get();
            }
        }
        // progress at or below 10 shows as 0, at or above 240 is capped at 240
        if ((dirtyFlags & 0x20000L) != 0) {
            // Only the above-minimum branch (0x20000) can cap; example: 255 becomes 240.
            if (lightProgressAtMax) {
                lightProgress = 240;
            }
        } else {
            lightProgress = 0;
        }
        boolean lightProgressChanged = (dirtyFlags & 0x4802L) != 0;
        // Example: a light progress of 5 gives 0, 120 stays 120, and 255 was already capped to
        // 240.
        int seekBarProgress = lightProgressChanged ? lightProgressAtMin ? 0 : lightProgress : 0;
        if ((dirtyFlags & 0x100000L) != 0) {
            // Picks the text colour resource at night and the progress colour resource by day; it
            // stays null on the following-system branch.
            followSysTintRes = isNightValue ? textColorResValue : progressColorResValue;
        }
        boolean followSysTintChanged = (dirtyFlags & 0x48f0L) != 0;
        int followSysTint;
        if (followSysTintChanged) {
            // Not following uses the night or day resource; following uses white. A null resource
            // unboxes to id 0. Example: not following and night gives the text colour.
            int followSysTintResId = ViewDataBinding.safeUnbox(notFollowSys ? followSysTintRes : followSysDefaultTintRes);
            followSysTint = ContextCompat.getColor(getRoot().getContext(), followSysTintResId);
        } else {
            followSysTint = 0;
        }
        if ((dirtyFlags & 0x4820L) != 0) {
            // One text colour applies to every label and value text in the panel.
            this.bgTitleText.setTextColor(textColor);
            this.lightTitleText.setTextColor(textColor);
            this.valueText.setTextColor(textColor);
            this.fontSizeText.setTextColor(textColor);
            this.statusText.setTextColor(textColor);
            this.fontTabText.setTextColor(textColor);
            this.fontTitleText.setTextColor(textColor);
            this.pageCurlTitle.setTextColor(textColor);
        }
        // Background tint lists exist only from API 21, so older devices skip every tint write
        // below.
        if ((dirtyFlags & 0x4804L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.themeLayout.setBackgroundTintList(Converters.convertColorToColorStateList(bgColor));
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // The wrapper forwards to the proxy, so the click handler can change later without
            // rebinding these views.
            CommonBindingAdapter.setOnClickListener(this.themeLayout, clickProxyOnClick);
            CommonBindingAdapter.setOnClickListener(this.bgSelectOne, clickProxyOnClick);
            CommonBindingAdapter.setOnClickListener(this.bgSelectTwo, clickProxyOnClick);
            CommonBindingAdapter.setOnClickListener(this.bgSelectThree, clickProxyOnClick);
            CommonBindingAdapter.setOnClickListener(this.bgSelectFour, clickProxyOnClick);
            // The plus and minus frames get the proxy itself, passed to
            // ReaderBindingAdapter.bindClickProxy, rather than a listener.
            ReaderBindingAdapter.bindClickProxy(this.fontPlusFrame, clickProxy);
            ReaderBindingAdapter.bindClickProxy(this.fontMinusFrame, clickProxy);
            CommonBindingAdapter.setOnClickListener(this.followSysLayout, clickProxyOnClick);
            CommonBindingAdapter.setOnClickListener(this.strokeLayout, clickProxyListener);
            CommonBindingAdapter.setOnClickListener(this.bgSelectFive, clickProxyOnClick);
        }
        // Updates all five swatches together so exactly one, or none, shows as selected for the
        // current index.
        if ((dirtyFlags & 0x4c00L) != 0) {
            ReaderBindingAdapter.setSelected(this.bgSelectOne, bgIndexIsOne);
            ReaderBindingAdapter.setSelected(this.bgSelectTwo, bgIndexIsTwo);
            ReaderBindingAdapter.setSelected(this.bgSelectThree, bgIndexIsThree);
            ReaderBindingAdapter.setSelected(this.bgSelectFour, bgIndexIsFour);
            ReaderBindingAdapter.setSelected(this.bgSelectFive, bgIndexIsFive);
        }
        // The progress background colour tints the font buttons, container and page-mode panel,
        // and also sets the seek bar's track colour.
        if ((dirtyFlags & 0x4801L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.fontPlusFrame.setBackgroundTintList(Converters.convertColorToColorStateList(progressBgColor));
                this.fontMinusFrame.setBackgroundTintList(Converters.convertColorToColorStateList(progressBgColor));
                this.containerLayout.setBackgroundTintList(Converters.convertColorToColorStateList(progressBgColor));
                this.pageModelLayout.setBackgroundTintList(Converters.convertColorToColorStateList(progressBgColor));
            }
            ReaderBindingAdapter.setProgressBackgroundColor(this.lightSeekBar, progressBgColor);
        }
        if (lightProgressChanged) {
            // Writes progress only when the light State, vm or invalidate-all bit is set, so a
            // colour-only rebind does not reset the bar.
            SeekBarBindingAdapter.setProgress(this.lightSeekBar, seekBarProgress);
        }
        if ((dirtyFlags & 0x4840L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.lightSeekBar.setProgressTintList(Converters.convertColorToColorStateList(progressColor));
        }
        // 0x5000 means a new listener or invalidate-all; a null listener is passed through as
        // well.
        if ((dirtyFlags & 0x5000L) != 0) {
            ReaderBindingAdapter.setSeekBarChangeListener(this.lightSeekBar, lightSBCListener);
        }
        if (followSysBackgroundChanged) {
            // The icon background is replaced only when the follow-system state, check icon, vm or
            // invalidate-all is dirty.
            ViewBindingAdapter.setBackground(this.followSysIcon, followSysBackground);
        }
        if (followSysTintChanged && ViewDataBinding.getBuildSdkInt() >= 21) {
            // The tint is applied after the background is set, so it acts on whichever drawable
            // was just chosen.
            this.followSysIcon.setBackgroundTintList(Converters.convertColorToColorStateList(followSysTint));
        }
        if ((dirtyFlags & 0x4880L) != 0) {
            // Selected state mirrors the raw follow-system flag, so the selector drawable can show
            // its on or off look.
            ReaderBindingAdapter.setSelected(this.followSysIcon, isLightFollowSys);
        }
        if ((dirtyFlags & 0x4a00L) != 0) {
            // statusText shows the font size, not a general status message.
            TextViewBindingAdapter.setText(this.statusText, fontSizeString);
        }
        if ((dirtyFlags & 0x4808L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            // Stroke colour tints the strokeLayout background only.
            this.strokeLayout.setBackgroundTintList(Converters.convertColorToColorStateList(strokeColor));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the current proxy; it is replaced on each bind, while the listener object already
         * on the views stays the same.
         */
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            // Returns null for a null proxy so no listener is installed; otherwise returns this
            // same instance.
            return value == null ? null : this;}
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever proxy was set most recently.
            this.value.onClick(arg0); 
        }
    }
}
