/*
 * Implements the book detail binding with one bit per variable in mDirtyFlags. Each setter stores
 * its value, sets its bit under the instance lock and requests a rebind. executeBindings then
 * takes and clears the flags, pushes only the values whose bits are set into the five included
 * bindings and the local views, and finally runs the includes' own passes. The vm's ratingText
 * State is observed through local field 0, and its change sets bit 0x1. Bit 0x800 comes from
 * invalidateAll and is part of every mask, so a full invalidation reapplies everything.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_ui.ui.view.like_view.LikeAnimationLayout;
import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;
import com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates;
import com.zennora.reader.jinshu.module_reader.ui.fragment.BookDetailFragment;
import com.zennora.reader.jinshu.module_reader.view.StarScoreView;

public class ReaderFragmentBookDetailBindingImpl extends ReaderFragmentBookDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in total. Each setIncludes names the slot of the view that contains the
        // include. The header sits in slot 0 (the root) and fills slot 11. The bottom bar inside
        // slot 1 fills slot 10. The three cards inside slot 3 fill slots 7, 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"reader_detail_header"},
            new int[] {11},
            new int[] {R.layout.reader_detail_header});
        sIncludes.setIncludes(1,
            new String[] {"reader_detail_bottom"},
            new int[] {10},
            new int[] {R.layout.reader_detail_bottom});
        sIncludes.setIncludes(3,
            new String[] {"reader_detail_card_1", "reader_detail_card_2", "reader_detail_card_3"},
            new int[] {7, 8, 9},
            new int[] {R.layout.reader_detail_card_1, R.layout.reader_detail_card_2, R.layout.reader_detail_card_3});
        // No id table, so every bound view is found by its binding tag.
        sViewsWithIds = null;
    }
    /**
     * Root ConstraintLayout in slot 0, which is also the parent of the header include.
     */
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Slot 1, the container of the bottom include.
     */
    @NonNull
    public final LinearLayout mboundView1;
    /**
     * Slot 3, the container of the three card includes.
     */
    @NonNull
    public final LinearLayout mboundView3;

    public ReaderFragmentBookDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must cover the highest slot index, 12, which holds likeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ReaderFragmentBookDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: registration 0 is vm.ratingText. The casts rely on mapBindings
        // having put clFen in slot 4, nsvDetail in 2, starScoreView in 5, tvRatingText in 6 and
        // likeLayout in 12.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[4]
            , (ReaderDetailCard1Binding) bindings[7]
            , (ReaderDetailCard2Binding) bindings[8]
            , (ReaderDetailCard3Binding) bindings[9]
            , (ReaderDetailBottomBinding) bindings[10]
            , (ReaderDetailHeaderBinding) bindings[11]
            , (LikeAnimationLayout) bindings[12]
            , (NestedScrollView) bindings[2]
            , (StarScoreView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clearing each bound view's tag removes the markers mapBindings matched on.
        this.clFen.setTag(null);
        // Links each include to this binding, so that their rebind requests are served by this
        // binding's passes.
        setContainedBinding(this.includeBookCard);
        setContainedBinding(this.includeBookInfo);
        setContainedBinding(this.includeBookRecommend);
        setContainedBinding(this.includeBottom);
        setContainedBinding(this.includeHeader);
        this.likeLayout.setTag(null);
        // Plain containers kept only so their marker tags can be cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.nsvDetail.setTag(null);
        this.starScoreView.setTag(null);
        this.tvRatingText.setTag(null);
        // Lets a lookup from the root view return this binding.
        setRootTag(root);
        // Runs last because the pass it schedules reads every field assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This bit has no variable of its own. Every mask in executeBindings contains it,
                // so the next pass applies all values.
                mDirtyFlags = 0x800L;
        }
        // The includes are invalidated too, because their own flags decide what they redraw when
        // this binding runs them.
        includeHeader.invalidateAll();
        includeBookCard.invalidateAll();
        includeBookInfo.invalidateAll();
        includeBookRecommend.invalidateAll();
        includeBottom.invalidateAll();
        // Schedules the pass. Several calls before it runs share a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any include still has work.
        return includeHeader.hasPendingBindings() || includeBookCard.hasPendingBindings()
            || includeBookInfo.hasPendingBindings() || includeBookRecommend.hasPendingBindings()
            || includeBottom.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for the ten ids this layout declares. An unknown id changes nothing
        // and yields false. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((BookDetailFragmentStates) variable);
        }
        else if (BR.click == variableId) {
            setClick((ClickProxy) variable);
        }
        else if (BR.nestedScrollListener == variableId) {
            setNestedScrollListener((NestedScrollView.OnScrollChangeListener) variable);
        }
        else if (BR.starListener == variableId) {
            setStarListener((StarScoreView.Listener) variable);
        }
        else if (BR.likeAnimListener == variableId) {
            setLikeAnimListener((LikeAnimationLayout.Listener) variable);
        }
        else if (BR.layoutManagerR == variableId) {
            setLayoutManagerR((RecyclerView.LayoutManager) variable);
        }
        else if (BR.adapterR == variableId) {
            setAdapterR((RecyclerView.Adapter) variable);
        }
        else if (BR.layoutManagerTag == variableId) {
            setLayoutManagerTag((RecyclerView.LayoutManager) variable);
        }
        else if (BR.adapterTag == variableId) {
            setAdapterTag((RecyclerView.Adapter) variable);
        }
        else if (BR.detailFragment == variableId) {
            setDetailFragment((BookDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 both passes vm to the includes and, through mask 0x803, makes the pass re-read and
     * re-register vm.ratingText.
     */
    @Override
    public void setVm(@Nullable BookDetailFragmentStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property callbacks on this binding first, then requests a frame-scheduled pass.
        // For example, setVm followed by setClick before that frame leaves dirty 0x6 for one pass.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x4. Only the click block tests it, so dirty 0x4 alone skips every other block.
     */
    @Override
    public void setClick(@Nullable ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x8, tested only where nsvDetail gets its listener.
     */
    @Override
    public void setNestedScrollListener(@Nullable NestedScrollView.OnScrollChangeListener NestedScrollListener) {
        this.mNestedScrollListener = NestedScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.nestedScrollListener);
        super.requestRebind();
    }
    /**
     * Bit 0x10, used only for the star listener.
     */
    @Override
    public void setStarListener(@Nullable StarScoreView.Listener StarListener) {
        this.mStarListener = StarListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.starListener);
        super.requestRebind();
    }
    /**
     * Bit 0x20, used only for likeLayout's listener.
     */
    @Override
    public void setLikeAnimListener(@Nullable LikeAnimationLayout.Listener LikeAnimListener) {
        this.mLikeAnimListener = LikeAnimListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.likeAnimListener);
        super.requestRebind();
    }
    /**
     * Bit 0x40. It feeds includeBookRecommend's layout manager.
     */
    @Override
    public void setLayoutManagerR(@Nullable RecyclerView.LayoutManager LayoutManagerR) {
        this.mLayoutManagerR = LayoutManagerR;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.layoutManagerR);
        super.requestRebind();
    }
    /**
     * Bit 0x80. It feeds includeBookRecommend's adapter.
     */
    @Override
    public void setAdapterR(@Nullable RecyclerView.Adapter AdapterR) {
        this.mAdapterR = AdapterR;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapterR);
        super.requestRebind();
    }
    /**
     * Bit 0x100. It feeds includeBookInfo's layout manager.
     */
    @Override
    public void setLayoutManagerTag(@Nullable RecyclerView.LayoutManager LayoutManagerTag) {
        this.mLayoutManagerTag = LayoutManagerTag;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.layoutManagerTag);
        super.requestRebind();
    }
    /**
     * Bit 0x200. It feeds includeBookInfo's adapter.
     */
    @Override
    public void setAdapterTag(@Nullable RecyclerView.Adapter AdapterTag) {
        this.mAdapterTag = AdapterTag;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.adapterTag);
        super.requestRebind();
    }
    /**
     * Bit 0x400. Mask 0xc00 sends it to the card, info and recommend includes.
     */
    @Override
    public void setDetailFragment(@Nullable BookDetailFragment DetailFragment) {
        this.mDetailFragment = DetailFragment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.detailFragment);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every include, so values they observe follow the same lifecycle as
        // this root.
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
        includeBookCard.setLifecycleOwner(lifecycleOwner);
        includeBookInfo.setLifecycleOwner(lifecycleOwner);
        includeBookRecommend.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration. Any other id returns false and schedules
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmRatingText((State<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true, which makes the base
     * class request a rebind. A notification for one property id is ignored.
     */
    public final boolean onChangeVmRatingText(State<String> VmRatingText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one snapshot.
        BookDetailFragmentStates vm = mVm;
        ClickProxy click = mClick;
        NestedScrollView.OnScrollChangeListener nestedScrollListener = mNestedScrollListener;
        StarScoreView.Listener starListener = mStarListener;
        LikeAnimationLayout.Listener likeAnimListener = mLikeAnimListener;
        RecyclerView.LayoutManager layoutManagerR = mLayoutManagerR;
        RecyclerView.Adapter adapterR = mAdapterR;
        RecyclerView.LayoutManager layoutManagerTag = mLayoutManagerTag;
        RecyclerView.Adapter adapterTag = mAdapterTag;
        BookDetailFragment detailFragment = mDetailFragment;
        State<String> vmRatingText = null;
        String vmRatingTextGet = null;

        // Mask 0x803 covers a new vm, a ratingText change or a full invalidation. For example,
        // setVm alone leaves dirty 0x2, and 0x2 & 0x803 = 0x2, so the State is fetched again.
        if ((dirtyFlags & 0x803L) != 0) {
                if (vm != null) {
                    // read vm.ratingText
                    vmRatingText = vm.ratingText;
                }
                // Registration is redone even when the State is null. Passing null drops the
                // listener on a previous vm's State, so its changes stop reaching this binding.
                updateRegistration(0, vmRatingText);
                // A null vm or a null State leaves the text null.
                if (vmRatingText != null) {
                    vmRatingTextGet = vmRatingText.get();
                }
        }
        if ((dirtyFlags & 0x804L) != 0) {
            // The same ClickProxy reaches clFen and all five includes, each include through its
            // own setter name.
            CommonBindingAdapter.bindClick(this.clFen, click);
            this.includeBookCard.setClick(click);
            this.includeBookInfo.setClickProxy(click);
            this.includeBookRecommend.setClick(click);
            this.includeBottom.setClickProxy(click);
            this.includeHeader.setClickProxy(click);
        }
        // Mask 0x802: one vm object goes to all five includes, each through its own setter name.
        if ((dirtyFlags & 0x802L) != 0) {
            this.includeBookCard.setViewModel(vm);
            this.includeBookInfo.setViewModel(vm);
            this.includeBookRecommend.setVm(vm);
            this.includeBottom.setStates(vm);
            this.includeHeader.setStates(vm);
        }
        // Mask 0xc00: detailFragment reaches three includes only.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.includeBookCard.setDetailFragment(detailFragment);
            this.includeBookInfo.setFragment(detailFragment);
            this.includeBookRecommend.setDetailFragment(detailFragment);
        }
        // The Tag layout manager and adapter each have their own bit, so one can change without
        // re-setting the other.
        if ((dirtyFlags & 0x900L) != 0) {
            this.includeBookInfo.setLayoutManager(layoutManagerTag);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            this.includeBookInfo.setAdapter(adapterTag);
        }
        // The R pair goes to includeBookRecommend under bits 0x40 and 0x80.
        if ((dirtyFlags & 0x840L) != 0) {
            this.includeBookRecommend.setLayoutManager(layoutManagerR);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.includeBookRecommend.setAdapter(adapterR);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // A null listener is passed on as is.
            this.nsvDetail.setOnScrollChangeListener(nestedScrollListener);
        }
        if ((dirtyFlags & 0x810L) != 0) {
            ReaderBindingAdapter.setStarListener(this.starScoreView, starListener);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.likeLayout.setListener(likeAnimListener);
        }
        // Uses the value read in the first block. Both blocks share mask 0x803, so the text is set
        // exactly when it was re-read.
        if ((dirtyFlags & 0x803L) != 0) {
            TextViewBindingAdapter.setText(this.tvRatingText, vmRatingTextGet);
        }
        // The includes run after their variables were set above, so values fed in during this pass
        // show in the same frame.
        executeBindingsOn(includeHeader);
        executeBindingsOn(includeBookCard);
        executeBindingsOn(includeBookInfo);
        executeBindingsOn(includeBookRecommend);
        executeBindingsOn(includeBottom);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.ratingText
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): nestedScrollListener
        flag 4 (0x10L): starListener
        flag 5 (0x20L): likeAnimListener
        flag 6 (0x40L): layoutManagerR
        flag 7 (0x80L): adapterR
        flag 8 (0x100L): layoutManagerTag
        flag 9 (0x200L): adapterTag
        flag 10 (0x400L): detailFragment
        flag 11 (0x800L): null
    flag mapping end*/
}
