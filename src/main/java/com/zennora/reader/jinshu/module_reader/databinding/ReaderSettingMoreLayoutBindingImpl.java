/*
 * Binds the reader's extra-settings panel to a ReadBookFragmentStates view model, a ClickProxy and
 * a brightness seek-bar listener. Each view-model field is watched under a local id from 0 to 13,
 * and a change to one sets a single bit in mDirtyFlags. The three setters set bits 0x4000, 0x8000
 * and 0x10000, and invalidateAll sets 0x20000. executeBindings takes and clears those bits, reads
 * only the inputs whose bits are set, derives colors, drawables, selection and visibility, and
 * then writes them to the views. Some values depend on other values, so executeBindings sets extra
 * bits above 0x20000 during the pass to pick branches such as night versus day or following the
 * system brightness versus manual brightness.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;

/**
 * Holds the per-slot view references and the dirty-bit state. mViewModel, mLightSbcListener,
 * mClickProxy and the named views are not declared here, so they come from the parent class that
 * the super call fills.
 */
public class ReaderSettingMoreLayoutBindingImpl extends ReaderSettingMoreLayoutBinding {

    /**
     * This layout has no included sub-layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression are found by id through this table, not by
     * tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views take slots 26 to 31, after the tagged views in slots 0 to 25.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_size_ll, 26);
        sViewsWithIds.put(R.id.txt_line_space_ll, 27);
        sViewsWithIds.put(R.id.ls_segment_tab_layout, 28);
        sViewsWithIds.put(R.id.bg_ll, 29);
        sViewsWithIds.put(R.id.turn_page_ll, 30);
        // Slot 31 is the highest one used, which is why the constructor asks mapBindings for 32
        // entries.
        sViewsWithIds.put(R.id.ls_segment_tab_layout_page_model, 31);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView11;
    /**
     * Views with an expression but no id are reached only through their slot; each name carries
     * its slot number, so mboundView18 holds bindings[18].
     */
    @NonNull
    public final View mboundView18;
    @NonNull
    public final View mboundView21;
    @NonNull
    public final ExcludeFontPaddingTextView mboundView23;
    @NonNull
    public final LinearLayout mboundView25;
    @NonNull
    public final AppCompatImageView mboundView4;
    @NonNull
    public final ExcludeFontPaddingTextView mboundView5;
    @NonNull
    public final ExcludeFontPaddingTextView mboundView8;
    // listeners
    public ReaderSettingMoreLayoutBindingImpl.OnClickListenerImpl clickListenerImpl;
    // state variables
    public long mDirtyFlags = -1L;

