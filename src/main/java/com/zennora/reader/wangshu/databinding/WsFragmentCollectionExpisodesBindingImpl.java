/*
 * Keeps a bit set of dirty inputs and, on each binding pass, pushes only the affected values onto
 * the list and the two look buttons. Setters store a variable, mark its bit and request a rebind.
 * Changes to the three observable fields inside the states object arrive through onFieldChange and
 * mark bits 0 to 2. executeBindings takes and clears the bits under the object lock, re-reads and
 * re-registers the fields that need it, then applies each view update whose mask overlaps. Bit
 * 0x400 stands for a full refresh and is part of every mask.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * Binds ws_fragment_collection_expisodes.xml in the generated form: the episode list takes the page's adapter, layout
 * manager, decoration and show listener and scrolls to states.scrollPosition; the two look buttons show while the
 * playing episode is out of the list's window (futureRange above it, pastRange below it) and click through the proxy.
 */
public class WsFragmentCollectionExpisodesBindingImpl extends WsFragmentCollectionExpisodesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 1 to 3; slot 0 is the root, which is why mapBindings is asked
     * for four slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_look_up, 1);
        sViewsWithIds.put(R.id.tv_look_down, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public WsFragmentCollectionExpisodesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentCollectionExpisodesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: pastRange, futureRange and scrollPosition of the states object,
        // matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it has been mapped; setRootTag then tags the root with this
        // binding object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks every output stale, so the first pass binds all views even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 alone matches every mask in
                // executeBindings, so keeping other pending bits would change nothing.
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
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; each id matches the one its setter passes to notifyPropertyChanged.
        if (146 == variableId) {
            setStates((com.zennora.reader.wangshu.ui.fragment.CollectionExpisodesFragment.CollectionExpisodesStates) variable);
        }
        else if (73 == variableId) {
            setFragment((com.zennora.reader.wangshu.ui.fragment.CollectionExpisodesFragment) variable);
        }
        else if (5 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (25 == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (66 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (58 == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (79 == variableId) {
            setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.CollectionExpisodesFragment.CollectionExpisodesStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 0x8 is in masks 0x409, 0x40a and 0x40c, so a new states object makes the next
            // pass re-read all three of its observable fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * Only stores the page; executeBindings never reads it, so it marks no bit and requests no
     * rebind.
     */
    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.CollectionExpisodesFragment Fragment) {
        this.mFragment = Fragment;
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    /**
     * Slot 0 maps to bit 0x1 (pastRange), slot 1 to 0x2 (futureRange) and slot 2 to 0x4
     * (scrollPosition); any other slot is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStates(0x1L, fieldId);
            case 1 :
                return onChangeStates(0x2L, fieldId);
            case 2 :
                return onChangeStates(0x4L, fieldId);
        }
        return false;
    }
    public final boolean onChangeStates(long flag, int fieldId) {
        // Only field id 0 counts, the id an ObservableField notifies with on set; any other id
        // leaves the bits alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during the pass marks its bits
        // for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.wangshu.ui.fragment.CollectionExpisodesFragment.CollectionExpisodesStates states = mStates;
        boolean statesPastRange = false;
        boolean statesFutureRange = false;
        int statesScrollPosition = 0;

        // 0x40f covers the three fields, the states object and a full refresh; when none is dirty
        // the locals keep false, false and 0, but they are never applied because every later use
        // sits behind a narrower mask of the same bits.
        if ((dirtyFlags & 0x40fL) != 0) {

                if ((dirtyFlags & 0x409L) != 0) {
                    androidx.databinding.ObservableField<Boolean> statesPastRangeField = states != null ? states.pastRange : null;
                    // Re-registering moves the listener from any earlier pastRange field to this
                    // one, or drops it when the field is null; slot 0 ties its changes to bit 0x1.
                    updateRegistration(0, statesPastRangeField);
                    // A null states object or a null value unboxes to false; for example, with no
                    // states both look buttons get false and the list is given position 0.
                    statesPastRange = safeUnbox(statesPastRangeField != null ? statesPastRangeField.get() : null);
                }

                if ((dirtyFlags & 0x40aL) != 0) {
                    androidx.databinding.ObservableField<Boolean> statesFutureRangeField = states != null ? states.futureRange : null;
                    updateRegistration(1, statesFutureRangeField);
                    statesFutureRange = safeUnbox(statesFutureRangeField != null ? statesFutureRangeField.get() : null);
                }

                if ((dirtyFlags & 0x40cL) != 0) {
                    androidx.databinding.ObservableField<Integer> statesScrollPositionField = states != null ? states.scrollPosition : null;
                    updateRegistration(2, statesScrollPositionField);
                    statesScrollPosition = safeUnbox(statesScrollPositionField != null ? statesScrollPositionField.get() : null);
                }
        }
        if ((dirtyFlags & 0x40aL) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.tvLookUp, statesFutureRange);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.tvLookDown, statesPastRange);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            // Both buttons share one proxy, and it is reattached only when the proxy changes or on
            // a full refresh.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.tvLookUp, mClickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.tvLookDown, mClickProxy);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            // The layout manager is set before the adapter in the same pass, so on a full refresh
            // the adapter is attached to a list that already has its manager.
            this.recyclerView.setLayoutManager(mLayoutManager);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // Each change of the decoration calls addItemDecoration again with the new value.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.addItemDecoration(this.recyclerView, mItemDecoration);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            this.recyclerView.setAdapter(mAdapter);
        }
        if ((dirtyFlags & 0x500L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setItemShowListener(this.recyclerView, mItemShowListener);
        }
        if ((dirtyFlags & 0x40cL) != 0) {

            // Runs after the adapter is set, so on a full refresh the position reaches a list that
            // already has both manager and adapter.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setSelectedPosition(this.recyclerView, statesScrollPosition);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.pastRange
        flag 1 (0x2L): states.futureRange
        flag 2 (0x4L): states.scrollPosition
        flag 3 (0x8L): states
        flag 4 (0x10L): adapter
        flag 5 (0x20L): clickProxy
        flag 6 (0x40L): layoutManager
        flag 7 (0x80L): itemDecoration
        flag 8 (0x100L): itemShowListener
        flag 9 (0x200L): fragment
        flag 10 (0x400L): null
    flag mapping end*/
}
