/*
 * Binds a fragment-states holder's video list to a GridLayout, passing the list and a grid-item
 * click listener to one binding adapter that fills the grid. Setting the states object or the
 * listener sets a dirty bit and schedules a rebind, and a new value in the states' videos field
 * arrives through onFieldChange on slot 0. executeBindings takes and clears the bits under the
 * lock, re-registers the videos field of the current states object, reads its list and hands it
 * with the listener to setRankTagVideoSelectGrid.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.wangshu.bind.WSCommonBindingAdapter;
import com.zennora.reader.wangshu.data.bean.CollectionRankPageBean;
import com.zennora.reader.wangshu.ui.fragment.RankVideoTagSixSelectFragment;

import java.util.List;

public class WsFragmentRankVideoTagSelectBindingImpl extends WsFragmentRankVideoTagSelectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds the two views by their binding tags alone: the root
        // at slot 0 and the grid at slot 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // dirty flag
    public long dirtyFlags = -1L;

    public WsFragmentRankVideoTagSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public WsFragmentRankVideoTagSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; slot 0 holds the videos field.
        super(bindingComponent, root, 1
            , (GridLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gridLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit; it sits inside mask 0x17 in executeBindings, so
                // the first pass always builds the grid.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 25, 146 and 84 map to the three setters; any other id returns false.
        if (25 == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else if (146 == variableId) {
            setFragmentStates((RankVideoTagSixSelectFragment.RankVideoTagSixSelectFragmentStates) variable);
        }
        else if (84 == variableId) {
            setOnGridClick((RankVideoTagSixSelectFragment.OnGridItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        // Only stores the proxy: no dirty bit is set, no rebind is scheduled, and executeBindings
        // does not read it.
        this.mClickProxy = ClickProxy;

    }
    public void setFragmentStates(@Nullable RankVideoTagSixSelectFragment.RankVideoTagSixSelectFragmentStates FragmentStates) {
        this.mFragmentStates = FragmentStates;
        synchronized(this) {
            // Bit 0x2 makes executeBindings re-register and re-read the videos field of the new
            // states object.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setOnGridClick(@Nullable RankVideoTagSixSelectFragment.OnGridItemClickListener OnGridClick) {
        this.mGridClickListener = OnGridClick;
        synchronized(this) {
            // Bit 0x4 is in the same mask, so a new listener rebuilds the grid with the current
            // list.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onState0Changed((State<List<CollectionRankPageBean.RankItemVideoBean>>) object, fieldId);
        }
        return false;
    }
    public final boolean onState0Changed(State<List<CollectionRankPageBean.RankItemVideoBean>> State0, int fieldId) {
        // Only fieldId 0, reported when the videos field is set, marks bit 0x1 and returns true so
        // a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock lets a change during this pass set new bits for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            RankVideoTagSixSelectFragment.RankVideoTagSixSelectFragmentStates FragmentStates = mFragmentStates;
            RankVideoTagSixSelectFragment.OnGridItemClickListener OnGridClick = mGridClickListener;
        List<CollectionRankPageBean.RankItemVideoBean> javalangjavautilListStatesVideosGet = null;
        ObservableField<List<CollectionRankPageBean.RankItemVideoBean>> StatesVideos = null;

        // 0x17 is videos changed, new states, new listener or full invalidate.
        if ((dirtyFlags & 0x17L) != 0L) {

                    // read States.videos
                    StatesVideos = FragmentStates != null ? FragmentStates.videos : null;
                    updateRegistration(0, StatesVideos);


                    // A null states object or null field leaves the list null, and that null is
                    // still passed to the adapter below.
                    if (StatesVideos != null) {
                        // read States.videos.get()
                        javalangjavautilListStatesVideosGet = StatesVideos.get();
                    }
        }
        if ((dirtyFlags & 0x17L) != 0L) {
            // Read and apply share mask 0x17, so the grid is rebuilt on any pass with one of these
            // bits set, even when only the listener changed.
            WSCommonBindingAdapter.setRankTagVideoSelectGrid(this.gridLayout, javalangjavautilListStatesVideosGet, OnGridClick);
        }
    }
}