    /**
     * Entry point for inflation: mapBindings walks the root's tree once, fills a 32-slot array by
     * tag and by sViewsWithIds, and passes it to the second constructor.
     */
    public ReaderSettingMoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to its view type, so a slot index here must stay in step with the tag or id
     * it came from in the layout.
     */
    public ReaderSettingMoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 14 tells the base class how many observable fields can be registered, which matches
        // local ids 0 to 13 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 14,
                (android.widget.LinearLayout) bindings[29],
                (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                (androidx.appcompat.widget.AppCompatImageView) bindings[13],
                (androidx.appcompat.widget.AppCompatImageView) bindings[14],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[16],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[19],
                (android.widget.FrameLayout) bindings[9],
                (android.widget.FrameLayout) bindings[7],
                (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[17],
                (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[20],
                (android.widget.SeekBar) bindings[2],
                (android.widget.LinearLayout) bindings[3],
                (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[1],
                (com.zennora.reader.jinshu.module_reader.view.tablayout.SegmentTabLayout) bindings[28],
                (com.zennora.reader.jinshu.module_reader.view.tablayout.SegmentTabLayout) bindings[31],
                (android.widget.LinearLayout) bindings[22],
                (android.widget.FrameLayout) bindings[15],
                (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[10],
                (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[6],
                (android.widget.LinearLayout) bindings[30],
                (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[24],
                (android.widget.LinearLayout) bindings[27],
                (android.widget.LinearLayout) bindings[26]
        );
        // The tags were only needed by mapBindings to find each view; they are cleared now that
        // the references are held in fields.
        this.bgColorView.setTag(null);
        this.fontSizeDown.setTag(null);
        this.bgOneImage.setTag(null);
        this.bgTwoImage.setTag(null);
        this.customBgOneLayout.setTag(null);
        this.customBgTwoLayout.setTag(null);
        this.fontSizePlusLayout.setTag(null);
        this.fontSizeMinusLayout.setTag(null);
        this.customBgOneImage.setTag(null);
        this.customBgTwoImage.setTag(null);
        this.lightSeekBar.setTag(null);
        this.lightFollowSysLayout.setTag(null);
        this.lightTitleText.setTag(null);
        // Views with no named field in the parent are cast from their slot and kept in the
        // mboundView fields.
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView18 = (View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView21 = (View) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (ExcludeFontPaddingTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView4 = (AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ExcludeFontPaddingTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (ExcludeFontPaddingTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.normalText.setTag(null);
        this.nightText.setTag(null);
        this.textColorView.setTag(null);
        this.textView2.setTag(null);
        this.titleText.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Replaces the -1 starting value with the all-bit, so the first executeBindings writes
        // every view.
        invalidateAll();
    }

    /**
     * Assigns the flags instead of OR-ing them, because 0x20000 is part of every mask that tests
     * input bits in executeBindings, and that one bit already forces a full pass.
     */
    @Override
    public void invalidateAll() {
        // Uses the same lock as the setters and executeBindings, so a bit set here cannot be lost
        // while executeBindings clears the flags.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Reports work as pending until executeBindings has taken and cleared the flags. The read
     * happens under the lock because a plain long field is not guaranteed to be read atomically.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by BR id. It returns false for an id this layout does not declare,
     * so callers can tell the value was ignored. A value of the wrong type for a known id fails on
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates) variable);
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

    /**
     * Stores the model and then sets bit 0x4000. That bit is part of each view-model field's mask,
     * so a new model, or null, makes the next pass re-read and re-register all fourteen fields.
     * With a null model every value unboxes to 0 or false.
     */
    @Override
    public void setViewModel(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Notifies anyone observing this binding's vm property before the rebind is queued.
        notifyPropertyChanged(BR.vm);
        // requestRebind queues executeBindings instead of running it at once, so several setter
        // calls in a row are handled by one pass.
        super.requestRebind();
    }
    /**
     * Bit 0x8000 appears only in mask 0x28000, so changing the listener rebinds the seek-bar
     * listener and recomputes no colors.
     */
    @Override
    public void setLightSBCListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener LightSBCListener) {
        this.mLightSbcListener = LightSBCListener;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.lightSBCListener);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 appears only in mask 0x30000, which rebinds every click handler in the panel at
     * once.
     */
    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * The base class calls this when a registered field notifies. localFieldId is the number given
     * to updateRegistration, so 0 is mLightProgressState and 13 is mCurrentBgIndex. Returning true
     * asks for a rebind, and an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLightProgress((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressColor((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBorderWidth((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelBgColorRes((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelMenuNormalBtnBg((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsNight((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTextColorRes((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelProgressBgColor((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelProgressColorRes((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelIsLightFollowSys((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelCheckIconRes((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelIsMarketExamine((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelFontSizeState((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelCurrentBgIndex((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the whole-value notice a field sends when it is set; notices for
     * other property ids return false and change nothing. Bit 0x1 marks brightness progress.
     */
    public final boolean onChangeViewModelLightProgress(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> ViewModelLightProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only the seek bar's progress tint, through mask 0x24002.
     */
    public final boolean onChangeViewModelProgressColor(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> ViewModelProgressColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 shares mask 0x26004 with the background index, so a change of width also redraws
     * both custom-image borders.
     */
    public final boolean onChangeViewModelBorderWidth(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> ViewModelBorderWidth, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds only the background tint of fontSizeDown.
     */
    public final boolean onChangeViewModelBgColorRes(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> ViewModelBgColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds the background tint of the two font-size buttons, the two bound linear
     * layouts and normalText.
     */
    public final boolean onChangeViewModelMenuNormalBtnBg(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> ViewModelMenuNormalBtnBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 matters only with manual brightness, where night picks the text color resource to
     * tint the check icon.
     */
    public final boolean onChangeViewModelIsNight(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> ViewModelIsNight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 colors eight labels and also supplies the night tint of the check icon.
     */
    public final boolean onChangeViewModelTextColorRes(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> ViewModelTextColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds only the seek bar's progress background color.
     */
    public final boolean onChangeViewModelProgressBgColor(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> ViewModelProgressBgColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 supplies the check icon tint with manual brightness during the day.
     */
    public final boolean onChangeViewModelProgressColorRes(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> ViewModelProgressColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 sits in all three follow-system masks: background drawable, tint and selected
     * state.
     */
    public final boolean onChangeViewModelIsLightFollowSys(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> ViewModelIsLightFollowSys, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 is used only while brightness follows the system, where it supplies the check icon
     * background.
     */
    public final boolean onChangeViewModelCheckIconRes(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> ViewModelCheckIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 controls the visibility of five views.
     */
    public final boolean onChangeViewModelIsMarketExamine(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> ViewModelIsMarketExamine, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 feeds only the font size label.
     */
    public final boolean onChangeViewModelFontSizeState(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> ViewModelFontSizeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 drives preset selection and custom-image borders through masks 0x26000 and
     * 0x26004.
     */
    public final boolean onChangeViewModelCurrentBgIndex(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> ViewModelCurrentBgIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every value first and writes views afterwards. Each write is guarded by the mask of
     * the inputs it depends on, so a view whose inputs did not change is not touched.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a field that changes while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the three variables into locals once, so the whole pass works on one consistent
        // set even if a setter runs meanwhile.
        ReadBookFragmentStates viewModel = mViewModel;
        SeekBar.OnSeekBarChangeListener lightSbcListener = mLightSbcListener;
        ClickProxy clickProxy = mClickProxy;
        int bgColor;
        int menuNormalBtnBgColor;
        boolean isNotLightFollowSys;
        int textColor;
        String fontSizeText;
        boolean isNotMarketExamine;
        boolean isLightFollowSys;
        Integer textColorResValue;
        boolean isLightProgressLow;
        int lightProgress;
        boolean isBgIndex1;
        boolean isBgIndex2;
        Integer lightProgressValue;
        int borderWidth;
        boolean isBgIndex5;
        int progressBgColor;
        int progressColor;
        ObservableField<Integer> viewModelLightProgress;
        boolean isBgIndex102;
        boolean isBgIndex101;
        ObservableField<Integer> viewModelTextColorRes;

        // 0x27fff covers every field bit plus the view-model and all bits. If only the listener or
        // the click proxy changed, no view-model value is read.
        if ((dirtyFlags & 0x27fffL) != 0) {
            if ((dirtyFlags & 0x24001L) != 0) {
                if (viewModel != null) {
                    viewModelLightProgress = viewModel.mLightProgressState;
                } else {
                    viewModelLightProgress = null;
                }
                // Points listener id 0 at the current field so its later changes reach
                // onFieldChange; after a model swap this moves the listener to the new model's
                // field.
                updateRegistration(0, viewModelLightProgress);
                if (viewModelLightProgress != null) {
                    lightProgressValue = viewModelLightProgress.get();
                } else {
                    lightProgressValue = null;
                }
                // A null field or null model unboxes to 0, which counts as low.
                lightProgress = ViewDataBinding.safeUnbox(lightProgressValue);
                // Values of 10 or less count as low. The result is kept as extra bit 0x200000
                // (low) or 0x100000 (not low), which the second stage reads.
                isLightProgressLow = lightProgress <= 10;
                if ((dirtyFlags & 0x24001L) != 0) {
                    if (isLightProgressLow) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                viewModelLightProgress = null;
                lightProgressValue = null;
                lightProgress = 0;
                isLightProgressLow = false;
            }
            if ((dirtyFlags & 0x24002L) != 0) {
                ObservableField<Integer> viewModelProgressColor = null;
                if (viewModel != null) {
                    viewModelProgressColor = viewModel.progressColor;
                }
                updateRegistration(1, viewModelProgressColor);
                // The field holds a color resource id. ContextCompat turns it into an ARGB int,
                // and the next few blocks repeat this for other colors.
                int progressColorRes = ViewDataBinding.safeUnbox(viewModelProgressColor != null ? viewModelProgressColor.get() : null);
                progressColor = ContextCompat.getColor(getRoot().getContext(), progressColorRes);
            } else {
                progressColor = 0;
            }
            // Border width and background index share one mask because setBorder needs both for
            // each custom image.
            if ((dirtyFlags & 0x26004L) != 0) {
                ObservableField<Integer> viewModelBorderWidth = null;
                ObservableField<Integer> viewModelCurrentBgIndex = null;
                if (viewModel != null) {
                    viewModelBorderWidth = viewModel.borderWidth;
                    viewModelCurrentBgIndex = viewModel.mCurrentBgIndex;
                }
                updateRegistration(2, viewModelBorderWidth);
                updateRegistration(13, viewModelCurrentBgIndex);
                Integer borderWidthValue = viewModelBorderWidth != null ? viewModelBorderWidth.get() : null;
                Integer currentBgIndexValue = viewModelCurrentBgIndex != null ? viewModelCurrentBgIndex.get() : null;
                borderWidth = ViewDataBinding.safeUnbox(borderWidthValue);
                int currentBgIndex = ViewDataBinding.safeUnbox(currentBgIndexValue);
                // Custom backgrounds use indexes 101 and 102, apart from presets 1, 2 and 5.
                isBgIndex101 = currentBgIndex == 101;
                isBgIndex102 = currentBgIndex == 102;
                // The preset flags are needed only when the index, the model or the all-bit
                // changed. A change to border width alone leaves them false, and they are not
                // written because mask 0x26000 is then clear.
                if ((dirtyFlags & 0x26000L) != 0) {
                    isBgIndex1 = currentBgIndex == 1;
                    isBgIndex5 = currentBgIndex == 5;
                    isBgIndex2 = currentBgIndex == 2;
                } else {
                    isBgIndex2 = false;
                    isBgIndex5 = false;
                    isBgIndex1 = false;
                }
            } else {
                isBgIndex2 = false;
                isBgIndex5 = false;
                borderWidth = 0;
                isBgIndex102 = false;
                isBgIndex101 = false;
                isBgIndex1 = false;
            }
            if ((dirtyFlags & 0x24008L) != 0) {
                ObservableField<Integer> viewModelBgColorRes = null;
                if (viewModel != null) {
                    viewModelBgColorRes = viewModel.bgColorRes;
                }
                updateRegistration(3, viewModelBgColorRes);
                int bgColorRes = ViewDataBinding.safeUnbox(viewModelBgColorRes != null ? viewModelBgColorRes.get() : null);
                bgColor = ContextCompat.getColor(getRoot().getContext(), bgColorRes);
            } else {
                bgColor = 0;
            }
            if ((dirtyFlags & 0x24010L) != 0) {
                ObservableField<Integer> viewModelMenuNormalBtnBg = null;
                if (viewModel != null) {
                    viewModelMenuNormalBtnBg = viewModel.menuNormalBtnBg;
                }
                updateRegistration(4, viewModelMenuNormalBtnBg);
                int menuNormalBtnBgRes = ViewDataBinding.safeUnbox(viewModelMenuNormalBtnBg != null ? viewModelMenuNormalBtnBg.get() : null);
                menuNormalBtnBgColor = ContextCompat.getColor(getRoot().getContext(), menuNormalBtnBgRes);
            } else {
                menuNormalBtnBgColor = 0;
            }
            if ((dirtyFlags & 0x24040L) != 0) {
                if (viewModel != null) {
                    viewModelTextColorRes = viewModel.textColorRes;
                } else {
                    viewModelTextColorRes = null;
                }
                updateRegistration(6, viewModelTextColorRes);
                if (viewModelTextColorRes != null) {
                    textColorResValue = viewModelTextColorRes.get();
                } else {
                    textColorResValue = null;
                }
                int textColorRes = ViewDataBinding.safeUnbox(textColorResValue);
                textColor = ContextCompat.getColor(getRoot().getContext(), textColorRes);
            } else {
                textColor = 0;
                viewModelTextColorRes = null;
                textColorResValue = null;
            }
            if ((dirtyFlags & 0x24080L) != 0) {
                ObservableField<Integer> viewModelProgressBgColor = null;
                if (viewModel != null) {
                    viewModelProgressBgColor = viewModel.progressBgColor;
                }
                updateRegistration(7, viewModelProgressBgColor);
                int progressBgColorRes = ViewDataBinding.safeUnbox(viewModelProgressBgColor != null ? viewModelProgressBgColor.get() : null);
                progressBgColor = ContextCompat.getColor(getRoot().getContext(), progressBgColorRes);
            } else {
                progressBgColor = 0;
            }
            // Mask 0x24760 covers the follow-system flag and every input of its two branches
            // (checkIconRes, isNight, textColorRes, progressColorRes), so a change to any of these
            // makes the flag be read again.
            if ((dirtyFlags & 0x24760L) != 0) {
                ObservableField<Boolean> viewModelIsLightFollowSys = null;
                if (viewModel != null) {
                    viewModelIsLightFollowSys = viewModel.mIsLightFollowSys;
                }
                updateRegistration(9, viewModelIsLightFollowSys);
                isLightFollowSys = ViewDataBinding.safeUnbox(viewModelIsLightFollowSys != null ? viewModelIsLightFollowSys.get() : null);
                isNotLightFollowSys = !isLightFollowSys;
                // The background choice depends on the flag and checkIconRes: 0x80000 means manual
                // and 0x40000 means following the system.
                if ((dirtyFlags & 0x24600L) != 0) {
                    if (isNotLightFollowSys) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                // The tint choice depends on the flag, isNight, textColorRes and progressColorRes:
                // 0x800000 means manual and 0x400000 means following the system.
                if ((dirtyFlags & 0x24360L) != 0) {
                    if (isNotLightFollowSys) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                isLightFollowSys = false;
                isNotLightFollowSys = false;
            }
            if ((dirtyFlags & 0x24800L) != 0) {
                ObservableField<Boolean> viewModelIsMarketExamine = null;
                if (viewModel != null) {
                    viewModelIsMarketExamine = viewModel.isMarketExamine;
                }
                updateRegistration(11, viewModelIsMarketExamine);
                // The dependent views show when the field is false or null and hide when it is
                // true.
                isNotMarketExamine = !ViewDataBinding.safeUnbox(viewModelIsMarketExamine != null ? viewModelIsMarketExamine.get() : null);
            } else {
                isNotMarketExamine = false;
            }
            if ((dirtyFlags & 0x25000L) != 0) {
                ObservableField<Integer> viewModelFontSizeState = null;
                if (viewModel != null) {
                    viewModelFontSizeState = viewModel.mFontSizeState;
                }
                updateRegistration(12, viewModelFontSizeState);
                // A size of 18 becomes "18", and a missing field shows "0".
                fontSizeText = String.valueOf(ViewDataBinding.safeUnbox(viewModelFontSizeState != null ? viewModelFontSizeState.get() : null));
            } else {
                fontSizeText = null;
            }
        } else {
            // No view-model input is dirty, so every derived value keeps a neutral default; the
            // write masks below are then clear as well.
            isBgIndex101 = false;
            textColor = 0;
            isBgIndex2 = false;
            isNotMarketExamine = false;
            progressBgColor = 0;
            isBgIndex1 = false;
            isBgIndex5 = false;
            borderWidth = 0;
            isBgIndex102 = false;
            progressColor = 0;
            lightProgress = 0;
            viewModelLightProgress = null;
            lightProgressValue = null;
            bgColor = 0;
            menuNormalBtnBgColor = 0;
            viewModelTextColorRes = null;
            fontSizeText = null;
            isLightProgressLow = false;
            isLightFollowSys = false;
            textColorResValue = null;
            isNotLightFollowSys = false;
        }
        View.OnClickListener proxyClickListener;
        OnClickListenerImpl clickListener;
        // The wrapper is created once and reused on later passes. It is bound only when a proxy
        // exists, so with a null proxy every click view gets a null listener.
        if ((dirtyFlags & 0x30000L) != 0 && clickProxy != null) {
            OnClickListenerImpl listenerImpl = clickListenerImpl;
            if (listenerImpl == null) {
                listenerImpl = new OnClickListenerImpl();
                clickListenerImpl = listenerImpl;
            }
            // setValue returns the wrapper itself here, because clickProxy was checked to be
            // non-null.
            clickListener = listenerImpl.setValue(clickProxy);
            // normalText gets the proxy's own listener field instead of the wrapper that forwards
            // to onClick.
            proxyClickListener = clickProxy.listener;
        } else {
            clickListener = null;
            proxyClickListener = null;
        }
        // The white resource is chosen only when brightness follows the system (bit 0x400000);
        // otherwise the value is 0 and the tint does not use it.
        int whiteColorRes = (dirtyFlags & 0x400000L) != 0 ? R.color.white : 0;
        boolean isLightProgressHigh;
        boolean isNight;
        Drawable checkIconDrawable;
        // 0x940000 joins the three branch bits set above (not-low progress, manual tint,
        // follow-system background). Each second-stage value is read only if its branch bit is
        // set.
        if ((dirtyFlags & 0x940000L) != 0) {
            if ((dirtyFlags & 0x100000L) != 0) {
                if (viewModel != null) {
                    viewModelLightProgress = viewModel.mLightProgressState;
                }
                updateRegistration(0, viewModelLightProgress);
                // If the field is missing now, the value read in the first stage is used instead.
                lightProgress = ViewDataBinding.safeUnbox(viewModelLightProgress != null ? viewModelLightProgress.get() : lightProgressValue);
                // 240 or more counts as the top of the range and is clamped below.
                isLightProgressHigh = lightProgress >= 240;
                if ((dirtyFlags & 0x100000L) != 0) {
                    dirtyFlags |= isLightProgressHigh ? 0x8000000L : 0x4000000L;
                }
            } else {
                isLightProgressHigh = false;
            }
            // Night state is read only with manual brightness; it sets 0x2000000 for night or
            // 0x1000000 for day.
            if ((dirtyFlags & 0x800000L) != 0) {
                ObservableField<Boolean> viewModelIsNight = null;
                if (viewModel != null) {
                    viewModelIsNight = viewModel.isNight;
                }
                updateRegistration(5, viewModelIsNight);
                isNight = ViewDataBinding.safeUnbox(viewModelIsNight != null ? viewModelIsNight.get() : null);
                if ((dirtyFlags & 0x800000L) != 0) {
                    if (isNight) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
            } else {
                isNight = false;
            }
            // While brightness follows the system, the icon background comes from the model's
            // checkIconRes.
            if ((dirtyFlags & 0x40000L) != 0) {
                ObservableField<Integer> viewModelCheckIconRes = null;
                if (viewModel != null) {
                    viewModelCheckIconRes = viewModel.checkIconRes;
                }
                updateRegistration(10, viewModelCheckIconRes);
                int checkIconRes = ViewDataBinding.safeUnbox(viewModelCheckIconRes != null ? viewModelCheckIconRes.get() : null);
                checkIconDrawable = ContextCompat.getDrawable(getRoot().getContext(), checkIconRes);
            } else {
                checkIconDrawable = null;
            }
        } else {
            checkIconDrawable = null;
            isNight = false;
            isLightProgressHigh = false;
        }
        // With manual brightness the background becomes a fixed selector drawable; while following
        // the system, the checkIconRes drawable is kept.
        long followSysFlags = dirtyFlags & 0x24600L;
        if (followSysFlags != 0) {
            if (isNotLightFollowSys) {
                checkIconDrawable = AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.reader_light_follow_sys_selector);
            }
        } else {
            checkIconDrawable = null;
        }
        // At night with manual brightness, the tint takes the text color resource.
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (viewModel != null) {
                viewModelTextColorRes = viewModel.textColorRes;
            }
            updateRegistration(6, viewModelTextColorRes);
            if (viewModelTextColorRes != null) {
                textColorResValue = viewModelTextColorRes.get();
            }
        }
        Integer progressColorResValue;
        // By day with manual brightness, the tint takes progressColorRes.
        if ((dirtyFlags & 0x1000000L) != 0) {
            ObservableField<Integer> viewModelProgressColorRes = null;
            if (viewModel != null) {
                viewModelProgressColorRes = viewModel.progressColorRes;
            }
            updateRegistration(8, viewModelProgressColorRes);
            if (viewModelProgressColorRes != null) {
                progressColorResValue = viewModelProgressColorRes.get();
            } else {
                progressColorResValue = null;
            }
        } else {
            progressColorResValue = null;
        }
        // brightness progress shown as 0 when <= 10 and capped at 240
        if ((dirtyFlags & 0x100000L) != 0) {
            if (isLightProgressHigh) {
                lightProgress = 240;
            }
        } else {
            lightProgress = 0;
        }
        long lightProgressFlags = dirtyFlags & 0x24001L;
        // For example, 5 gives 0 because it is low, 120 passes through as 120, and 250 is clamped
        // to 240. A null field unboxes to 0 and also gives 0.
        int seekBarProgress = lightProgressFlags != 0 ? (isLightProgressLow ? 0 : lightProgress) : 0;
        // Night replaces the progressColorRes value with the text color resource; by day the
        // progressColorRes value stays.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (isNight) {
                progressColorResValue = textColorResValue;
            }
        } else {
            progressColorResValue = null;
        }
        long checkIconTintFlags = dirtyFlags & 0x24360L;
        int checkIconTint;
        // With manual brightness the tint is the night text color or the day progress color; while
        // following the system it is white. A resource of 0 here comes from a null field that was
        // unboxed.
        if (checkIconTintFlags != 0) {
            int checkIconTintRes = isNotLightFollowSys ? ViewDataBinding.safeUnbox(progressColorResValue) : whiteColorRes;
            checkIconTint = ContextCompat.getColor(getRoot().getContext(), checkIconTintRes);
        } else {
            checkIconTint = 0;
        }
        // One text color is shared by eight labels, including the three mboundView labels.
        if ((dirtyFlags & 0x24040L) != 0) {
            this.bgColorView.setTextColor(textColor);
            this.lightTitleText.setTextColor(textColor);
            this.mboundView23.setTextColor(textColor);
            this.mboundView5.setTextColor(textColor);
            this.mboundView8.setTextColor(textColor);
            this.textColorView.setTextColor(textColor);
            this.textView2.setTextColor(textColor);
            this.titleText.setTextColor(textColor);
        }
        // View.setBackgroundTintList exists only from API 21, so older builds keep the untinted
        // background.
        if ((dirtyFlags & 0x24008L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.fontSizeDown.setBackgroundTintList(Converters.convertColorToColorStateList(bgColor));
        }
        // All click views rebind together. The two font-size buttons take the proxy itself through
        // bindClickProxy, while the others take the wrapper.
        if ((dirtyFlags & 0x30000L) != 0) {
            CommonBindingAdapter.bindClick(this.fontSizeDown, clickListener);
            CommonBindingAdapter.bindClick(this.bgOneImage, clickListener);
            CommonBindingAdapter.bindClick(this.bgTwoImage, clickListener);
            CommonBindingAdapter.bindClick(this.customBgOneLayout, clickListener);
            CommonBindingAdapter.bindClick(this.customBgTwoLayout, clickListener);
            ReaderBindingAdapter.bindClickProxy(this.fontSizePlusLayout, clickProxy);
            ReaderBindingAdapter.bindClickProxy(this.fontSizeMinusLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.lightFollowSysLayout, clickListener);
            CommonBindingAdapter.bindClick(this.normalText, proxyClickListener);
            CommonBindingAdapter.bindClick(this.nightText, clickListener);
        }
        // Index 1 and index 2 select the two preset background images, and index 5 selects the
        // night option.
        if ((dirtyFlags & 0x26000L) != 0) {
            ReaderBindingAdapter.setSelected(this.bgOneImage, isBgIndex1);
            ReaderBindingAdapter.setSelected(this.bgTwoImage, isBgIndex2);
            ReaderBindingAdapter.setSelected(this.nightText, isBgIndex5);
        }
        if ((dirtyFlags & 0x24800L) != 0) {
            // Hidden together: both custom-background layouts, two separator views and normalText.
            CommonBindingAdapter.setVisible(this.customBgOneLayout, isNotMarketExamine);
            CommonBindingAdapter.setVisible(this.customBgTwoLayout, isNotMarketExamine);
            CommonBindingAdapter.setVisible(this.mboundView18, isNotMarketExamine);
            CommonBindingAdapter.setVisible(this.mboundView21, isNotMarketExamine);
            CommonBindingAdapter.setVisible(this.normalText, isNotMarketExamine);
        }
        // The same menu button color tints five backgrounds, also only from API 21.
        if ((dirtyFlags & 0x24010L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.fontSizePlusLayout.setBackgroundTintList(Converters.convertColorToColorStateList(menuNormalBtnBgColor));
            this.fontSizeMinusLayout.setBackgroundTintList(Converters.convertColorToColorStateList(menuNormalBtnBgColor));
            this.mboundView11.setBackgroundTintList(Converters.convertColorToColorStateList(menuNormalBtnBgColor));
            this.mboundView25.setBackgroundTintList(Converters.convertColorToColorStateList(menuNormalBtnBgColor));
            this.normalText.setBackgroundTintList(Converters.convertColorToColorStateList(menuNormalBtnBgColor));
        }
        // Index 101 or 102 gets a border of borderWidth around the matching custom image; the
        // other image gets the unselected style.
        if ((dirtyFlags & 0x26004L) != 0) {
            ReaderBindingAdapter.setBorder(this.customBgOneImage, borderWidth, isBgIndex101);
            ReaderBindingAdapter.setBorder(this.customBgTwoImage, borderWidth, isBgIndex102);
        }
        // Writes the progress value that was clamped above, never the raw field.
        if (lightProgressFlags != 0) {
            SeekBarBindingAdapter.setProgress(this.lightSeekBar, seekBarProgress);
        }
        // setProgressTintList is also an API 21 method, so older builds skip the progress tint.
        if ((dirtyFlags & 0x24002L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.lightSeekBar.setProgressTintList(Converters.convertColorToColorStateList(progressColor));
        }
        if ((dirtyFlags & 0x24080L) != 0) {
            ReaderBindingAdapter.setProgressBackgroundColor(this.lightSeekBar, progressBgColor);
        }
        // The listener rebinds only when it or the all-bit changed, so dragging, which changes
        // progress, never re-attaches it.
        if ((dirtyFlags & 0x28000L) != 0) {
            ReaderBindingAdapter.setSeekBarChangeListener(this.lightSeekBar, lightSbcListener);
        }
        // The background is rebound only when the follow-system flag, checkIconRes, the model or
        // the all-bit changed.
        if (followSysFlags != 0) {
            ViewBindingAdapter.setBackground(this.mboundView4, checkIconDrawable);
        }
        // Applies the tint chosen above; like the other background tints, it is skipped before API
        // 21.
        if (checkIconTintFlags != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.mboundView4.setBackgroundTintList(Converters.convertColorToColorStateList(checkIconTint));
        }
        // The selected state follows the follow-system flag, so a state-based background can show
        // it as checked.
        if ((dirtyFlags & 0x24200L) != 0) {
            ReaderBindingAdapter.setSelected(this.mboundView4, isLightFollowSys);
        }
        // Only the label text changes; the font size field itself is applied elsewhere.
        if ((dirtyFlags & 0x25000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, fontSizeText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The proxy that clicks are forwarded to. setValue returns null for a null proxy, so the
         * wrapper is never handed out while onClick would have nothing to call.
         */
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view, so one proxy can tell the panel's views apart.
            this.value.onClick(arg0);
        }
    }
}
