/*
 * Keeps the audio reader screen's views in step with an AudioReaderActivityStates object. The
 * constructor maps the inflated tree into a 61-slot array, passes the views to the base class and
 * schedules a first pass. setVm, the two field-change handlers and invalidateAll each set bits in
 * mDirtyFlags under the object's lock and then ask for a rebind. executeBindings takes those bits
 * and re-reads and re-registers the vm's hasNext and hasPrevious observables. It writes only the
 * alpha whose inputs changed, and it touches srlGuessLike only on passes that carry bit 0x8.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * Binds the audio reader layout. Two observed Boolean fields on the vm drive the alpha of
 * headAudioReaderNext and headAudioReaderPrevious. A one-time constant pass configures srlGuessLike. Dirty bits
 * 0x1 to 0x8 follow the flag mapping at the end of the class.
 */
public class ReaderActivityAudioReaderNewBindingImpl extends ReaderActivityAudioReaderNewBinding {

    /**
     * Null because this layout has no included layouts for mapBindings to bind.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 3 are
        // absent: they are filled from binding tags, and the constructor later clears the tags of
        // the four views it binds directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_status_bar, 4);
        sViewsWithIds.put(R.id.audio_reader_toolbar_btn, 5);
        sViewsWithIds.put(R.id.ll_raarn_cd_container, 6);
        sViewsWithIds.put(R.id.adv_audio, 7);
        sViewsWithIds.put(R.id.iv_raarn_tip, 8);
        sViewsWithIds.put(R.id.iv_share, 9);
        sViewsWithIds.put(R.id.coordinatorLayout, 10);
        sViewsWithIds.put(R.id.mAppBarLayout, 11);
        sViewsWithIds.put(R.id.cl_scroll, 12);
        sViewsWithIds.put(R.id.cl_top_views, 13);
        sViewsWithIds.put(R.id.cl_top_view_no_lrc, 14);
        sViewsWithIds.put(R.id.tv_no_lrc_book_name, 15);
        sViewsWithIds.put(R.id.tv_no_lrc_author_name, 16);
        sViewsWithIds.put(R.id.tv_no_lrc_cover, 17);
        sViewsWithIds.put(R.id.cl_top_view_lrc, 18);
        sViewsWithIds.put(R.id.audio_preview_top, 19);
        sViewsWithIds.put(R.id.tv_book_title_top, 20);
        sViewsWithIds.put(R.id.tv_book_author_top, 21);
        sViewsWithIds.put(R.id.view_lrc, 22);
        sViewsWithIds.put(R.id.recycler_view_lrc, 23);
        sViewsWithIds.put(R.id.view_gradient_1, 24);
        sViewsWithIds.put(R.id.view_gradient_2, 25);
        sViewsWithIds.put(R.id.iv_folder, 26);
        sViewsWithIds.put(R.id.render_ad_view, 27);
        sViewsWithIds.put(R.id.head_audio_frame_btn_center, 28);
        sViewsWithIds.put(R.id.head_audio_reader_book_audio_add, 29);
        sViewsWithIds.put(R.id.head_audio_reader_timing_content_ll, 30);
        sViewsWithIds.put(R.id.head_audio_reader_timing_content, 31);
        sViewsWithIds.put(R.id.head_audio_reader_book_speed_ll, 32);
        sViewsWithIds.put(R.id.head_audio_reader_book_speed, 33);
        sViewsWithIds.put(R.id.ll_audio_download, 34);
        sViewsWithIds.put(R.id.head_audio_reader_add_bookshelf_ll, 35);
        sViewsWithIds.put(R.id.head_audio_reader_add_bookshelf_iv, 36);
        sViewsWithIds.put(R.id.head_audio_reader_add_bookshelf, 37);
        sViewsWithIds.put(R.id.head_audio_reader_book_seekBar_ll, 38);
        sViewsWithIds.put(R.id.head_audio_reader_book_seekBar, 39);
        sViewsWithIds.put(R.id.head_audio_reader_book_backoff, 40);
        sViewsWithIds.put(R.id.head_audio_reader_book_forward, 41);
        sViewsWithIds.put(R.id.head_audio_frame_start, 42);
        sViewsWithIds.put(R.id.ll_audio_origin, 43);
        sViewsWithIds.put(R.id.head_audio_reader_start_pause, 44);
        sViewsWithIds.put(R.id.pb_loading, 45);
        sViewsWithIds.put(R.id.head_audio_reader_book_chapter_name, 46);
        sViewsWithIds.put(R.id.head_audio_frame_bottom, 47);
        sViewsWithIds.put(R.id.cl_voice_type, 48);
        sViewsWithIds.put(R.id.tv_voice_title, 49);
        sViewsWithIds.put(R.id.tv_current_voice, 50);
        sViewsWithIds.put(R.id.cl_ai_share, 51);
        sViewsWithIds.put(R.id.tv_auido_ai_title, 52);
        sViewsWithIds.put(R.id.iv_voice_banner, 53);
        sViewsWithIds.put(R.id.view_split, 54);
        sViewsWithIds.put(R.id.tv_may_like_title, 55);
        sViewsWithIds.put(R.id.rv_may_like, 56);
        sViewsWithIds.put(R.id.view_lrc_real, 57);
        sViewsWithIds.put(R.id.recycler_view_lrc_real, 58);
        sViewsWithIds.put(R.id.view_gradient_3, 59);
        sViewsWithIds.put(R.id.view_gradient_4, 60);
    }

    public ReaderActivityAudioReaderNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 is the array size. It must be larger than the highest slot in sViewsWithIds (60), or
        // mapBindings would index past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    public ReaderActivityAudioReaderNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, covering registration ids 0 (hasNext)
        // and 1 (hasPrevious) used below. Each bindings[i] cast must match the view type at that
        // slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 2
            , (com.zennora.reader.jinshu.module_reader.view.AudioCountDownView) bindings[7]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[42]
            , (com.zennora.reader.jinshu.module_reader.view.ExcludeFontPaddingTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (com.zennora.reader.jinshu.module_reader.view.IndicatorSeekBar) bindings[39]
            , (android.widget.LinearLayout) bindings[38]
            , (com.zennora.reader.jinshu.module_reader.view.ExcludeFontPaddingTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (com.zennora.reader.jinshu.module_reader.view.ExcludeFontPaddingTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[6]
            , (com.zennora.reader.jinshu.lib_common.view.CstAppbarLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (com.zennora.reader.jinshu.module_reader.view.TTSTopRenderAdView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[52]
            , (com.zennora.reader.jinshu.module_reader.view.ExcludeFontPaddingTextView) bindings[21]
            , (com.zennora.reader.jinshu.module_reader.view.ExcludeFontPaddingTextView) bindings[20]
            , (android.widget.TextView) bindings[50]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[55]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[16]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[15]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[17]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[49]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (android.view.View) bindings[54]
            );
        // Clears the layout's binding tags from the four directly bound views once mapping no
        // longer needs them.
        this.clBackground.setTag(null);
        this.headAudioReaderNext.setTag(null);
        this.headAudioReaderPrevious.setTag(null);
        this.srlGuessLike.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Schedules the first pass. Its single bit 0x8 lies inside both the 0xd and 0xe masks, so
        // every block of executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are dropped. Nothing is lost, because
                // 0x8 alone selects every block in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a bit from setVm, a field change or invalidateAll has not yet
            // been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false so the caller knows the variable is
        // not part of this layout. For BR.vm, a value of another type throws ClassCastException in
        // the cast.
        if (BR.vm == variableId) {
            setVm((com.zennora.reader.jinshu.module_reader.domain.states.AudioReaderActivityStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.AudioReaderActivityStates Vm) {
        // The inherited states field is written before bit 0x4 is raised, so the next pass reads
        // the new object. Because 0x4 is inside both 0xd and 0xe, both button alphas and both
        // observable registrations are redone.
        this.states = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces the vm change to property listeners first, then schedules the pass that
        // applies it.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 for hasNext, 1 for hasPrevious.
        // Any other id returns false and schedules nothing; returning true makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNextEnable((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmPreEnable((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmNextEnable(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmNextEnable, int fieldId) {
        // Only a whole-object change (BR._all) raises bit 0x1. A change reported with any other
        // field id returns false and leaves the next button's alpha untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmPreEnable(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmPreEnable, int fieldId) {
        // Mirrors onChangeVmNextEnable, but raises bit 0x2, which only the previous-button blocks
        // test.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step. A change that arrives while this
            // pass runs sets fresh bits and causes another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmPreEnableGet = null;
        float vmNextEnableViewAlphaGetValueVmNextEnableIsTrue0Float05f = 0f;
        java.lang.Boolean vmNextEnableGet = null;
        boolean vmNextEnableIsTrue = false;
        boolean vmPreEnableIsTrue = false;
        // The vm is read once into a local, so the whole pass works on one object even if setVm is
        // called in the meantime.
        com.zennora.reader.jinshu.module_reader.domain.states.AudioReaderActivityStates Vm = this.states;
        float vmPreEnableViewAlphaGetValueVmPreEnableIsTrue0Float05f = 0f;
        androidx.databinding.ObservableField<java.lang.Boolean> vmNextEnable = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmPreEnable = null;

        // 0xf covers all four bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8, so the next-button value is recomputed when hasNext fired,
            // the vm was replaced or a full pass runs. For example, after setVm the bits are 0x4,
            // and 0x4 & 0xd = 0x4, so this block runs. A lone 0x2 gives 0x2 & 0xd = 0 and skips
            // it.
            if ((dirtyFlags & 0xdL) != 0) {

                // With a null vm the observable stays null, so the registration below drops the
                // old listener and the button falls back to 0.5.
                if (Vm != null) {
                    // read Vm.nextEnable
                    vmNextEnable = Vm.hasNext;
                }
                // Registering on every pass moves the listener at id 0 to the current vm's field,
                // so a replaced vm's field no longer triggers onChangeVmNextEnable.
                updateRegistration(0, vmNextEnable);

                if (vmNextEnable != null) {
                    // read Vm.nextEnable.get()
                    vmNextEnableGet = vmNextEnable.get();
                }

                // safeUnbox turns a null Boolean into false, so a missing vm or an unset value
                // gives the half-transparent 0.5.
                vmNextEnableIsTrue = (androidx.databinding.ViewDataBinding.safeUnbox(vmNextEnableGet));
                if(vmNextEnableIsTrue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // fully opaque when enabled, half transparent otherwise
                vmNextEnableViewAlphaGetValueVmNextEnableIsTrue0Float05f = ((vmNextEnableIsTrue) ? (1.0f) : (0.5f));
            }

            // 0xe is 0x2 | 0x4 | 0x8: the previous-button counterpart of the block above. A lone
            // 0x1 gives 0x1 & 0xe = 0 and skips it.
            if ((dirtyFlags & 0xeL) != 0) {

                if (Vm != null) {
                    // read Vm.preEnable
                    vmPreEnable = Vm.hasPrevious;
                }
                // Registration id 1 is what routes later changes of this field to
                // onChangeVmPreEnable.
                updateRegistration(1, vmPreEnable);

                if (vmPreEnable != null) {
                    // read Vm.preEnable.get()
                    vmPreEnableGet = vmPreEnable.get();
                }

                // As with hasNext, a null field or a null vm unboxes to false, so the previous
                // button shows at 0.5.
                vmPreEnableIsTrue = (androidx.databinding.ViewDataBinding.safeUnbox(vmPreEnableGet));
                if(vmPreEnableIsTrue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // Same 1.0 or 0.5 rule as nextEnable, but this value is applied to headAudioReaderPrevious.
                vmPreEnableViewAlphaGetValueVmPreEnableIsTrue0Float05f = ((vmPreEnableIsTrue) ? (1.0f) : (0.5f));
            }
        }

        // Views are written with the same masks used for reading. For example, dirty bits 0x2
        // leave headAudioReaderNext's alpha exactly as it was.
        if ((dirtyFlags & 0xdL) != 0) {

            // View.setAlpha exists only from API level 11, hence the guard.
            if (getBuildSdkInt() >= 11) {

                    this.headAudioReaderNext.setAlpha(vmNextEnableViewAlphaGetValueVmNextEnableIsTrue0Float05f);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if (getBuildSdkInt() >= 11) {

                    this.headAudioReaderPrevious.setAlpha(vmPreEnableViewAlphaGetValueVmPreEnableIsTrue0Float05f);
            }
        }
        // Runs only on the first pass or after invalidateAll. setVm and field changes never set
        // 0x8, so these settings are not reapplied when the vm changes.
        if ((dirtyFlags & 0x8L) != 0) {

            // Turns pull-to-refresh off and load-more on for srlGuessLike, and enables its nested
            // scrolling.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.srlGuessLike, false);
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.srlGuessLike, true);
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setEnableNestedScroll(this.srlGuessLike, true);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.nextEnable
        flag 1 (0x2L): Vm.preEnable
        flag 2 (0x4L): Vm
        flag 3 (0x8L): constant bindings
    flag mapping end*/
}
