/*
 * Tracks eight observable fields of the episode state, plus the states and fragment variables, as
 * bits 0 to 9, with 0x400 standing for a full refresh. Field changes arrive through onFieldChange
 * and variable changes through the setters; both only mark bits and request a rebind.
 * executeBindings later reads, re-registers and applies just the inputs whose bits are set. The
 * bottom bar receives episode data, collect status and visibility, seek bar range and progress,
 * and guide-pop data. The cover image gets its URL and visibility, and the fragment is wired in as
 * the bar's listener.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.bind.WSCommonBindingAdapter;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.ui.fragment.CollectionVideoPlayFragment;

/**
 * Binds an episode page's state to its cover and bottom bar; the page itself (73) listens to the
 * bar and its seek bar.
 */
public class WsFragmentCollectionPlayBindingImpl extends WsFragmentCollectionPlayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the video container is mapped by id, to slot 3; the cover and bottom bar in slots 1 and
     * 2 are bound views found without an id entry, and slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.svv_homepage_video, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public WsFragmentCollectionPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentCollectionPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight observable slots, one per states field in the order of the flag mapping:
        // contentBean at 0 through coverVisible at 7.
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.zennora.reader.wangshu.view.RecommentBottomViewNew) bindings[2]
            );
        // The two bound views have their tags cleared once they are mapped.
        this.ivCollectionCover.setTag(null);
        this.collectionBottomView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is in every mask of executeBindings, so a full refresh reapplies every
                // view update, the fragment listeners included.
                mDirtyFlags = 0x400L;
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
        // Unknown ids return false; the ids accepted here match those sent with
        // notifyPropertyChanged in the setters.
        if (146 == variableId) {
            setStates((CollectionVideoPlayFragment.CollectionVideoFragmentStates) variable);
        }
        else if (73 == variableId) {
            setFragment((CollectionVideoPlayFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable CollectionVideoPlayFragment.CollectionVideoFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 0x100 is in each field's mask, so a new states object makes the next pass
            // re-read all eight fields and move their registrations to it.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public void setFragment(@Nullable CollectionVideoPlayFragment Fragment) {
        this.mFragment = Fragment;
        // Bit 0x200 only re-attaches the bar and seek bar listeners.
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed state field has its own slot and flag: slot n marks 1 << n.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == 0) {
            // Example: a change in coverUrl, slot 6, sets 0x40, which masks 0x5ff and 0x540 both
            // pick up.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits marked during the pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectionVideoPlayFragment.CollectionVideoFragmentStates states = mStates;
        CollectionVideoPlayFragment fragment = mFragment;
        RecommentContentBean statesContentBeanGet = null;
        boolean statesContentBeanLastEpisode = false;
        int statesCollectStateGet = 0;
        boolean statesCollectVisibleGet = false;
        int statesProgressMaxGet = 0;
        int statesProgressCurrentGet = 0;
        RecommentContentBean.RecommendExtra statesRecommendExtraGet = null;
        String statesCoverUrlGet = null;
        boolean statesCoverVisibleGet = false;

        // 0x5ff covers the eight field bits, the states bit and a full refresh; the fragment bit
        // 0x200 is tested outside because it needs no field reads.
        if ((dirtyFlags & 0x5ffL) != 0) {
            if ((dirtyFlags & 0x501L) != 0) {
                androidx.databinding.ObservableField<RecommentContentBean> field = states != null ? states.contentBean : null;
                // Passing a null field drops the listener on the previous contentBean field; slot
                // 0 sends later changes to bit 0x1.
                updateRegistration(0, field);
                // With positionOrder 12 and episodeTotalNumber 12 the last-episode flag is true,
                // with 11 of 12 it is false, and a null bean gives false.
                statesContentBeanGet = field != null ? field.get() : null;
                // The bar's next-episode controls hide on the last episode.
                statesContentBeanLastEpisode = statesContentBeanGet != null
                        && statesContentBeanGet.positionOrder >= statesContentBeanGet.episodeTotalNumber;
            }
            if ((dirtyFlags & 0x503L) != 0) {
                androidx.databinding.ObservableField<Integer> field = states != null ? states.collectState : null;
                updateRegistration(1, field);
                // safeUnbox turns a missing states object or value into 0 for the collect state
                // and progress values, and into false for the two visibility flags.
                statesCollectStateGet = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x505L) != 0) {
                androidx.databinding.ObservableField<Boolean> field = states != null ? states.collectVisible : null;
                updateRegistration(2, field);
                statesCollectVisibleGet = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x508L) != 0) {
                androidx.databinding.ObservableField<Integer> field = states != null ? states.progressMax : null;
                updateRegistration(3, field);
                statesProgressMaxGet = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            if ((dirtyFlags & 0x510L) != 0) {
                androidx.databinding.ObservableField<Integer> field = states != null ? states.progressCurrent : null;
                updateRegistration(4, field);
                statesProgressCurrentGet = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
            // Mask 0x521 also includes bit 0x1, so a new contentBean re-reads recommendExtra too.
            if ((dirtyFlags & 0x521L) != 0) {
                androidx.databinding.ObservableField<RecommentContentBean.RecommendExtra> field = states != null ? states.recommendExtra : null;
                updateRegistration(5, field);
                statesRecommendExtraGet = field != null ? field.get() : null;
            }
            if ((dirtyFlags & 0x540L) != 0) {
                androidx.databinding.ObservableField<String> field = states != null ? states.coverUrl : null;
                updateRegistration(6, field);
                statesCoverUrlGet = field != null ? field.get() : null;
            }
            if ((dirtyFlags & 0x580L) != 0) {
                androidx.databinding.ObservableField<Boolean> field = states != null ? states.coverVisible : null;
                updateRegistration(7, field);
                statesCoverVisibleGet = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Runs only on a new fragment or a full refresh; the same fragment serves as listener
            // for both the bar and its seek bar.
            WSCommonBindingAdapter.setRecommentBottomViewListener(this.collectionBottomView, fragment);
            WSCommonBindingAdapter.setRecommentSeekBarListener(this.collectionBottomView, fragment);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // Applied before the collect, progress and guide updates in the same pass, so those
            // land on top of newly set bar data.
            WSCommonBindingAdapter.setRecommentBottomViewData(this.collectionBottomView, statesContentBeanGet, statesContentBeanLastEpisode);
        }
        // The collect state writes into the bar's bean, so it follows the bean.
        if ((dirtyFlags & 0x503L) != 0) {
            WSCommonBindingAdapter.setRecommentCollectStatus(this.collectionBottomView, statesCollectStateGet);
        }
        if ((dirtyFlags & 0x505L) != 0) {
            WSCommonBindingAdapter.setRecommentCollectVisible(this.collectionBottomView, statesCollectVisibleGet);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            // Max is set before progress, so when both change in one pass the progress is applied
            // against the new range.
            WSCommonBindingAdapter.setRecommentPointSeekBarMax(this.collectionBottomView, statesProgressMaxGet);
        }
        if ((dirtyFlags & 0x510L) != 0) {
            WSCommonBindingAdapter.setRecommentPointSeekBarProgress(this.collectionBottomView, statesProgressCurrentGet);
        }
        if ((dirtyFlags & 0x521L) != 0) {
            WSCommonBindingAdapter.setRecommentGuidePopData(this.collectionBottomView, statesRecommendExtraGet);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            // Runs on a coverUrl change (0x40), a new states object or a full refresh; with no
            // states the URL passed is null.
            CommonBindingAdapter.l(this.ivCollectionCover, statesCoverUrlGet, R.mipmap.ws_icon_default_preview);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            // Cover visibility is tracked apart from its URL; with no states it gets false.
            CommonBindingAdapter.setVisible(this.ivCollectionCover, statesCoverVisibleGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.contentBean
        flag 1 (0x2L): states.collectState
        flag 2 (0x4L): states.collectVisible
        flag 3 (0x8L): states.progressMax
        flag 4 (0x10L): states.progressCurrent
        flag 5 (0x20L): states.recommendExtra
        flag 6 (0x40L): states.coverUrl
        flag 7 (0x80L): states.coverVisible
        flag 8 (0x100L): states
        flag 9 (0x200L): fragment
        flag 10 (0x400L): null
    flag mapping end*/
}
