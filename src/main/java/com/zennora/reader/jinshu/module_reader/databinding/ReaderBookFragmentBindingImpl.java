/*
 * Binds the reader book screen's layout to a ReadBookFragmentStates view model and a set of
 * listeners. It maps the inflated view tree into typed fields, pushes state values and callbacks
 * onto those views, and forwards shared variables to five included layout bindings. Each variable
 * setter and each observed-field handler ORs one bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under a lock and runs only the update blocks
 * whose masks overlap them. Bit 34, set by invalidateAll, is tested by every block keyed on a
 * stored bit, so the constructor's closing invalidateAll makes the first pass bind every view.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_ad.bind.AdBindingAdapter;
import com.zennora.reader.jinshu.module_ad.view.AdBannerView;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates;
import com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView;
import com.zennora.reader.jinshu.module_reader.view.ReaderAdView;
import com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView;
import com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView;
import com.zennora.reader.jinshu.module_reader.view.StepChapterTipView;
import com.zennora.reader.jinshu.module_reader.view.reader.ReadView;

/**
 * Views and includes used here without a declaration, such as bannerBgLayout, readView,
 * readerMenuView and bottomChapterView, and the variable fields such as mVm and mClick, are
 * inherited from ReaderBookFragmentBinding. This class adds the views and includes that only it
 * updates, plus the dirty-bit bookkeeping and the listener adapter.
 */
public class ReaderBookFragmentBindingImpl extends ReaderBookFragmentBinding {

    /**
     * Describes the five layouts included under the root view and the binding-array slots that
     * their child bindings occupy. mapBindings reads it while walking the view tree so it can
     * create those bindings in place.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 20 to 40. These are views that carry an id but no
     * binding expression, so mapBindings can still place them in the array handed to the
     * superclass constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Created lazily by executeBindings the first time a non-null ClickProxy is bound, then
     * reused. A later bind only swaps the proxy it forwards to, so the same listener object stays
     * on clGm, clMmg and clSmg across passes.
     */
    public ReaderBookFragmentBindingImpl.OnClickListenerImpl clickListenerImpl;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * pullMarkView, chapterEndAdBannerView, recommendView, readerAdView and bgImageView come from
     * slots 1, 3, 4, 5 and 7. executeBindings pushes pull-mark state, three listeners and the
     * no-banner-ad drawable onto them.
     */
    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.PullMarkView pullMarkView;
    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView chapterEndAdBannerView;
    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView recommendView;
    @NonNull
    public final com.zennora.reader.jinshu.module_reader.view.ReaderAdView readerAdView;
    /**
     * Shows the drawable chosen from mCurrentBgIndex, either the plain or the gray no-banner-ad
     * image.
     */
    @NonNull
    public final android.widget.ImageView bgImageView;

    // each bit marks a changed observable or variable still to be bound
    public long mDirtyFlags = -1;

    static {
        // Sized to the same 41 slots that mapBindings fills, so an include entry can be recorded
        // against any slot index; only entry 0, the root view, receives includes here.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        // The three arrays run in parallel. reader_play_this_page lands in slot 15,
        // reader_book_menu_new in 16, reader_bottom_progress in 17, reader_more_bg_layout in 18
        // and reader_no_ad_tips in 19. These must match the casts in the second constructor.
        sIncludes.setIncludes(0,
                new String[] {"reader_play_this_page", "reader_book_menu_new", "reader_bottom_progress", "reader_more_bg_layout", "reader_no_ad_tips"},
                new int[] {15, 16, 17, 18, 19},
                new int[] {R.layout.reader_play_this_page, R.layout.reader_book_menu_new, R.layout.reader_bottom_progress, R.layout.reader_more_bg_layout, R.layout.reader_no_ad_tips});
        // The slots here line up with the casts in the super call. For example, selectable_view in
        // slot 20 becomes the SelectableView argument, and iv_add_shelf_guide in slot 40 becomes
        // the first ImageView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selectable_view, 20);
        sViewsWithIds.put(R.id.line_v_0, 21);
        sViewsWithIds.put(R.id.line_v_1, 22);
        sViewsWithIds.put(R.id.line_h_0, 23);
        sViewsWithIds.put(R.id.tv_gm_0_0, 24);
        sViewsWithIds.put(R.id.tv_gm_0_1, 25);
        sViewsWithIds.put(R.id.tv_gm_1_0, 26);
        sViewsWithIds.put(R.id.tv_gm_1_1, 27);
        sViewsWithIds.put(R.id.tv_gm_2_0, 28);
        sViewsWithIds.put(R.id.tv_gm_2_1, 29);
        sViewsWithIds.put(R.id.iv_gm_point, 30);
        sViewsWithIds.put(R.id.iv_gm_hand, 31);
        sViewsWithIds.put(R.id.iv_mmg_temp, 32);
        sViewsWithIds.put(R.id.cl_mmg_other, 33);
        sViewsWithIds.put(R.id.iv_mmg_pin, 34);
        sViewsWithIds.put(R.id.tv_mmg_info, 35);
        sViewsWithIds.put(R.id.line_smg_h_0, 36);
        sViewsWithIds.put(R.id.iv_smg_0, 37);
        sViewsWithIds.put(R.id.iv_smg_hand, 38);
        sViewsWithIds.put(R.id.iv_smg_1, 39);
        sViewsWithIds.put(R.id.iv_add_shelf_guide, 40);
    }

    // binding
    @Nullable
    public final com.zennora.reader.jinshu.module_reader.databinding.ReaderPlayThisPageBinding mboundView01;
    /**
     * Slots 15 and 19 are held only in this class. Like the inherited includes, they are attached
     * with setContainedBinding, and each pass gives them the click proxy and the view model.
     */
    @Nullable
    public final com.zennora.reader.jinshu.module_reader.databinding.ReaderNoAdTipsBinding mboundView19;

