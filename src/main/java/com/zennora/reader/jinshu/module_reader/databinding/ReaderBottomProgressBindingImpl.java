/*
 * Drives the reader's bottom progress panel from a ReadBookFragmentStates object, two seek-bar
 * listeners and a ClickProxy, and keeps an included settings-layout binding in step. Setters and
 * field-change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object's lock. It re-reads only the values whose bits are
 * set, registers observers on them, and pushes colours, seek-bar state, visibility, text and click
 * handling onto the views. The included binding receives the view model, light listener and click
 * proxy, and its own bindings run last in each pass.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;

/**
 * Each observable the view model exposes occupies one local-field slot (0–11, with slot 2 for the
 * included layout). The slot number is both the registration id in executeBindings and the case in
 * onFieldChange.
 */
public class ReaderBottomProgressBindingImpl extends ReaderBottomProgressBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eighteen binding slots: index 0 is the root, 1–14 are tagged views, 15 is the
        // included reader_setting_more_layout placed inside the view at index 1, and 16–17 are
        // views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"reader_setting_more_layout"},
            new int[] {15},
            new int[] {R.layout.reader_setting_more_layout});
        // These two views carry ids but are never written in executeBindings, so they are located
        // by id rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_bp_chapter_progress, 16);
        sViewsWithIds.put(R.id.iv_bp_setting, 17);
    }
    /**
     * A single listener is reused across passes; executeBindings swaps its ClickProxy instead of
     * allocating a new one.
     */
    public OnClickListenerImpl clickListener;
    /*
     * Dirty flags: 0x1 progressColor, 0x2 chapterBarProgress, 0x4 more setting layout, 0x8 bgColorRes,
     * 0x10 menuBtnBgColorRes, 0x20 chapterBarMax, 0x40 isNight, 0x80 textColorRes, 0x100 currentPageType,
     * 0x200 progressBgColor, 0x400 menuBtnTxtColorRes, 0x800 mCurrentBgIndex, 0x1000 vm,
     * 0x2000 lightSBCListener, 0x4000 chapterSBCListener, 0x8000 click, 0x10000 invalidate all.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final ImageView mboundView11;
    @NonNull
    public final ExcludeFontPaddingTextView mboundView12;
    @NonNull
    public final ExcludeFontPaddingTextView mboundView9;

    public ReaderBottomProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into 18 slots using sIncludes and sViewsWithIds, then delegates
        // to the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ReaderBottomProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed here is the number of observable slots this binding can register, matching
        // cases 0–11 in onFieldChange. The array indices must line up with the slot numbering from
        // the static block.
        super(bindingComponent, root, 12
            , (ConstraintLayout) bindings[0]
            , (SeekBar) bindings[4]
            , (ConstraintLayout) bindings[16]
            , (ReaderSettingMoreLayoutBinding) bindings[15]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[8]
            , (ExcludeFontPaddingTextView) bindings[5]
            , (LinearLayout) bindings[10]
            , (ExcludeFontPaddingTextView) bindings[3]
            , (RecyclerView) bindings[7]
            , (LinearLayout) bindings[13]
            , (ExcludeFontPaddingTextView) bindings[14]
            , (ExcludeFontPaddingTextView) bindings[2]
            , (ExcludeFontPaddingTextView) bindings[6]
            );
        // Tags were only needed to locate views during mapping, so they are cleared once the views
        // are held in fields.
        this.clBpRoot.setTag(null);
        this.sbBpChapter.setTag(null);
        // Registers the included binding as a child, so it is rebound and lifecycle-managed
        // together with this one.
        setContainedBinding(this.clBpMoreSetting);
        this.flBpMoreSetting.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ExcludeFontPaddingTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView9 = (ExcludeFontPaddingTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.llBpCatalog.setTag(null);
        this.tvBpNextChapter.setTag(null);
        this.llBpDayNight.setTag(null);
        this.tvBpPrevChapter.setTag(null);
        this.rvBpMenu.setTag(null);
        this.llBpSetting.setTag(null);
        this.tvBpSetting.setTag(null);
        this.tvBpMenuButton.setTag(null);
        this.tvBpChapterTip.setTag(null);
        setRootTag(root);
        // Starts with every update pending, so the first executeBindings writes all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 is part of every mask tested in executeBindings, so this one bit forces
                // each read and each view update. The included binding keeps its own flags and is
                // invalidated separately.
                mDirtyFlags = 0x10000L;
        }
        clBpMoreSetting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since it is executed at the end of
        // this binding's pass.
        if (clBpMoreSetting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter; any other id returns false and changes
        // nothing.
        if (BR.vm == variableId) {
            setVm((ReadBookFragmentStates) variable);
        }
        else if (BR.lightSBCListener == variableId) {
            setLightSBCListener((SeekBar.OnSeekBarChangeListener) variable);
        }
        else if (BR.chapterSBCListener == variableId) {
            setChapterSBCListener((SeekBar.OnSeekBarChangeListener) variable);
        }
        else if (BR.click == variableId) {
            setClick((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ReadBookFragmentStates Vm) {
        // Each setter follows the same order: store the value, set its dirty bit under the lock,
        // notify observers of this binding, then request a rebind. Replacing vm (0x1000) re-reads
        // all eleven of its fields, because 0x1000 is in each of their masks.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setLightSBCListener(@Nullable SeekBar.OnSeekBarChangeListener LightSBCListener) {
        this.mLightSBCListener = LightSBCListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.lightSBCListener);
        super.requestRebind();
    }
    @Override
    public void setChapterSBCListener(@Nullable SeekBar.OnSeekBarChangeListener ChapterSBCListener) {
        this.mChapterSBCListener = ChapterSBCListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.chapterSBCListener);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so lifecycle-aware values it observes follow
        // this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        clBpMoreSetting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Slot 2 is the
        // included layout, and the others are view-model fields. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmProgressColor((State) object, fieldId);
            case 1 :
                return onChangeVmChapterBarProgress((State) object, fieldId);
            case 2 :
                return onChangeMoreSetting((ReaderSettingMoreLayoutBinding) object, fieldId);
            case 3 :
                return onChangeVmBgColorRes((State) object, fieldId);
            case 4 :
                return onChangeVmMenuBtnBgColorRes((State) object, fieldId);
            case 5 :
                return onChangeVmChapterBarMax((State) object, fieldId);
            case 6 :
                return onChangeVmIsNight((State) object, fieldId);
            case 7 :
                return onChangeVmTextColorRes((State) object, fieldId);
            case 8 :
                return onChangeVmCurrentPageType((State) object, fieldId);
            case 9 :
                return onChangeVmProgressBgColor((State) object, fieldId);
            case 10 :
                return onChangeVmMenuBtnTxtColorRes((State) object, fieldId);
            case 11 :
                return onChangeVmCurrentBgIndex((State) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmProgressColor(State<Integer> VmProgressColor, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set emits) marks the bit.
        // Other field ids return false, so no rebind is requested. Each of the following onChange
        // methods repeats this with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmChapterBarProgress(State<Integer> VmChapterBarProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMoreSetting(ReaderSettingMoreLayoutBinding MoreSetting, int fieldId) {
        // No mask in executeBindings tests 0x4. A change here therefore only leads to a pass whose
        // effect is the included binding's own executeBindings at the end.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmBgColorRes(State<Integer> VmBgColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmMenuBtnBgColorRes(State<Integer> VmMenuBtnBgColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmChapterBarMax(State<Integer> VmChapterBarMax, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsNight(State<Boolean> VmIsNight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmTextColorRes(State<Integer> VmTextColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCurrentPageType(State<Integer> VmCurrentPageType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmProgressBgColor(State<Integer> VmProgressBgColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmMenuBtnTxtColorRes(State<Integer> VmMenuBtnTxtColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmCurrentBgIndex(State<Integer> VmMCurrentBgIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change arriving during this pass
            // sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are read once into locals, so every step of this pass sees the same values
        // even if a setter runs meanwhile.
        ReadBookFragmentStates vm = mVm;
        SeekBar.OnSeekBarChangeListener lightSbcListener = mLightSBCListener;
        SeekBar.OnSeekBarChangeListener chapterSbcListener = mChapterSBCListener;
        ClickProxy click = mClick;
        int menuBtnBgColor;
        boolean isNight;
        int menuBtnTxtColor;
        int progressColor;
        int chapterBarProgress;
        int progressBgColor;
        int bgColor;
        int chapterBarMax;
        String dayNightText;
        int textColor;
        int pageTypeVisibility;

        // 0x11ffb covers invalidate-all, vm and every view-model field bit except 0x4. A change
        // only to the included layout, a listener or the click proxy therefore skips all field
        // reads and falls to the defaults in the else branch.
        if ((dirtyFlags & 0x11ffbL) != 0L) {
            // Each field is re-read when its own bit, vm (0x1000) or invalidate-all (0x10000) is
            // set. For example, after setVm alone dirtyFlags is 0x1000, and 0x1000 & 0x11001 is
            // non-zero, so progressColor is read again.
            if ((dirtyFlags & 0x11001L) != 0L) {
                // read vm.progressColor
                ObservableField<Integer> vmProgressColor = vm != null ? vm.progressColor : null;
                // Registering slot 0 subscribes to the current field, or drops the subscription
                // when vm is null, so a later set on it reaches onFieldChange case 0.
                updateRegistration(0, vmProgressColor);
                // safeUnbox turns a missing value into 0, so with no vm or an unset field the
                // resource id handed to getColor is 0.
                progressColor = ContextCompat.getColor(getRoot().getContext(), ViewDataBinding.safeUnbox(vmProgressColor != null ? vmProgressColor.get() : null));
            } else {
                progressColor = 0;
            }
            if ((dirtyFlags & 0x11002L) != 0L) {
                // read vm.chapterBarProgress
                ObservableField<Integer> vmChapterBarProgress = vm != null ? vm.chapterBarProgress : null;
                updateRegistration(1, vmChapterBarProgress);
                chapterBarProgress = ViewDataBinding.safeUnbox(vmChapterBarProgress != null ? vmChapterBarProgress.get() : null);
            } else {
                chapterBarProgress = 0;
            }
            if ((dirtyFlags & 0x11008L) != 0L) {
                // read vm.bgColorRes
                ObservableField<Integer> vmBgColorRes = vm != null ? vm.bgColorRes : null;
                updateRegistration(3, vmBgColorRes);
                bgColor = ContextCompat.getColor(getRoot().getContext(), ViewDataBinding.safeUnbox(vmBgColorRes != null ? vmBgColorRes.get() : null));
            } else {
                bgColor = 0;
            }
            if ((dirtyFlags & 0x11010L) != 0L) {
                // read vm.menuBtnBgColorRes
                ObservableField<Integer> vmMenuBtnBgColorRes = vm != null ? vm.menuBtnBgColorRes : null;
                updateRegistration(4, vmMenuBtnBgColorRes);
                menuBtnBgColor = ContextCompat.getColor(getRoot().getContext(), ViewDataBinding.safeUnbox(vmMenuBtnBgColorRes != null ? vmMenuBtnBgColorRes.get() : null));
            } else {
                menuBtnBgColor = 0;
            }
            if ((dirtyFlags & 0x11020L) != 0L) {
                // read vm.chapterBarMax
                ObservableField<Integer> vmChapterBarMax = vm != null ? vm.chapterBarMax : null;
                updateRegistration(5, vmChapterBarMax);
                chapterBarMax = ViewDataBinding.safeUnbox(vmChapterBarMax != null ? vmChapterBarMax.get() : null);
            } else {
                chapterBarMax = 0;
            }
            if ((dirtyFlags & 0x11040L) != 0L) {
                // read vm.isNight
                ObservableField<Boolean> vmIsNight = vm != null ? vm.isNight : null;
                updateRegistration(6, vmIsNight);
                // A null vm or unset isNight unboxes to false.
                isNight = ViewDataBinding.safeUnbox(vmIsNight != null ? vmIsNight.get() : null);
                // Records which icon branch applies as a local-only bit (0x100000 for night,
                // 0x80000 for day). These bits are never stored back into mDirtyFlags and are read
                // again when the icon is resolved below.
                if((dirtyFlags & 0x11040L) != 0) {
                    if(isNight) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                isNight = false;
            }
            if ((dirtyFlags & 0x11080L) != 0L) {
                // read vm.textColorRes
                ObservableField<Integer> vmTextColorRes = vm != null ? vm.textColorRes : null;
                updateRegistration(7, vmTextColorRes);
                textColor = ContextCompat.getColor(getRoot().getContext(), ViewDataBinding.safeUnbox(vmTextColorRes != null ? vmTextColorRes.get() : null));
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 0x11100L) != 0L) {
                // read vm.currentPageType
                ObservableField<Integer> vmCurrentPageType = vm != null ? vm.currentPageType : null;
                updateRegistration(8, vmCurrentPageType);
                // A null page type unboxes to 0, which is not 7, so the views stay visible.
                boolean notPageType7 = ViewDataBinding.safeUnbox(vmCurrentPageType != null ? vmCurrentPageType.get() : null) != 7;
                if((dirtyFlags & 0x11100L) != 0) {
                    dirtyFlags |= notPageType7 ? 0x40000L : 0x20000L;
                }
                // hidden while the current page type is 7
                pageTypeVisibility = notPageType7 ? View.VISIBLE : View.GONE;
            } else {
                // Without a page-type change this value is not applied, since the visibility
                // update below is guarded by the same mask.
                pageTypeVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x11200L) != 0L) {
                // read vm.progressBgColor
                ObservableField<Integer> vmProgressBgColor = vm != null ? vm.progressBgColor : null;
                updateRegistration(9, vmProgressBgColor);
                progressBgColor = ContextCompat.getColor(getRoot().getContext(), ViewDataBinding.safeUnbox(vmProgressBgColor != null ? vmProgressBgColor.get() : null));
            } else {
                progressBgColor = 0;
            }
            if ((dirtyFlags & 0x11400L) != 0L) {
                // read vm.menuBtnTxtColorRes
                ObservableField<Integer> vmMenuBtnTxtColorRes = vm != null ? vm.menuBtnTxtColorRes : null;
                updateRegistration(10, vmMenuBtnTxtColorRes);
                menuBtnTxtColor = ContextCompat.getColor(getRoot().getContext(), ViewDataBinding.safeUnbox(vmMenuBtnTxtColorRes != null ? vmMenuBtnTxtColorRes.get() : null));
            } else {
                menuBtnTxtColor = 0;
            }
            if ((dirtyFlags & 0x11800L) != 0L) {
                // read vm.mCurrentBgIndex
                ObservableField<Integer> vmCurrentBgIndex = vm != null ? vm.mCurrentBgIndex : null;
                updateRegistration(11, vmCurrentBgIndex);
                // Background index 5 selects the day label. Any other value, including a null
                // index read as 0, selects the night label; for example, index 2 gives
                // R.string.reader_night.
                boolean isBgIndex5 = ViewDataBinding.safeUnbox(vmCurrentBgIndex != null ? vmCurrentBgIndex.get() : null) == 5;
                if((dirtyFlags & 0x11800L) != 0) {
                    dirtyFlags |= isBgIndex5 ? 0x400000L : 0x200000L;
                }
                dayNightText = mboundView12.getResources().getString(isBgIndex5 ? R.string.reader_day : R.string.reader_night);
            } else {
                dayNightText = null;
            }
        } else {
            // These are the defaults for a pass with no field bits. Each is only used behind a
            // mask that would have triggered its read, so none of them reaches a view.
            isNight = false;
            dayNightText = null;
            pageTypeVisibility = View.VISIBLE;
            chapterBarMax = 0;
            progressBgColor = 0;
            progressColor = 0;
            bgColor = 0;
            chapterBarProgress = 0;
            textColor = 0;
            menuBtnTxtColor = 0;
            menuBtnBgColor = 0;
        }
        OnClickListenerImpl clickListenerImpl;
        // The listener is built only when the click bit (0x8000) or invalidate-all is set and a
        // proxy exists. With a null proxy the value is null, and the guarded block below then sets
        // the listeners to null.
        if ((dirtyFlags & 0x18000L) != 0L && click != null) {
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
            }
            // setValue returns the listener itself for a non-null proxy, so one instance serves
            // all views that take it.
            clickListenerImpl = clickListener.setValue(click);
        } else {
            clickListenerImpl = null;
        }
        // Resolves the icon through the branch bits set when isNight was read: true sets 0x100000
        // and yields reader_sun, false sets 0x80000 and yields reader_night. The third expression
        // picks the one matching isNight and is 0 when isNight was not re-read.
        int nightIconRes = (dirtyFlags & 0x80000L) != 0L ? R.mipmap.reader_night : 0;
        int sunIconRes = (dirtyFlags & 0x100000L) != 0L ? R.mipmap.reader_sun : 0;
        int dayNightIconRes = (dirtyFlags & 0x11040L) != 0L ? (isNight ? sunIconRes : nightIconRes) : 0;

        // Tint lists are applied only on API 21 and above, so older builds keep the default
        // background. The same guard applies to the progress and menu-button tints below.
        if ((dirtyFlags & 0x11008L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            clBpRoot.setBackgroundTintList(Converters.convertColorToColorStateList(bgColor));
        }
        if ((dirtyFlags & 0x18000L) != 0L) {
            // Catalog, day/night, setting, menu button and root share one listener. The previous
            // and next chapter labels get the proxy through ReaderBindingAdapter.bindClickProxy,
            // and the included layout receives it as its own variable.
            CommonBindingAdapter.setOnClickListener(clBpRoot, clickListenerImpl);
            clBpMoreSetting.setClickProxy(click);
            CommonBindingAdapter.setOnClickListener(llBpCatalog, clickListenerImpl);
            ReaderBindingAdapter.bindClickProxy(tvBpNextChapter, click);
            CommonBindingAdapter.setOnClickListener(this.llBpDayNight, clickListenerImpl);
            ReaderBindingAdapter.bindClickProxy(this.tvBpPrevChapter, click);
            CommonBindingAdapter.setOnClickListener(this.llBpSetting, clickListenerImpl);
            CommonBindingAdapter.setOnClickListener(tvBpMenuButton, clickListenerImpl);
        }
        if ((dirtyFlags & 0x11020L) != 0L) {
            // The maximum is applied before the progress, so when both change in one pass the new
            // progress is checked against the new maximum. For example, old max 10, new max 50 and
            // progress 30 keeps 30 instead of clamping it to 10.
            sbBpChapter.setMax(chapterBarMax);
        }
        if ((dirtyFlags & 0x11002L) != 0L) {
            SeekBarBindingAdapter.setProgress(sbBpChapter, chapterBarProgress);
        }
        if ((dirtyFlags & 0x11001L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            sbBpChapter.setProgressTintList(Converters.convertColorToColorStateList(progressColor));
        }
        if ((dirtyFlags & 0x11200L) != 0L) {
            ReaderBindingAdapter.setProgressBackgroundColor(sbBpChapter, progressBgColor);
        }
        if ((dirtyFlags & 0x14000L) != 0L) {
            ReaderBindingAdapter.setSeekBarChangeListener(sbBpChapter, chapterSbcListener);
        }
        if ((dirtyFlags & 0x12000L) != 0L) {
            // The light seek-bar listener belongs to the included layout; it is forwarded only
            // when 0x2000 or invalidate-all is set.
            clBpMoreSetting.setLightSBCListener(lightSbcListener);
        }
        if ((dirtyFlags & 0x11000L) != 0L) {
            // Each vm change is passed on, so the included layout reads the same view model as
            // this one.
            clBpMoreSetting.setViewModel(vm);
        }
        if ((dirtyFlags & 0x11040L) != 0L) {
            // When this block runs, isNight was just re-read and exactly one of the two icon bits
            // was set, so the id is reader_sun or reader_night.
            ReaderBindingAdapter.setImageResource(mboundView11, dayNightIconRes);
        }
        if ((dirtyFlags & 0x11800L) != 0L) {
            TextViewBindingAdapter.setText(mboundView12, dayNightText);
        }
        if ((dirtyFlags & 0x11080L) != 0L) {
            // One text colour goes to the day/night label, the label at index 9, both chapter
            // labels, the setting label and the chapter tip. The menu button uses its own colour
            // below.
            mboundView12.setTextColor(textColor);
            this.mboundView9.setTextColor(textColor);
            tvBpNextChapter.setTextColor(textColor);
            this.tvBpPrevChapter.setTextColor(textColor);
            tvBpSetting.setTextColor(textColor);
            tvBpChapterTip.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x11100L) != 0L) {
            // The menu list, menu button and chapter tip are shown or hidden together.
            this.rvBpMenu.setVisibility(pageTypeVisibility);
            tvBpMenuButton.setVisibility(pageTypeVisibility);
            tvBpChapterTip.setVisibility(pageTypeVisibility);
        }
        if ((dirtyFlags & 0x11010L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            tvBpMenuButton.setBackgroundTintList(Converters.convertColorToColorStateList(menuBtnBgColor));
        }
        if ((dirtyFlags & 0x11400L) != 0L) {
            tvBpMenuButton.setTextColor(menuBtnTxtColor);
        }
        // The included binding runs last, after its click proxy, light listener and view model
        // were set above, so it binds the new values in this same pass.
        ViewDataBinding.executeBindingsOn(clBpMoreSetting);
    }
    /**
     * Adapts a ClickProxy to View.OnClickListener. One instance is kept in clickListener, and its
     * value is replaced on each rebind that touches the click bits.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        public ClickProxy value;
        public OnClickListenerImpl setValue(ClickProxy value) {
            this.value = value;
            // Returning null for a null proxy lets the caller clear listeners instead of
            // installing one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { 
            // Forwards the clicked view to the current proxy, so every view sharing this listener
            // reaches the same ClickProxy.
            this.value.onClick(arg0); 
        }
    }
}
