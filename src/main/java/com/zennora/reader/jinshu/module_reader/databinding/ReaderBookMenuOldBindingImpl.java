/*
 * Binds a reader menu layout's views to a ReadBookFragmentStates holder and a ClickProxy. Setters
 * and State change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, reads only the State values whose bits are set, re-registers
 * listeners on them and pushes the results to the views. Bits 0x1 to 0x2000 track the fourteen
 * State fields, 0x4000 the vm, 0x8000 the click proxy and 0x10000 a full invalidation; higher bits
 * are set only inside executeBindings to record which branch a value took. Background index,
 * comment state and mark state pick drawables and tints, and one listener forwards clicks from
 * eleven views to the ClickProxy.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;

/**
 * Holds the views the superclass does not take, plus the dirty-bit state; the three-argument
 * constructor fills every view field.
 */
public class ReaderBookMenuOldBindingImpl extends ReaderBookMenuOldBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed at indexes 21 and 22 of the
        // bindings array, so the constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_paragraph_comment, 21);
        sViewsWithIds.put(R.id.tv_chapter_comment, 22);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView commentIcon;
    @NonNull
    public final android.widget.ImageView commendImage;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView downloadStateText;
    @NonNull
    public final android.view.View commentSwitchDivider;
    @NonNull
    public final android.widget.ImageView markImage;
    @NonNull
    public final android.widget.ImageView moreIcon;
    @NonNull
    public final android.widget.ImageView moreImage;
    // variables
    public OnClickListenerImpl mOnClickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with
     * 0x10000. Every write from setters and field callbacks happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ReaderBookMenuOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the size of the bindings array, covering indexes 0 through 22 used by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ReaderBookMenuOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable local fields, matching localFieldId 0 to 13 in
        // onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennora.reader.jinshu.lib_common.view.FittableStatusBar) bindings[1]
            , (android.view.View) bindings[2]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[22]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[21]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[19]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            );
        // Clears the layout tags that mapBindings used to locate each view, so the tag slot is
        // free again.
        this.headerImage.setTag(null);
        this.commendLayout.setTag(null);
        this.commentSwitchCard.setTag(null);
        this.moreIconLayout.setTag(null);
        this.downloadLayout.setTag(null);
        this.moreLayout.setTag(null);
        this.commentIconLayout.setTag(null);
        this.markLayout.setTag(null);
        // Views not handed to the superclass are cast out of the same bindings array and kept in
        // this class's own fields.
        this.commendImage = (android.widget.ImageView) bindings[11];
        this.commendImage.setTag(null);
        this.commentIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[13];
        this.commentIcon.setTag(null);
        this.downloadStateText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[15];
        this.downloadStateText.setTag(null);
        this.commentSwitchDivider = (android.view.View) bindings[20];
        this.commentSwitchDivider.setTag(null);
        this.moreImage = (android.widget.ImageView) bindings[5];
        this.moreImage.setTag(null);
        this.markImage = (android.widget.ImageView) bindings[7];
        this.markImage.setTag(null);
        this.moreIcon = (android.widget.ImageView) bindings[9];
        this.moreIcon.setTag(null);
        this.menuRoot.setTag(null);
        this.statusBar.setTag(null);
        this.headerView.setTag(null);
        this.optionText.setTag(null);
        this.paragraphCommentSwitch.setTag(null);
        this.chapterCommentSwitch.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // Schedules a first full pass, so every value is computed even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x10000 is part of every mask in
                // executeBindings, so this single bit already forces every value to be recomputed.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any setter or field callback and the next executeBindings, which resets
            // the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            // Ids this layout does not declare are reported as not consumed, so a caller can tell
            // the variable was ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates Vm) {
        // Listeners on the previous holder's States are not dropped here. They are replaced when
        // executeBindings calls updateRegistration with this holder's fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only the click-wiring mask 0x18000 includes this bit, so changing the proxy alone
            // re-reads no State value.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration. Each case
        // sets bit 1 << localFieldId; for example, case 7 (commentTrack) sets 0x80. Unknown ids
        // return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsCommentOpen((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmDownViewIsSelected((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsShowCommentOnOffShow((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmBgColorRes((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmDownViewEnable((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmIsCurrentPageHasMark((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmIsShowDownload((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmCommentTrack((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmIsParagraphCommentOpen((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmMDownloadStateText((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeVmIsChapterCommentOpen((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmIsYoung((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmShareVisible((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVmMCurrentBgIndex((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 appears only in mask 0x16001, so a comment toggle recomputes the commend image
     * together with the background index and leaves the other views alone.
     */
    public final boolean onChangeVmIsCommentOpen(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsCommentOpen, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty. A change reported under
        // any other field id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmDownViewIsSelected(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmDownViewIsSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsShowCommentOnOffShow(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsShowCommentOnOffShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmBgColorRes(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmBgColorRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmDownViewEnable(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmDownViewEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsCurrentPageHasMark(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsCurrentPageHasMark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsShowDownload(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsShowDownload, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the track of both comment switches at once.
     */
    public final boolean onChangeVmCommentTrack(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmCommentTrack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsParagraphCommentOpen(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsParagraphCommentOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmMDownloadStateText(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> VmMDownloadStateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsChapterCommentOpen(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsChapterCommentOpen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 belongs to two masks: 0x14800 for moreIconLayout and 0x15800 for
     * commentIconLayout, so a change here refreshes both views.
     */
    public final boolean onChangeVmIsYoung(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsYoung, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmShareVisible(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmShareVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 feeds masks 0x16000 and 0x16001, which cover the icon tints, the more image and
     * the commend image.
     */
    public final boolean onChangeVmMCurrentBgIndex(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmMCurrentBgIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives while this pass
        // runs sets fresh bits and causes another rebind, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // vm and click are read once, so a setter running during the pass cannot swap the holder
        // partway through.
        ReadBookFragmentStates vm = mVm;
        ClickProxy click = mClick;
        boolean vmIsYoungNot;
        Boolean vmIsYoungGet;
        boolean vmShareVisibleGet;
        int markImageTint;
        boolean vmIsParagraphCommentOpenGet;
        boolean vmIsChapterCommentOpenGet;
        int vmBgColor;
        boolean vmDownViewEnableGet;
        int downloadVisibility;
        boolean vmIsShowCommentOnOffShowGet;
        boolean vmIsYoungNotUnboxed;
        boolean isNightBg;
        Drawable markImageDrawable;
        int commentIconTint;
        int moreIconTint;
        String vmMDownloadStateTextGet;
        boolean vmDownViewIsSelectedGet;
        Drawable moreImageDrawable;
        State<Boolean> vmIsYoung;
        int vmCommentTrackGet;
        // 0x17fff covers invalidation, vm and all fourteen State bits but not click (0x8000). When
        // only the click proxy changed, this whole block is skipped and the defaults further down
        // are used.
        if ((dirtyFlags & 0x17fffL) != 0L) {
            // Each per-field mask is 0x14000 (invalidation plus vm) plus that State's own bit; for
            // example, 0x14002 for downViewIsSelected.
            if ((dirtyFlags & 0x14002L) != 0L) {
                State<Boolean> vmDownViewIsSelected = vm != null ? vm.downViewIsSelected : null;
                // Moves the listener for local field 1 onto the current State, or drops it when
                // there is none, so future changes reach onFieldChange case 1.
                updateRegistration(1, vmDownViewIsSelected);
                // safeUnbox turns a missing vm, State or value into false.
                vmDownViewIsSelectedGet = ViewDataBinding.safeUnbox(vmDownViewIsSelected != null ? vmDownViewIsSelected.get() : null);
            } else {
                vmDownViewIsSelectedGet = false;
            }
            if ((dirtyFlags & 0x14004L) != 0L) {
                State<Boolean> vmIsShowCommentOnOffShow = vm != null ? vm.isShowCommentOnOffShow : null;
                updateRegistration(2, vmIsShowCommentOnOffShow);
                vmIsShowCommentOnOffShowGet = ViewDataBinding.safeUnbox(vmIsShowCommentOnOffShow != null ? vmIsShowCommentOnOffShow.get() : null);
            } else {
                vmIsShowCommentOnOffShowGet = false;
            }
            if ((dirtyFlags & 0x14008L) != 0L) {
                State<Integer> vmBgColorRes = vm != null ? vm.bgColorRes : null;
                updateRegistration(3, vmBgColorRes);
                int vmBgColorResGet = ViewDataBinding.safeUnbox(vmBgColorRes != null ? vmBgColorRes.get() : null);
                // The State holds a color resource id, which is resolved to a color int through
                // the root view's context.
                vmBgColor = ContextCompat.getColor(getRoot().getContext(), vmBgColorResGet);
            } else {
                vmBgColor = 0;
            }
            if ((dirtyFlags & 0x14010L) != 0L) {
                State<Boolean> vmDownViewEnable = vm != null ? vm.downViewEnable : null;
                updateRegistration(4, vmDownViewEnable);
                vmDownViewEnableGet = ViewDataBinding.safeUnbox(vmDownViewEnable != null ? vmDownViewEnable.get() : null);
            } else {
                vmDownViewEnableGet = false;
            }
            long markDirty = dirtyFlags & 0x14020L;
            if (markDirty != 0L) {
                State<Boolean> vmIsCurrentPageHasMark = vm != null ? vm.isCurrentPageHasMark : null;
                updateRegistration(5, vmIsCurrentPageHasMark);
                boolean vmIsCurrentPageHasMarkGet = ViewDataBinding.safeUnbox(vmIsCurrentPageHasMark != null ? vmIsCurrentPageHasMark.get() : null);
                if (markDirty != 0L) {
                    // Records the branch taken: 0x100000 when the page has a mark, 0x80000 when it
                    // does not.
                    dirtyFlags |= vmIsCurrentPageHasMarkGet ? 0x100000L : 0x80000L;
                }
                // For example, true loads reader_menu_marked and false loads reader_menu_mark as
                // markImage's background.
                markImageDrawable = AppCompatResources.getDrawable(this.markImage.getContext(),
                        vmIsCurrentPageHasMarkGet ? R.drawable.reader_menu_marked : R.drawable.reader_menu_mark);
            } else {
                markImageDrawable = null;
            }
            long downloadDirty = dirtyFlags & 0x14040L;
            if (downloadDirty != 0L) {
                State<Boolean> vmIsShowDownload = vm != null ? vm.isShowDownload : null;
                updateRegistration(6, vmIsShowDownload);
                boolean vmIsShowDownloadGet = ViewDataBinding.safeUnbox(vmIsShowDownload != null ? vmIsShowDownload.get() : null);
                if (downloadDirty != 0L) {
                    // Records the branch taken: 0x100000000 for shown, 0x80000000 for hidden.
                    dirtyFlags |= vmIsShowDownloadGet ? 0x100000000L : 0x80000000L;
                }
                // False maps to GONE, so the download entry takes up no space instead of leaving a
                // gap.
                downloadVisibility = vmIsShowDownloadGet ? View.VISIBLE : View.GONE;
            } else {
                downloadVisibility = 0;
            }
            if ((dirtyFlags & 0x14080L) != 0L) {
                State<Integer> vmCommentTrack = vm != null ? vm.commentTrack : null;
                updateRegistration(7, vmCommentTrack);
                // One track value, later applied to both the paragraph and the chapter switch.
                vmCommentTrackGet = ViewDataBinding.safeUnbox(vmCommentTrack != null ? vmCommentTrack.get() : null);
            } else {
                vmCommentTrackGet = 0;
            }
            if ((dirtyFlags & 0x14100L) != 0L) {
                State<Boolean> vmIsParagraphCommentOpen = vm != null ? vm.isParagraphCommentOpen : null;
                updateRegistration(8, vmIsParagraphCommentOpen);
                vmIsParagraphCommentOpenGet = ViewDataBinding.safeUnbox(vmIsParagraphCommentOpen != null ? vmIsParagraphCommentOpen.get() : null);
            } else {
                vmIsParagraphCommentOpenGet = false;
            }
            if ((dirtyFlags & 0x14200L) != 0L) {
                State<String> vmMDownloadStateText = vm != null ? vm.mDownloadStateText : null;
                updateRegistration(9, vmMDownloadStateText);
                // The String is passed through unboxed, so a missing vm, State or value reaches
                // setText as null.
                vmMDownloadStateTextGet = vmMDownloadStateText != null ? vmMDownloadStateText.get() : null;
            } else {
                vmMDownloadStateTextGet = null;
            }
            if ((dirtyFlags & 0x14400L) != 0L) {
                State<Boolean> vmIsChapterCommentOpen = vm != null ? vm.isChapterCommentOpen : null;
                updateRegistration(10, vmIsChapterCommentOpen);
                vmIsChapterCommentOpenGet = ViewDataBinding.safeUnbox(vmIsChapterCommentOpen != null ? vmIsChapterCommentOpen.get() : null);
            } else {
                vmIsChapterCommentOpenGet = false;
            }
            if ((dirtyFlags & 0x14800L) != 0L) {
                vmIsYoung = vm != null ? vm.isYoung : null;
                updateRegistration(11, vmIsYoung);
                vmIsYoungGet = vmIsYoung != null ? vmIsYoung.get() : null;
                // Null counts as not young. For example, no vm gives safeUnbox(null) = false, so
                // vmIsYoungNot is true and moreIconLayout is shown.
                vmIsYoungNot = !ViewDataBinding.safeUnbox(vmIsYoungGet);
                vmIsYoungNotUnboxed = ViewDataBinding.safeUnbox(Boolean.valueOf(vmIsYoungNot));
            } else {
                vmIsYoungGet = null;
                vmIsYoung = null;
                vmIsYoungNot = false;
                vmIsYoungNotUnboxed = false;
            }
            // 0x15800 joins the isYoung bit (0x800) to the shareVisible bit (0x1000), because
            // commentIconLayout's visibility depends on both.
            long shareVisibleDirty = dirtyFlags & 0x15800L;
            if (shareVisibleDirty != 0L) {
                State<Boolean> vmShareVisible = vm != null ? vm.shareVisible : null;
                updateRegistration(12, vmShareVisible);
                vmShareVisibleGet = ViewDataBinding.safeUnbox(vmShareVisible != null ? vmShareVisible.get() : null);
                if (shareVisibleDirty != 0L) {
                    // 0x40000 records that sharing is visible. The step after the comment-image
                    // block checks it to make sure isYoung has actually been read in this pass.
                    if (vmShareVisibleGet) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                vmShareVisibleGet = false;
            }
            // 0x16001 includes isCommentOpen (0x1) because the commend image depends on both the
            // background index and the comment state, so a comment toggle also re-reads the index.
            if ((dirtyFlags & 0x16001L) != 0L) {
                State<Integer> vmMCurrentBgIndex = vm != null ? vm.mCurrentBgIndex : null;
                updateRegistration(13, vmMCurrentBgIndex);
                // background index 5 uses the night-style resources
                isNightBg = ViewDataBinding.safeUnbox(vmMCurrentBgIndex != null ? vmMCurrentBgIndex.get() : null) == 5;
                // 0x16000 leaves out 0x1, so the tints and the more image are recomputed only on
                // invalidation, a vm change or a background index change, not on a comment toggle.
                if ((dirtyFlags & 0x16000L) != 0L) {
                    if (isNightBg) {
                        dirtyFlags |= 0x400000L | 0x10000000L | 0x400000000L | 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x200000L | 0x8000000L | 0x200000000L | 0x800000000L;
                    }
                }
                // Inside this block the test always holds, so exactly one of 0x40000000 (night) or
                // 0x20000000 (light) gets set. These bits decide which commend drawable is loaded.
                if ((dirtyFlags & 0x16001L) != 0L) {
                    if (isNightBg) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                if ((dirtyFlags & 0x16000L) != 0L) {
                    // Index 5 gives common_image_more with color_cccccc tints; any other index,
                    // such as 0, gives common_image_more_gray with color_333333 tints.
                    moreImageDrawable = AppCompatResources.getDrawable(this.moreImage.getContext(),
                            isNightBg ? R.drawable.common_image_more : R.drawable.common_image_more_gray);
                    moreIconTint = getColorFromResource(this.moreIcon,
                            isNightBg ? R.color.color_cccccc : R.color.color_333333);
                    markImageTint = getColorFromResource(this.markImage,
                            isNightBg ? R.color.color_cccccc : R.color.color_333333);
                    commentIconTint = getColorFromResource(this.commentIcon,
                            isNightBg ? R.color.color_cccccc : R.color.color_333333);
                } else {
                    // Placeholders only: the apply step for these values uses the same 0x16000
                    // mask, so they are never written to views.
                    moreImageDrawable = null;
                    markImageTint = 0;
                    commentIconTint = 0;
                    moreIconTint = 0;
                }
            } else {
                moreImageDrawable = null;
                commentIconTint = 0;
                markImageTint = 0;
                isNightBg = false;
                moreIconTint = 0;
            }
        } else {
            // When only the click proxy changed, none of these defaults reach a view, because each
            // apply step is gated by a mask that has no click bit.
            moreImageDrawable = null;
            vmMDownloadStateTextGet = null;
            vmIsYoung = null;
            markImageDrawable = null;
            vmIsYoungGet = null;
            commentIconTint = 0;
            moreIconTint = 0;
            isNightBg = false;
            downloadVisibility = 0;
            vmDownViewIsSelectedGet = false;
            vmIsShowCommentOnOffShowGet = false;
            vmBgColor = 0;
            vmDownViewEnableGet = false;
            vmIsYoungNotUnboxed = false;
            vmIsChapterCommentOpenGet = false;
            vmIsYoungNot = false;
            vmShareVisibleGet = false;
            markImageTint = 0;
            vmCommentTrackGet = 0;
            vmIsParagraphCommentOpenGet = false;
        }
        OnClickListenerImpl clickOnClickListener;
        // 0x18000 means a full invalidation or a click proxy change; every other change leaves the
        // listeners as they are.
        if ((dirtyFlags & 0x18000L) != 0L && click != null) {
            OnClickListenerImpl listener = mOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                mOnClickListener = listener;
            }
            // setValue returns the listener itself for a non-null proxy. With the check above, the
            // result is null exactly when click is null, and the onClick adapter then receives
            // null.
            clickOnClickListener = listener.setValue(click);
        } else {
            clickOnClickListener = null;
        }
        Drawable commendNightDrawable;
        Drawable commendLightDrawable;
        // The night and light bits are set only inside the background-index block, so
        // isCommentOpen is read and registered only when that block ran.
        if ((dirtyFlags & 0x60000000L) != 0L) {
            State<Boolean> vmIsCommentOpen = vm != null ? vm.isCommentOpen : null;
            updateRegistration(0, vmIsCommentOpen);
            boolean vmIsCommentOpenGet = ViewDataBinding.safeUnbox(vmIsCommentOpen != null ? vmIsCommentOpen.get() : null);
            if ((dirtyFlags & 0x40000000L) != 0L) {
                // Records the branch taken: 0x1000000/0x800000 for the night variant and
                // 0x4000000/0x2000000 for the light variant.
                dirtyFlags |= vmIsCommentOpenGet ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x20000000L) != 0L) {
                dirtyFlags |= vmIsCommentOpenGet ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x40000000L) != 0L) {
                // Only the variant matching the background is loaded. For example, index 5 with
                // comments open gives reader_commend_on_night, and index 0 with comments closed
                // gives reader_commend_off_light.
                commendNightDrawable = AppCompatResources.getDrawable(this.commendImage.getContext(),
                        vmIsCommentOpenGet ? R.drawable.reader_commend_on_night : R.drawable.reader_commend_off_night);
            } else {
                commendNightDrawable = null;
            }
            if ((dirtyFlags & 0x20000000L) != 0L) {
                commendLightDrawable = AppCompatResources.getDrawable(this.commendImage.getContext(),
                        vmIsCommentOpenGet ? R.drawable.reader_commend_on_light : R.drawable.reader_commend_off_light);
            } else {
                commendLightDrawable = null;
            }
        } else {
            commendNightDrawable = null;
            commendLightDrawable = null;
        }
        // Sharing is visible, so isYoung is needed. If isYoung was not dirty in this pass,
        // vmIsYoung is still null from the default branch, so it is fetched from vm, registered
        // again and re-evaluated here.
        if ((dirtyFlags & 0x40000L) != 0L) {
            if (vm != null) {
                vmIsYoung = vm.isYoung;
            }
            updateRegistration(11, vmIsYoung);
            vmIsYoungNot = !ViewDataBinding.safeUnbox(vmIsYoung != null ? vmIsYoung.get() : vmIsYoungGet);
        }
        long shareDirty = dirtyFlags & 0x15800L;
        // For example, shareVisible true and isYoung true make this false, which hides
        // commentIconLayout; shareVisible true and isYoung false show it.
        boolean shareVisibleAndNotYoung = shareDirty != 0L && vmShareVisibleGet && vmIsYoungNot;
        long bgIndexDirty = dirtyFlags & 0x16001L;
        // Chooses the drawable loaded for the current background. It is null when the background
        // block did not run, and in that case the apply step is skipped anyway.
        Drawable commendDrawable = bgIndexDirty != 0L ? (isNightBg ? commendNightDrawable : commendLightDrawable) : null;
        if ((dirtyFlags & 0x18000L) != 0L) {
            // The same listener instance goes on all eleven views; the ClickProxy receives the
            // clicked view and can tell the views apart by it.
            CommonBindingAdapter.onClick(this.headerImage, clickOnClickListener);
            CommonBindingAdapter.onClick(this.commendLayout, clickOnClickListener);
            CommonBindingAdapter.onClick(this.commentSwitchCard, clickOnClickListener);
            CommonBindingAdapter.onClick(this.moreIconLayout, clickOnClickListener);
            CommonBindingAdapter.onClick(this.downloadLayout, clickOnClickListener);
            CommonBindingAdapter.onClick(this.moreLayout, clickOnClickListener);
            CommonBindingAdapter.onClick(this.commentIconLayout, clickOnClickListener);
            CommonBindingAdapter.onClick(this.markLayout, clickOnClickListener);
            CommonBindingAdapter.onClick(this.statusBar, clickOnClickListener);
            CommonBindingAdapter.onClick(this.headerView, clickOnClickListener);
            CommonBindingAdapter.onClick(this.optionText, clickOnClickListener);
        }
        // setBackgroundTintList exists only from API 21, so on older devices these three views
        // keep the background color set by the layout.
        if ((dirtyFlags & 0x14008L) != 0L && getBuildSdkInt() >= 21) {
            this.commentSwitchCard.setBackgroundTintList(Converters.convertColorToColorStateList(vmBgColor));
            this.statusBar.setBackgroundTintList(Converters.convertColorToColorStateList(vmBgColor));
            this.headerView.setBackgroundTintList(Converters.convertColorToColorStateList(vmBgColor));
        }
        if ((dirtyFlags & 0x14004L) != 0L) {
            // One flag drives both the switch card and its divider, so they appear and disappear
            // together.
            CommonBindingAdapter.visible(this.commentSwitchCard, vmIsShowCommentOnOffShowGet);
            CommonBindingAdapter.visible(this.commentSwitchDivider, vmIsShowCommentOnOffShowGet);
        }
        if ((dirtyFlags & 0x14800L) != 0L) {
            CommonBindingAdapter.visible(this.moreIconLayout, vmIsYoungNotUnboxed);
        }
        if ((dirtyFlags & 0x14040L) != 0L) {
            // Sets the VISIBLE or GONE value computed above directly, instead of going through the
            // visible adapter.
            this.downloadLayout.setVisibility(downloadVisibility);
        }
        if ((dirtyFlags & 0x14010L) != 0L) {
            CommonBindingAdapter.enabled(this.downloadLayout, vmDownViewEnableGet);
        }
        if (shareDirty != 0L) {
            CommonBindingAdapter.visible(this.commentIconLayout, shareVisibleAndNotYoung);
        }
        if (bgIndexDirty != 0L) {
            ViewBindingAdapter.setBackground(this.commendImage, commendDrawable);
        }
        // Only the tints need API 21; the more image's background is applied on every API level.
        if ((dirtyFlags & 0x16000L) != 0L) {
            if (getBuildSdkInt() >= 21) {
                this.commentIcon.setBackgroundTintList(Converters.convertColorToColorStateList(commentIconTint));
                this.markImage.setBackgroundTintList(Converters.convertColorToColorStateList(markImageTint));
                this.moreIcon.setBackgroundTintList(Converters.convertColorToColorStateList(moreIconTint));
            }
            ViewBindingAdapter.setBackground(this.moreImage, moreImageDrawable);
        }
        if ((dirtyFlags & 0x14002L) != 0L) {
            // The selected state and the text of downloadStateText have separate bits, so a change
            // to one does not re-apply the other.
            this.downloadStateText.setSelected(vmDownViewIsSelectedGet);
        }
        if ((dirtyFlags & 0x14200L) != 0L) {
            TextViewBindingAdapter.setText(this.downloadStateText, vmMDownloadStateTextGet);
        }
        if ((dirtyFlags & 0x14020L) != 0L) {
            ViewBindingAdapter.setBackground(this.markImage, markImageDrawable);
        }
        if ((dirtyFlags & 0x14100L) != 0L) {
            // The two switches' checked states follow separate States, isParagraphCommentOpen and
            // isChapterCommentOpen, each with its own bit.
            CompoundButtonBindingAdapter.setChecked(this.paragraphCommentSwitch, vmIsParagraphCommentOpenGet);
        }
        if ((dirtyFlags & 0x14080L) != 0L) {
            // Both switches receive the same track value from commentTrack.
            ReaderBindingAdapter.setSwitchTrack(this.paragraphCommentSwitch, vmCommentTrackGet);
            ReaderBindingAdapter.setSwitchTrack(this.chapterCommentSwitch, vmCommentTrackGet);
        }
        if ((dirtyFlags & 0x14400L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.chapterCommentSwitch, vmIsChapterCommentOpenGet);
        }
    }

    /**
     * A reusable View.OnClickListener that holds the current ClickProxy, so changing the proxy
     * does not require new listeners on the views.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ClickProxy value;
        public OnClickListenerImpl setValue(ClickProxy value) {
            this.value = value;
            // A null proxy yields null, so callers clear the listener instead of installing one
            // with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the proxy held at this moment. setValue hands out this
            // instance only while value is non-null.
            value.onClick(arg0);
        }
    }
}