    /**
     * Inflation entry point. mapBindings walks the root view once and fills a 41-slot array using
     * sIncludes and sViewsWithIds; the array constructor then casts each slot to its field.
     */
    public ReaderBookFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its typed field. A slot whose view type differs from its cast throws
     * ClassCastException here, so the layout and these indices have to change together.
     */
    public ReaderBookFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 passed up is the number of local observable ids, 0 to 19, shared by
        // updateRegistration and onFieldChange. The remaining arguments fill the superclass's view
        // and include fields in its declared order.
        super(bindingComponent, root, 20
                , (com.zennora.reader.jinshu.module_ad.view.DrawBgFrameLayout) bindings[6]
                , (com.zennora.reader.jinshu.module_ad.view.AdBannerView) bindings[8]
                , (com.zennora.reader.jinshu.module_reader.databinding.ReaderBottomProgressBinding) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.ImageView) bindings[40]
                , (android.widget.ImageView) bindings[31]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[37]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[38]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout) bindings[11]
                , (androidx.constraintlayout.widget.Guideline) bindings[23]
                , (androidx.constraintlayout.widget.Guideline) bindings[36]
                , (androidx.constraintlayout.widget.Guideline) bindings[21]
                , (androidx.constraintlayout.widget.Guideline) bindings[22]
                , (com.zennora.reader.jinshu.module_reader.databinding.ReaderBookMenuNewBinding) bindings[16]
                , (com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgLayoutBinding) bindings[18]
                , (com.zennora.reader.jinshu.module_reader.view.reader.ReadView) bindings[2]
                , (com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView) bindings[9]
                , (com.zennora.reader.jinshu.module_reader.view.reader.SelectableView) bindings[20]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[24]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[25]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[26]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[27]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[28]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[29]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[35]
                , (com.zennora.reader.jinshu.module_reader.view.StepChapterTipView) bindings[10]
                );
        // Clears the tag on each view that receives bound values, so no bound view keeps a tag
        // after construction.
        this.bannerBgLayout.setTag(null);
        this.adBannerView.setTag(null);
        // Registers an include as a child binding. hasPendingBindings, invalidateAll,
        // setLifecycleOwner and executeBindingsOn below then treat it together with this binding.
        setContainedBinding(this.bottomChapterView);
        this.clGm.setTag(null);
        this.clMmg.setTag(null);
        this.clSmg.setTag(null);
        this.likeAnimationLayout.setTag(null);
        // Slot 0 is the layout root. Like the other bound views, its tag is cleared before
        // setRootTag tags the outer root.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each include field is assigned from its slot and attached as a child straight away,
        // before invalidateAll touches it.
        this.mboundView01 = (com.zennora.reader.jinshu.module_reader.databinding.ReaderPlayThisPageBinding) bindings[15];
        setContainedBinding(this.mboundView01);
        this.mboundView19 = (com.zennora.reader.jinshu.module_reader.databinding.ReaderNoAdTipsBinding) bindings[19];
        setContainedBinding(this.mboundView19);
        this.pullMarkView = (com.zennora.reader.jinshu.module_reader.view.PullMarkView) bindings[1];
        this.pullMarkView.setTag(null);
        this.chapterEndAdBannerView = (com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView) bindings[3];
        this.chapterEndAdBannerView.setTag(null);
        this.recommendView = (com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView) bindings[4];
        this.recommendView.setTag(null);
        this.readerAdView = (com.zennora.reader.jinshu.module_reader.view.ReaderAdView) bindings[5];
        this.readerAdView.setTag(null);
        this.bgImageView = (android.widget.ImageView) bindings[7];
        this.bgImageView.setTag(null);
        setContainedBinding(this.readerMenuView);
        setContainedBinding(this.readerMoreBgLayout);
        this.readView.setTag(null);
        this.readerRightMenuView.setTag(null);
        this.stepChapterTipView.setTag(null);
        // Tags root with this binding so the data binding library can find the binding again from
        // the view.
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with bit 34 and schedules the first
        // executeBindings. That pass runs every update block and registers every observed field of
        // the view model.
        invalidateAll();
    }

    /**
     * Each variable setter follows one pattern: store the value, OR its own bit into mDirtyFlags
     * under the lock, notify property callbacks registered on this binding, then request a rebind.
     * This setter uses bit 25 (0x2000000), which gates only the setAdBannerListener hand-off to
     * adBannerView.
     */
    @Override
    public void setAdBannerListener(@Nullable com.zennora.reader.jinshu.module_ad.view.AdBannerView.AdBannerViewListener adBannerListener) {
        this.mAdBannerListener = adBannerListener;
        synchronized(this) {
                // The flags are shared with executeBindings, which copies and clears them under
                // the same monitor, so no set bit is lost between the two.
                mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(com.zennora.reader.jinshu.module_reader.BR.adBannerListener);
        super.requestRebind();
    }
    /**
     * Bit 23 (0x800000) gates the chapter-end listener on chapterEndAdBannerView. The value takes
     * effect at the next executeBindings, not here.
     */
    @Override
    public void setAdCEBListener(@Nullable com.zennora.reader.jinshu.module_reader.view.ChapterEndAdBannerView.Listener adCEBListener) {
        this.mAdCEBListener = adCEBListener;
        synchronized(this) {
                mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(com.zennora.reader.jinshu.module_reader.BR.adCEBListener);
        super.requestRebind();
    }
    /**
     * Bit 30 (0x40000000) gates the insert listener on readerAdView.
     */
    @Override
    public void setAdInsertListener(@Nullable com.zennora.reader.jinshu.module_reader.view.ReaderAdView.Listener adInsertListener) {
        this.mAdInsertListener = adInsertListener;
        synchronized(this) {
                mDirtyFlags |= 0x40000000L;
        }
        notifyPropertyChanged(com.zennora.reader.jinshu.module_reader.BR.adInsertListener);
        super.requestRebind();
    }
    /**
     * Bit 26 (0x4000000) forwards the adapter to readerMoreBgLayout. Whether that panel shows is
     * decided separately, by mMoreBgState.
     */
    @Override
    public void setBgAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter bgAdapter) {
        this.mBgAdapter = bgAdapter;
        synchronized(this) {
                mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(com.zennora.reader.jinshu.module_reader.BR.bgAdapter);
        super.requestRebind();
    }
    /**
     * Bit 29 (0x20000000) forwards the layout manager to readerMoreBgLayout.
     */
    @Override
    public void setBgLM(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager bgLM) {
        this.mBgLM = bgLM;
        synchronized(this) {
                mDirtyFlags |= 0x20000000L;
        }
        notifyPropertyChanged(com.zennora.reader.jinshu.module_reader.BR.bgLM);
        super.requestRebind();
    }
    /**
     * Bit 24 (0x1000000) has the widest reach of the listener bits. It rebuilds the click listener
     * for clGm, clMmg and clSmg, and it hands the proxy to all five included bindings.
     */
    @Override
    public void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy click) {
        this.mClick = click;
        synchronized(this) {
                mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(com.zennora.reader.jinshu.module_reader.BR.click);
        super.requestRebind();
    }
    /**
     * Bit 27 (0x8000000) forwards the item decoration to readerMoreBgLayout.
     */
    @Override
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
        synchronized(this) {
                mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(com.zennora.reader.jinshu.module_reader.BR.itemDecoration);
        super.requestRebind();
    }

    /**
     * Bit 28 (0x10000000) forwards the chapter seek bar listener to bottomChapterView.
     */
    @Override
    public void setChapterSBCListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener ChapterSBCListener) {
        this.mChapterSBCListener = ChapterSBCListener;
        synchronized(this) {
                mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(com.zennora.reader.jinshu.module_reader.BR.chapterSBCListener);
        super.requestRebind();
    }
    /**
     * Bit 22 (0x400000) forwards the light seek bar listener, also to bottomChapterView; the two
     * seek bar listeners use separate bits, so each can change alone.
     */
    @Override
    public void setLightSBCListener(@Nullable android.widget.SeekBar.OnSeekBarChangeListener LightSBCListener) {
        this.mLightSBCListener = LightSBCListener;
        synchronized(this) {
                mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(com.zennora.reader.jinshu.module_reader.BR.lightSBCListener);
        super.requestRebind();
    }
    /**
     * Bit 31 (0x80000000) gates likeAnimationListener on likeAnimationLayout.
     */
    @Override
    public void setLikeAnimListener(@Nullable com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout.Listener LikeAnimListener) {
        this.mLikeAnimListener = LikeAnimListener;
        synchronized(this) {
                mDirtyFlags |= 0x80000000L;
        }
        notifyPropertyChanged(com.zennora.reader.jinshu.module_reader.BR.likeAnimListener);
        super.requestRebind();
    }
    /**
     * Bit 33 (0x200000000) gates setRightMenuListener on readerRightMenuView.
     */
    @Override
    public void setRMenuListener(@Nullable com.zennora.reader.jinshu.module_reader.view.ReaderRightMenuView.ReaderRightMenuListener RMenuListener) {
        this.mRMenuListener = RMenuListener;
        synchronized(this) {
                mDirtyFlags |= 0x200000000L;
        }
        notifyPropertyChanged(com.zennora.reader.jinshu.module_reader.BR.rMenuListener);
        super.requestRebind();
    }
    /**
     * Bit 20 (0x100000) gates setReadViewHelper on readView. No other block depends on the helper.
     */
    @Override
    public void setReaderHelper(@Nullable com.zennora.reader.jinshu.module_reader.view.reader.ReadView.ReadViewHelper ReaderHelper) {
        this.mReaderHelper = ReaderHelper;
        synchronized(this) {
                mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(com.zennora.reader.jinshu.module_reader.BR.readerHelper);
        super.requestRebind();
    }
    /**
     * Bit 32 (0x100000000) gates setRecommendListener on recommendView.
     */
    @Override
    public void setRecommendListener(@Nullable com.zennora.reader.jinshu.module_reader.view.ReaderChapterEndRecommendView.Listener RecommendListener) {
        this.mRecommendListener = RecommendListener;
        synchronized(this) {
                mDirtyFlags |= 0x100000000L;
        }
        notifyPropertyChanged(com.zennora.reader.jinshu.module_reader.BR.recommendListener);
        super.requestRebind();
    }
    /**
     * Bit 21 (0x200000) is in every view-model read mask. Replacing the view model therefore
     * re-reads all observed fields and moves each registration onto the new model's fields. It
     * also passes the model to every included binding.
     */
    @Override
    public void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
                mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(com.zennora.reader.jinshu.module_reader.BR.vm);
        super.requestRebind();
    }

    /**
     * Returns true if this binding or any of its five includes has work queued. The local flags
     * are checked under the lock, then each include is asked in turn, and the first true answer
     * ends the check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Includes are asked only after the local flags are zero, because any local bit alone
        // already means a pass is due.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (readerMenuView.hasPendingBindings()) {
            return true;
        }
        if (bottomChapterView.hasPendingBindings()) {
            return true;
        }
        if (readerMoreBgLayout.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks this binding and every include for a full rebind, then schedules one rebind request
     * for the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so bits already pending are dropped. Nothing is lost,
            // because every block that tests a stored bit also tests bit 34.
            mDirtyFlags = 0x400000000L;
        }
        mboundView01.invalidateAll();
        readerMenuView.invalidateAll();
        bottomChapterView.invalidateAll();
        readerMoreBgLayout.invalidateAll();
        mboundView19.invalidateAll();
        requestRebind();
    }

    /**
     * Hands the same owner to each include, so all six bindings observe lifecycle-aware data under
     * one lifecycle; the superclass call covers this binding's own observations.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        readerMenuView.setLifecycleOwner(lifecycleOwner);
        bottomChapterView.setLifecycleOwner(lifecycleOwner);
        readerMoreBgLayout.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Generic setter for callers that only know the BR id. It dispatches to the typed setter for
     * any of the 14 variables and returns false for an unknown id. A value of the wrong type
     * throws ClassCastException, while null passes the cast and clears the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.readerHelper == variableId) {
            setReaderHelper((ReadView.ReadViewHelper) variable);
        } else if (BR.vm == variableId) {
            setVm((ReadBookFragmentStates) variable);
        } else if (BR.lightSBCListener == variableId) {
            setLightSBCListener((SeekBar.OnSeekBarChangeListener) variable);
        } else if (BR.adCEBListener == variableId) {
            setAdCEBListener((ChapterEndAdBannerView.Listener) variable);
        } else if (BR.click == variableId) {
            setClick((ClickProxy) variable);
        } else if (BR.adBannerListener == variableId) {
            setAdBannerListener((AdBannerView.AdBannerViewListener) variable);
        } else if (BR.bgAdapter == variableId) {
            setBgAdapter((RecyclerView.Adapter) variable);
        } else if (BR.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        } else if (BR.chapterSBCListener == variableId) {
            setChapterSBCListener((SeekBar.OnSeekBarChangeListener) variable);
        } else if (BR.bgLM == variableId) {
            setBgLM((RecyclerView.LayoutManager) variable);
        } else if (BR.adInsertListener == variableId) {
            setAdInsertListener((ReaderAdView.Listener) variable);
        } else if (BR.likeAnimListener == variableId) {
            setLikeAnimListener((LikeAnimationLayout.Listener) variable);
        } else if (BR.recommendListener == variableId) {
            setRecommendListener((ReaderChapterEndRecommendView.Listener) variable);
        } else {
            // rMenuListener is the last id tested. Any other id reaches return false without
            // changing state or requesting a rebind.
            if (BR.rMenuListener != variableId) {
                return false;
            }
            setRMenuListener((ReaderRightMenuView.ReaderRightMenuListener) variable);
        }
        return true;
    }

    /**
     * Called when an observable registered through updateRegistration reports a change.
     * localFieldId is the id given at registration (0 to 19) and selects the handler that sets the
     * matching dirty bit. A true return makes the superclass request a rebind; an unknown id
     * returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMSettingToggled((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMPullMarkState((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmIsShowBottomBannerAd((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsBannerAdOn((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmMPullMarkTranslationY((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeVmIsSupportAudio((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmDetailState((com.zennora.reader.jinshu.lib_common.state.State<com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity>) object, fieldId);
            case 7 :
                return onChangeVmIsShowPlayThisPageState((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeReaderMenuView((com.zennora.reader.jinshu.module_reader.databinding.ReaderBookMenuNewBinding) object, fieldId);
            case 9 :
                return onChangeVmIsResumeRefreshTimer((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmAdBannerBgColorInt((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeVmIsYoung((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVmMMoreBgState((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVmIsShowBannerParentV((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeBottomChapterView((com.zennora.reader.jinshu.module_reader.databinding.ReaderBottomProgressBinding) object, fieldId);
            case 15 :
                return onChangeReaderMoreBgLayout((com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgLayoutBinding) object, fieldId);
            case 16 :
                return onChangeVmChapterTipName((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeVmChapterTipPercent((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Float>) object, fieldId);
            case 18 :
                return onChangeVmChapterStepTipShow((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeVmMCurrentBgIndex((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has the same shape. Only a BR._all change, meaning the whole observable
     * changed, sets its bit and returns true; a more specific fieldId returns false and no rebind
     * follows. This one sets bit 0, which drives settingVisibility and the right menu visibility.
     */
    public final boolean onChangeVmMSettingToggled(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmMSettingToggled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 gates setPullMarkState on pullMarkView.
     */
    public final boolean onChangeVmMPullMarkState(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmMPullMarkState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 gates setBannerAdShowState on adBannerView.
     */
    public final boolean onChangeVmIsShowBottomBannerAd(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsShowBottomBannerAd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 drives one visibility that is shared by bannerBgLayout and adBannerView.
     */
    public final boolean onChangeVmIsBannerAdOn(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsBannerAdOn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 gates setPullMarkTranslationY on pullMarkView.
     */
    public final boolean onChangeVmMPullMarkTranslationY(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Float> VmMPullMarkTranslationY, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 gates setSupportAudio on readerRightMenuView.
     */
    public final boolean onChangeVmIsSupportAudio(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsSupportAudio, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 gates setBookDetail on readerRightMenuView.
     */
    public final boolean onChangeVmDetailState(com.zennora.reader.jinshu.lib_common.state.State<com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity> VmDetailState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 drives the visibility of the root of the play-this-page include.
     */
    public final boolean onChangeVmIsShowPlayThisPageState(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsShowPlayThisPageState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 records a change reported for the included menu binding and requests a rebind.
     */
    public final boolean onChangeReaderMenuView(com.zennora.reader.jinshu.module_reader.databinding.ReaderBookMenuNewBinding ReaderMenuView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 gates setResumeRefreshTimer on adBannerView.
     */
    public final boolean onChangeVmIsResumeRefreshTimer(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsResumeRefreshTimer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 gates setBannerBgColor on bannerBgLayout.
     */
    public final boolean onChangeVmAdBannerBgColorInt(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmAdBannerBgColorInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 lies in the setting mask 0x400200801, so an isYoung change makes executeBindings
     * re-read mSettingToggled. isYoung itself is read only when that value is true, through bit
     * 46.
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
    /**
     * Bit 12 drives the visibility of the readerMoreBgLayout root.
     */
    public final boolean onChangeVmMMoreBgState(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmMMoreBgState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 gates setBannerParentVisible on bannerBgLayout.
     */
    public final boolean onChangeVmIsShowBannerParentV(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmIsShowBannerParentV, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 records a change reported for the included bottom progress binding.
     */
    public final boolean onChangeBottomChapterView(com.zennora.reader.jinshu.module_reader.databinding.ReaderBottomProgressBinding BottomChapterView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 does the same for the included more-background binding.
     */
    public final boolean onChangeReaderMoreBgLayout(com.zennora.reader.jinshu.module_reader.databinding.ReaderMoreBgLayoutBinding ReaderMoreBgLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 16 and 17 share one read-and-apply block. A change to either the tip name or the
     * percent re-reads both and calls setTip with both values.
     */
    public final boolean onChangeVmChapterTipName(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> VmChapterTipName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmChapterTipPercent(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Float> VmChapterTipPercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 drives the visibility of stepChapterTipView.
     */
    public final boolean onChangeVmChapterStepTipShow(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> VmChapterStepTipShow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19 selects the no-banner-ad drawable and also the right menu background index.
     */
    public final boolean onChangeVmMCurrentBgIndex(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> VmMCurrentBgIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in stages. First it reads each dirty observable from the view model
     * into locals and refreshes its registration. Then it derives the visibilities and the click
     * listener, calls the setter or binding adapter for each view whose mask overlaps the dirty
     * bits, and finally executes the included bindings. Locals left at their defaults are never
     * applied, because each apply step uses the mask of the step that computed its value.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter or field change that arrives
        // while this pass runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        ReadView.ReadViewHelper vHelper = mReaderHelper;
        ReadBookFragmentStates viewModel = mVm;
        SeekBar.OnSeekBarChangeListener sBCListener = mLightSBCListener;
        ChapterEndAdBannerView.Listener adCEBListener = mAdCEBListener;
        ClickProxy click = mClick;
        AdBannerView.AdBannerViewListener adBannerListener = mAdBannerListener;
        RecyclerView.Adapter bgAdapter = mBgAdapter;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        SeekBar.OnSeekBarChangeListener cSBCListener = mChapterSBCListener;
        RecyclerView.LayoutManager bgLM = mBgLM;
        ReaderAdView.Listener adInsertListener = mAdInsertListener;
        LikeAnimationLayout.Listener likeAnimListener = mLikeAnimListener;
        ReaderChapterEndRecommendView.Listener recommendListener = mRecommendListener;
        ReaderRightMenuView.ReaderRightMenuListener readerRMenuListener = mRMenuListener;
        // Initialized here because the chapter tip block assigns it only when that block is
        // entered, and its else branch leaves it untouched.
        float vmChapterTipPercentGetValue = 0f;
        int vmMCurrentBgIndexGetValue;
        Drawable noBannerAdDrawable;
        int settingVisibility;
        boolean vmMSettingToggledGetValue;
        boolean vmIsShowBottomBannerAdGetValue;
        boolean vmIsSupportAudioGetValue;
        BookDetailEntity vmDetailStateGetValue;
        float vmMPullMarkTranslationYGetValue;
        int moreBgVisibility;
        String vmChapterTipNameGetValue;
        int chapterStepTipVisibility;
        boolean vmIsResumeRefreshTimerGetValue;
        boolean vmIsShowBannerParentVGetValue;
        int bannerAdVisibility;
        int vmAdBannerBgColorIntGetValue;
        int vmMPullMarkState;
        int playThisPageVisibility;

        // The mask covers bit 34, the vm bit 21 and the observed-field bits 0 to 7, 9 to 13 and 16
        // to 19. When none of these is set, every derived local takes its default in the final
        // else.
        if ((dirtyFlags & 0x4002f3effL) != 0) {
            // Bit 11 (isYoung) belongs to this mask, so the toggle is re-read whenever isYoung
            // changes; the right menu depends on both values.
            long settingDirtyFlags = dirtyFlags & 0x400200801L;
            if (settingDirtyFlags != 0) {
                ObservableField vmMSettingToggled1;
                // With no view model, every field reference is null. updateRegistration with null
                // drops any earlier registration for that id, and safeUnbox turns the missing
                // value into false, 0 or 0f.
                if (viewModel != null) {
                    vmMSettingToggled1 = viewModel.mSettingToggled;
                } else {
                    vmMSettingToggled1 = null;
                }
                // Registering under id 0 ties later changes of this field to
                // onChangeVmMSettingToggled and bit 0.
                updateRegistration(0, vmMSettingToggled1);
                // safeUnbox maps a null Boolean to false, so an unset toggle hides the setting
                // views.
                vmMSettingToggledGetValue = ViewDataBinding.safeUnbox(vmMSettingToggled1 != null ? (Boolean) vmMSettingToggled1.get() : null);
                if (settingDirtyFlags != 0) {
                    if (vmMSettingToggledGetValue) {
                        // Setting bit 46 when the toggle is true is what later lets the isYoung
                        // block run. When the toggle is false, the right menu stays hidden without
                        // isYoung being read.
                        dirtyFlags |= 70368744177664L;
                    } else {
                        dirtyFlags |= 35184372088832L;
                    }
                }
                if ((dirtyFlags & 0x400200001L) != 0) {
                    dirtyFlags |= vmMSettingToggledGetValue ? 1125899906842624L : 562949953421312L;
                }
                // Example: a new view model (bit 21) whose mSettingToggled holds false gives
                // View.GONE. A pass entered only through bit 11 leaves settingVisibility at 0, and
                // the apply step keyed on 0x400200001 is skipped in that pass as well.
                if ((dirtyFlags & 0x400200001L) != 0 && !vmMSettingToggledGetValue) {
                    settingVisibility = View.GONE;
                } else {
                    settingVisibility = 0;
                }
            } else {
                vmMSettingToggledGetValue = false;
                settingVisibility = 0;
            }
            // Pull-mark state is registered under id 1; a null value becomes 0.
            if ((dirtyFlags & 0x400200002L) != 0) {
                ObservableField vmMPullMarkState2;
                if (viewModel != null) {
                    vmMPullMarkState2 = viewModel.mPullMarkState;
                } else {
                    vmMPullMarkState2 = null;
                }
                updateRegistration(1, vmMPullMarkState2);
                vmMPullMarkState = ViewDataBinding.safeUnbox(vmMPullMarkState2 != null ? (Integer) vmMPullMarkState2.get() : null);
            } else {
                vmMPullMarkState = 0;
            }
            if ((dirtyFlags & 0x400200004L) != 0) {
                ObservableField vmIsShowBottomBannerAd1;
                if (viewModel != null) {
                    vmIsShowBottomBannerAd1 = viewModel.isShowBottomBannerAd;
                } else {
                    vmIsShowBottomBannerAd1 = null;
                }
                updateRegistration(2, vmIsShowBottomBannerAd1);
                vmIsShowBottomBannerAdGetValue = ViewDataBinding.safeUnbox(vmIsShowBottomBannerAd1 != null ? (Boolean) vmIsShowBottomBannerAd1.get() : null);
            } else {
                vmIsShowBottomBannerAdGetValue = false;
            }
            // Banner visibility follows isBannerAdOn alone: false or null gives View.GONE, and
            // true gives 0 (View.VISIBLE).
            long bannerAdOnDirtyFlags = dirtyFlags & 0x400200008L;
            if (bannerAdOnDirtyFlags != 0) {
                ObservableField vmIsBannerAdOn1;
                if (viewModel != null) {
                    vmIsBannerAdOn1 = viewModel.isBannerAdOn;
                } else {
                    vmIsBannerAdOn1 = null;
                }
                updateRegistration(3, vmIsBannerAdOn1);
                boolean vmIsBannerAdOnGetValue = ViewDataBinding.safeUnbox(vmIsBannerAdOn1 != null ? (Boolean) vmIsBannerAdOn1.get() : null);
                if (bannerAdOnDirtyFlags != 0) {
                    dirtyFlags |= vmIsBannerAdOnGetValue ? 274877906944L : 137438953472L;
                }
                if (!vmIsBannerAdOnGetValue) {
                    bannerAdVisibility = View.GONE;
                } else {
                    bannerAdVisibility = 0;
                }
            } else {
                bannerAdVisibility = 0;
            }
            // Translation falls back to 0f both for a null value and when this block is skipped.
            if ((dirtyFlags & 0x400200010L) != 0) {
                ObservableField vmMPullMarkTranslationY1;
                if (viewModel != null) {
                    vmMPullMarkTranslationY1 = viewModel.mPullMarkTranslationY;
                } else {
                    vmMPullMarkTranslationY1 = null;
                }
                updateRegistration(4, vmMPullMarkTranslationY1);
                vmMPullMarkTranslationYGetValue = ViewDataBinding.safeUnbox(vmMPullMarkTranslationY1 != null ? (Float) vmMPullMarkTranslationY1.get() : null);
            } else {
                vmMPullMarkTranslationYGetValue = 0f;
            }
            if ((dirtyFlags & 0x400200020L) != 0) {
                ObservableField vmIsSupportAudio1;
                if (viewModel != null) {
                    vmIsSupportAudio1 = viewModel.isSupportAudio;
                } else {
                    vmIsSupportAudio1 = null;
                }
                updateRegistration(5, vmIsSupportAudio1);
                vmIsSupportAudioGetValue = ViewDataBinding.safeUnbox(vmIsSupportAudio1 != null ? (Boolean) vmIsSupportAudio1.get() : null);
            } else {
                vmIsSupportAudioGetValue = false;
            }
            // detailState is passed through without unboxing, so a null entity reaches
            // setBookDetail as null.
            if ((dirtyFlags & 0x400200040L) != 0) {
                ObservableField vmDetailState1;
                if (viewModel != null) {
                    vmDetailState1 = viewModel.detailState;
                } else {
                    vmDetailState1 = null;
                }
                updateRegistration(6, vmDetailState1);
                if (vmDetailState1 != null) {
                    vmDetailStateGetValue = (BookDetailEntity) vmDetailState1.get();
                } else {
                    vmDetailStateGetValue = null;
                }
            } else {
                vmDetailStateGetValue = null;
            }
            // Play-this-page visibility follows isShowPlayThisPageState: false or null hides the
            // root of the included layout.
            long playThisPageDirtyFlags = dirtyFlags & 0x400200080L;
            if (playThisPageDirtyFlags != 0) {
                ObservableField vmIsShowPlayThisPageState1;
                if (viewModel != null) {
                    vmIsShowPlayThisPageState1 = viewModel.isShowPlayThisPageState;
                } else {
                    vmIsShowPlayThisPageState1 = null;
                }
                updateRegistration(7, vmIsShowPlayThisPageState1);
                boolean vmIsShowPlayThisPageStateGetValue = ViewDataBinding.safeUnbox(vmIsShowPlayThisPageState1 != null ? (Boolean) vmIsShowPlayThisPageState1.get() : null);
                if (playThisPageDirtyFlags != 0) {
                    dirtyFlags |= vmIsShowPlayThisPageStateGetValue ? 281474976710656L : 140737488355328L;
                }
                if (!vmIsShowPlayThisPageStateGetValue) {
                    playThisPageVisibility = View.GONE;
                } else {
                    playThisPageVisibility = 0;
                }
            } else {
                playThisPageVisibility = 0;
            }
            // A null timer flag unboxes to false before reaching setResumeRefreshTimer.
            if ((dirtyFlags & 0x400200200L) != 0) {
                ObservableField vmIsResumeRefreshTimer1;
                if (viewModel != null) {
                    vmIsResumeRefreshTimer1 = viewModel.isResumeRefreshTimer;
                } else {
                    vmIsResumeRefreshTimer1 = null;
                }
                updateRegistration(9, vmIsResumeRefreshTimer1);
                vmIsResumeRefreshTimerGetValue = ViewDataBinding.safeUnbox(vmIsResumeRefreshTimer1 != null ? (Boolean) vmIsResumeRefreshTimer1.get() : null);
            } else {
                vmIsResumeRefreshTimerGetValue = false;
            }
            // The color falls back to 0 when unset, and the raw int goes to setBannerBgColor
            // unchanged.
            if ((dirtyFlags & 0x400200400L) != 0) {
                ObservableField vmAdBannerBgColorInt1;
                if (viewModel != null) {
                    vmAdBannerBgColorInt1 = viewModel.adBannerBgColorInt;
                } else {
                    vmAdBannerBgColorInt1 = null;
                }
                updateRegistration(10, vmAdBannerBgColorInt1);
                vmAdBannerBgColorIntGetValue = ViewDataBinding.safeUnbox(vmAdBannerBgColorInt1 != null ? (Integer) vmAdBannerBgColorInt1.get() : null);
            } else {
                vmAdBannerBgColorIntGetValue = 0;
            }
            // The more-background panel is GONE unless mMoreBgState is true.
            long moreBgDirtyFlags = dirtyFlags & 0x400201000L;
            if (moreBgDirtyFlags != 0) {
                ObservableField vmMMoreBgState1;
                if (viewModel != null) {
                    vmMMoreBgState1 = viewModel.mMoreBgState;
                } else {
                    vmMMoreBgState1 = null;
                }
                updateRegistration(12, vmMMoreBgState1);
                boolean vmMMoreBgStateGetValue = ViewDataBinding.safeUnbox(vmMMoreBgState1 != null ? (Boolean) vmMMoreBgState1.get() : null);
                if (moreBgDirtyFlags != 0) {
                    dirtyFlags |= vmMMoreBgStateGetValue ? 1099511627776L : 549755813888L;
                }
                if (!vmMMoreBgStateGetValue) {
                    moreBgVisibility = View.GONE;
                } else {
                    moreBgVisibility = 0;
                }
            } else {
                moreBgVisibility = 0;
            }
            // A null value becomes false before reaching setBannerParentVisible.
            if ((dirtyFlags & 0x400202000L) != 0) {
                ObservableField vmIsShowBannerParentV1;
                if (viewModel != null) {
                    vmIsShowBannerParentV1 = viewModel.isShowBannerParentV;
                } else {
                    vmIsShowBannerParentV1 = null;
                }
                updateRegistration(13, vmIsShowBannerParentV1);
                vmIsShowBannerParentVGetValue = ViewDataBinding.safeUnbox(vmIsShowBannerParentV1 != null ? (Boolean) vmIsShowBannerParentV1.get() : null);
            } else {
                vmIsShowBannerParentVGetValue = false;
            }
            // Name and percent are registered together under ids 16 and 17. A null name stays
            // null, while a null percent becomes 0f.
            if ((dirtyFlags & 0x400230000L) != 0) {
                ObservableField vmChapterTipName1;
                ObservableField vmChapterTipPercent1;
                if (viewModel != null) {
                    vmChapterTipName1 = viewModel.chapterTipName;
                    vmChapterTipPercent1 = viewModel.chapterTipPercent;
                } else {
                    vmChapterTipPercent1 = null;
                    vmChapterTipName1 = null;
                }
                updateRegistration(16, vmChapterTipName1);
                updateRegistration(17, vmChapterTipPercent1);
                if (vmChapterTipName1 != null) {
                    vmChapterTipNameGetValue = (String) vmChapterTipName1.get();
                } else {
                    vmChapterTipNameGetValue = null;
                }
                vmChapterTipPercentGetValue = ViewDataBinding.safeUnbox(vmChapterTipPercent1 != null ? (Float) vmChapterTipPercent1.get() : null);
            } else {
                vmChapterTipNameGetValue = null;
            }
            // stepChapterTipView is hidden unless chapterStepTipShow is true.
            long chapterStepTipDirtyFlags = dirtyFlags & 0x400240000L;
            if (chapterStepTipDirtyFlags != 0) {
                ObservableField vmChapterStepTipShow1;
                if (viewModel != null) {
                    vmChapterStepTipShow1 = viewModel.chapterStepTipShow;
                } else {
                    vmChapterStepTipShow1 = null;
                }
                updateRegistration(18, vmChapterStepTipShow1);
                boolean vmChapterStepTipShowGetValue = ViewDataBinding.safeUnbox(vmChapterStepTipShow1 != null ? (Boolean) vmChapterStepTipShow1.get() : null);
                if (chapterStepTipDirtyFlags != 0) {
                    dirtyFlags |= vmChapterStepTipShowGetValue ? 17592186044416L : 8796093022208L;
                }
                if (!vmChapterStepTipShowGetValue) {
                    chapterStepTipVisibility = View.GONE;
                } else {
                    chapterStepTipVisibility = 0;
                }
            } else {
                chapterStepTipVisibility = 0;
            }
            // The same index is forwarded to setRightMenuBgIndex. A null index unboxes to 0, which
            // selects the plain drawable.
            long bgIndexDirtyFlags = dirtyFlags & 0x400280000L;
            if (bgIndexDirtyFlags != 0) {
                ObservableField vmMCurrentBgIndex1;
                if (viewModel != null) {
                    vmMCurrentBgIndex1 = viewModel.mCurrentBgIndex;
                } else {
                    vmMCurrentBgIndex1 = null;
                }
                updateRegistration(19, vmMCurrentBgIndex1);
                vmMCurrentBgIndexGetValue = ViewDataBinding.safeUnbox(vmMCurrentBgIndex1 != null ? (Integer) vmMCurrentBgIndex1.get() : null);
                // background index 5 uses the gray variant of the no-banner-ad image
                boolean grayBg = vmMCurrentBgIndexGetValue == 5;
                if (bgIndexDirtyFlags != 0) {
                    dirtyFlags |= grayBg ? 68719476736L : 34359738368L;
                }
                // The drawable is resolved through the image view's context, so a resource that
                // depends on the theme follows that view's theme.
                noBannerAdDrawable = AppCompatResources.getDrawable(bgImageView.getContext(),
                        grayBg ? R.drawable.reader_no_banner_ad_gray : R.drawable.reader_no_banner_ad);
            } else {
                noBannerAdDrawable = null;
                vmMCurrentBgIndexGetValue = 0;
            }
        } else {
            // No relevant bit is set. These defaults only satisfy Java's definite-assignment rule,
            // because every apply step that would use them is skipped.
            vmDetailStateGetValue = null;
            noBannerAdDrawable = null;
            vmChapterTipNameGetValue = null;
            vmMSettingToggledGetValue = false;
            bannerAdVisibility = 0;
            vmAdBannerBgColorIntGetValue = 0;
            vmIsShowBannerParentVGetValue = false;
            settingVisibility = 0;
            vmMPullMarkState = 0;
            vmIsShowBottomBannerAdGetValue = false;
            playThisPageVisibility = 0;
            vmIsResumeRefreshTimerGetValue = false;
            vmMCurrentBgIndexGetValue = 0;
            moreBgVisibility = 0;
            vmIsSupportAudioGetValue = false;
            chapterStepTipVisibility = 0;
            vmMPullMarkTranslationYGetValue = 0f;
            vmChapterTipPercentGetValue = 0f;
        }

        OnClickListenerImpl clickListener;
        // The listener is rebuilt on the click bit or in a full pass. A null proxy yields a null
        // listener, and that null is passed to viewClick for the three guide layouts.
        if (((dirtyFlags & 0x401000000L) != 0) && click != null) {
            if (this.clickListenerImpl == null) {
                    this.clickListenerImpl = new ReaderBookFragmentBindingImpl.OnClickListenerImpl();
            }
            // bind stores the proxy and, because click is non-null here, returns the same cached
            // listener instance.
            clickListener = this.clickListenerImpl.bind(click);
        } else {
            clickListener = null;
        }

        // The right menu is visible only when mSettingToggled is true and isYoung is not true;
        // every other combination gives View.GONE.
        boolean rightMenuVisible;
        // Bit 46 is set only by the setting block when the toggle is true. isYoung is therefore
        // read and registered under id 11 only in that case.
        if ((dirtyFlags & 0x400000000000L) != 0) {
            ObservableField vmIsYoung1;
            if (viewModel != null) {
                vmIsYoung1 = viewModel.isYoung;
            } else {
                vmIsYoung1 = null;
            }
            updateRegistration(11, vmIsYoung1);
            // A null isYoung unboxes to false, so with the toggle on the menu shows.
            rightMenuVisible = !ViewDataBinding.safeUnbox(vmIsYoung1 != null ? (Boolean) vmIsYoung1.get() : null);
        } else {
            rightMenuVisible = false;
        }
        long rightMenuDirtyFlags = dirtyFlags & 0x400200801L;
        int rightMenuVisibility;
        if (rightMenuDirtyFlags != 0) {
            // A false toggle overrides the isYoung result. When the isYoung block did not run,
            // rightMenuVisible is already false.
            if (!vmMSettingToggledGetValue) {
                rightMenuVisible = false;
            }
            if (rightMenuDirtyFlags != 0) {
                dirtyFlags |= rightMenuVisible ? 4398046511104L : 2199023255552L;
            }
            // Traced: toggle true and isYoung false give 0 (View.VISIBLE); toggle true and isYoung
            // true give GONE; toggle false gives GONE.
            rightMenuVisibility = rightMenuVisible ? 0 : View.GONE;
        } else {
            rightMenuVisibility = 0;
        }

        // From here each view is touched only when one of its inputs changed or a full pass is
        // running.
        if ((dirtyFlags & 0x400200008L) != 0) {
            this.bannerBgLayout.setVisibility(bannerAdVisibility);
            this.adBannerView.setVisibility(bannerAdVisibility);
        }
        if ((dirtyFlags & 0x400200400L) != 0) {
            ReaderBindingAdapter.setBannerBgColor(this.bannerBgLayout, vmAdBannerBgColorIntGetValue);
        }
        if ((dirtyFlags & 0x400202000L) != 0) {
            ReaderBindingAdapter.setBannerParentVisible(this.bannerBgLayout, vmIsShowBannerParentVGetValue);
        }
        if ((dirtyFlags & 0x402000000L) != 0) {
            ReaderBindingAdapter.setAdBannerListener(this.adBannerView, adBannerListener);
        }
        if ((dirtyFlags & 0x400200200L) != 0) {
            ReaderBindingAdapter.setResumeRefreshTimer(this.adBannerView, vmIsResumeRefreshTimerGetValue);
        }
        if ((dirtyFlags & 0x400200004L) != 0) {
            AdBindingAdapter.setBannerAdShowState(this.adBannerView, vmIsShowBottomBannerAdGetValue);
        }
        // The bottom progress include and the menu include show and hide together, following the
        // setting toggle.
        if ((dirtyFlags & 0x400200001L) != 0) {
            this.bottomChapterView.getRoot().setVisibility(settingVisibility);
            this.readerMenuView.getRoot().setVisibility(settingVisibility);
        }
        if ((dirtyFlags & 0x410000000L) != 0) {
            this.bottomChapterView.setChapterSBCListener(cSBCListener);
        }
        // A new proxy reaches the three guide layouts through the shared listener, and each of the
        // five includes through its own setter.
        if ((dirtyFlags & 0x401000000L) != 0) {
            this.bottomChapterView.setClick(click);
            CommonBindingAdapter.viewClick(this.clGm, clickListener);
            CommonBindingAdapter.viewClick(this.clMmg, clickListener);
            CommonBindingAdapter.viewClick(this.clSmg, clickListener);
            this.mboundView01.setClickProxy(click);
            this.mboundView19.setVariable(com.zennora.reader.jinshu.module_reader.BR.click, click);
            this.readerMenuView.setClickHandler(click);
            this.readerMoreBgLayout.setClick(click);
        }
        if ((dirtyFlags & 0x400400000L) != 0) {
            this.bottomChapterView.setLightSBCListener(sBCListener);
        }
        // The view model goes to every include; mboundView19 receives it through setVariable by BR
        // id rather than through a typed setter.
        if ((dirtyFlags & 0x400200000L) != 0) {
            this.bottomChapterView.setVm(viewModel);
            this.mboundView01.setReadBookStates(viewModel);
            this.mboundView19.setVariable(com.zennora.reader.jinshu.module_reader.BR.vm, viewModel);
            this.readerMenuView.setViewModel(viewModel);
            this.readerMoreBgLayout.setVm(viewModel);
        }
        // Like the other listener steps, this one runs only on its own setter bit or bit 34, so
        // changing one listener never rebinds the others.
        if ((dirtyFlags & 0x480000000L) != 0) {
            CommonDefaultBindingAdapter.likeAnimationListener(this.likeAnimationLayout, likeAnimListener);
        }
        if ((dirtyFlags & 0x400200080L) != 0) {
            this.mboundView01.getRoot().setVisibility(playThisPageVisibility);
        }
        if ((dirtyFlags & 0x400200002L) != 0) {
            // State and translation have separate bits, so moving the pull mark does not resend
            // its state, and the reverse holds too.
            ReaderBindingAdapter.setPullMarkState(this.pullMarkView, vmMPullMarkState);
        }
        if ((dirtyFlags & 0x400200010L) != 0) {
            ReaderBindingAdapter.setPullMarkTranslationY(this.pullMarkView, vmMPullMarkTranslationYGetValue);
        }
        if ((dirtyFlags & 0x400800000L) != 0) {
            ReaderBindingAdapter.setChapterEndAdListener(this.chapterEndAdBannerView, adCEBListener);
        }
        if ((dirtyFlags & 0x500000000L) != 0) {
            ReaderBindingAdapter.setRecommendListener(this.recommendView, recommendListener);
        }
        if ((dirtyFlags & 0x440000000L) != 0) {
            ReaderBindingAdapter.setAdInsertListener(this.readerAdView, adInsertListener);
        }
        // The background index drives both the placeholder image and the right menu's background
        // in the same step.
        if ((dirtyFlags & 0x400280000L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.bgImageView, noBannerAdDrawable);
            ReaderBindingAdapter.setRightMenuBgIndex(this.readerRightMenuView, vmMCurrentBgIndexGetValue);
        }
        if ((dirtyFlags & 0x400201000L) != 0) {
            this.readerMoreBgLayout.getRoot().setVisibility(moreBgVisibility);
        }
        // The adapter, decoration and layout manager each have their own bit, so each one is
        // resent to readerMoreBgLayout only when it changes.
        if ((dirtyFlags & 0x404000000L) != 0) {
            this.readerMoreBgLayout.setBgAdapter(bgAdapter);
        }
        if ((dirtyFlags & 0x408000000L) != 0) {
            this.readerMoreBgLayout.setItemDecoration(itemDecoration);
        }
        if ((dirtyFlags & 0x420000000L) != 0) {
            this.readerMoreBgLayout.setBgLM(bgLM);
        }
        // readView receives only the helper; no view-model state is bound to it here.
        if ((dirtyFlags & 0x400100000L) != 0) {
            ReaderBindingAdapter.setReadViewHelper(this.readView, vHelper);
        }
        // Applies the visibility derived above from the toggle and isYoung.
        if ((dirtyFlags & 0x400200801L) != 0) {
            this.readerRightMenuView.setVisibility(rightMenuVisibility);
        }
        if ((dirtyFlags & 0x400200020L) != 0) {
            ReaderBindingAdapter.setSupportAudio(this.readerRightMenuView, vmIsSupportAudioGetValue);
        }
        if ((dirtyFlags & 0x400200040L) != 0) {
            ReaderBindingAdapter.setBookDetail(this.readerRightMenuView, vmDetailStateGetValue);
        }
        // 0x600000000 is bit 33, the right menu listener, plus bit 34.
        if ((dirtyFlags & 0x600000000L) != 0) {
            ReaderBindingAdapter.setRightMenuListener(this.readerRightMenuView, readerRMenuListener);
        }
        if ((dirtyFlags & 0x400240000L) != 0) {
            this.stepChapterTipView.setVisibility(chapterStepTipVisibility);
        }
        // setTip is static and receives both values every time either one changes.
        if ((dirtyFlags & 0x400230000L) != 0) {
            StepChapterTipView.setTip(this.stepChapterTipView, vmChapterTipNameGetValue, vmChapterTipPercentGetValue);
        }
        // Included bindings execute last, after this pass has pushed the new proxy and view model
        // into them, so they apply those values in this same pass rather than on a later rebind.
        executeBindingsOn(mboundView01);
        executeBindingsOn(readerMenuView);
        executeBindingsOn(bottomChapterView);
        executeBindingsOn(readerMoreBgLayout);
        executeBindingsOn(mboundView19);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the proxy that clicks are forwarded to; each bind replaces it.
         */
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        /**
         * Returns null for a null proxy, so no listener is installed; otherwise it returns this
         * instance.
         */
        public OnClickListenerImpl bind(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the most recently bound proxy.
            this.value.onClick(arg0);
        }
    }
}
