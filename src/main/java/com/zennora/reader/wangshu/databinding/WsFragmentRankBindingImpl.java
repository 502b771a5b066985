/*
 * Binds the rank screen's layout to a RankFragment.RankStates holder and to the adapter, layout
 * manager, listeners and fragment the screen supplies. Each setter stores its value, sets one
 * dirty bit and schedules a rebind. Each of the ten ObservableField slots in the states object
 * sets its own bit through onFieldChange when its value changes. executeBindings then takes and
 * clears the bit set under the object lock, re-reads only the fields whose bits are set (or whose
 * states or full-invalidate bit 0x10000 is set) and re-registers them. It then pushes the values
 * into the refresh layout, the recycler view and the default placeholder view through binding
 * adapters, so a pass after invalidateAll re-applies every view property.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_search.adapter.SearchBindingAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.fragment.RankFragment;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 排行榜
 */
public class WsFragmentRankBindingImpl extends WsFragmentRankBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the top view has an id-table entry; it lands in slot 4 of the bindings array that
        // mapBindings fills, which the second constructor passes to the superclass as a plain
        // View.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ws_home_view_top, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Placeholder view from bindings slot 3; executeBindings gives it its text, listener, state,
     * background and text color.
     */
    @NonNull
    public final WsDefaultView defaultView;
    // dirty flag
    public long dirtyFlags = -1L;

    /**
     * mapBindings scans the inflated tree for 5 views (slots 0 to 4) using their binding tags and
     * the id table, then hands the array to the constructor below.
     */
    public WsFragmentRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WsFragmentRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable-field slots (0 to 9) used by updateRegistration and
        // onFieldChange; bindings slots 1, 2 and 4 become refreshLayout, recyclerView and the top
        // view in the superclass.
        super(bindingComponent, root, 10
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (View) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags mapBindings relied on, so the views' tags are free afterwards.
        this.rootLayout.setTag(null);
        this.defaultView = (WsDefaultView) bindings[3];
        this.defaultView.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Forces the first pass to apply every binding, replacing the initial -1 dirty value with
        // the single full-invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x10000 is part of every read and
                // apply mask in executeBindings, so every field is re-read and every view property
                // re-applied.
                dirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work; bits are cleared only when
            // executeBindings takes them.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id maps to one setter below; an unknown id leaves the binding untouched
        // and returns false, so the caller can tell the variable does not belong to this layout.
        if (146 == variableId) {
            setStates((RankFragment.RankStates) variable);
        }
        else if (73 == variableId) {
            setListener((OnRefreshLoadMoreListener) variable);
        }
        else if (79 == variableId) {
            setItemShowListener((RecyclerViewItemShowListener) variable);
        }
        else if (5 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (66 == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        }
        else if (38 == variableId) {
            setFragment((RankFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable RankFragment.RankStates States) {
        // Bit 0x400 is inside every States read mask, so a new states object makes executeBindings
        // read and re-register all ten of its fields; notifyPropertyChanged informs observers of
        // this binding before the rebind is scheduled.
        this.mStates = States;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnRefreshLoadMoreListener Listener) {
        // Bit 0x800 only drives setRefreshLoadMoreListener on the refresh layout.
        this.mListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setItemShowListener(@Nullable RecyclerViewItemShowListener ItemShowListener) {
        // Bit 0x1000 only drives setItemShowListener on the recycler view.
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        // Bit 0x2000 only drives recyclerView.setAdapter.
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        // Bit 0x4000 only drives recyclerView.setLayoutManager.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            dirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setFragment(@Nullable RankFragment Fragment) {
        // Bit 0x8000 only drives setDefaultViewListener, which receives the fragment itself.
        this.mFragment = Fragment;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 refreshEnabled, 1 emptyText, 2
        // contentLoaded, 3 footerVisible, 4 refreshFinished, 5 hasContent, 6 pageStatus, 7
        // showLoading, 8 loadMoreTrigger, 9 refreshTrigger. Each handler sets bit 1 << slot, for
        // example slot 6 sets 0x40. Returning true makes ViewDataBinding schedule a rebind; an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onState0Changed((State<Boolean>) object, fieldId);
            case 1 :
                return onState1Changed((State<String>) object, fieldId);
            case 2 :
                return onState2Changed((State<Boolean>) object, fieldId);
            case 3 :
                return onState3Changed((State<Boolean>) object, fieldId);
            case 4 :
                return onState4Changed((State<Boolean>) object, fieldId);
            case 5 :
                return onState5Changed((State<Boolean>) object, fieldId);
            case 6 :
                return onState6Changed((State<Integer>) object, fieldId);
            case 7 :
                return onState7Changed((State<Boolean>) object, fieldId);
            case 8 :
                return onState8Changed((State<Boolean>) object, fieldId);
            case 9 :
                return onState9Changed((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onState0Changed(State<Boolean> State0, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its whole value is set, marks the
        // slot dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onState1Changed(State<String> State1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onState2Changed(State<Boolean> State2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onState3Changed(State<Boolean> State3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onState4Changed(State<Boolean> State4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onState5Changed(State<Boolean> State5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onState6Changed(State<Integer> State6, int fieldId) {
        // pageStatus shares its read and apply mask with showLoading (slot 7), so a change here
        // also re-reads showLoading.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onState7Changed(State<Boolean> State7, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onState8Changed(State<Boolean> State8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onState9Changed(State<Boolean> State9, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the field inside the lock means a change arriving during this
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each variable is read once into a local so the whole pass works from one consistent set
        // of values.
        RankFragment.RankStates States = mStates;
        OnRefreshLoadMoreListener Listener = mListener;
        RecyclerViewItemShowListener ItemShowListener = mItemShowListener;
        RecyclerView.Adapter Adapter = mAdapter;
        RecyclerView.LayoutManager LayoutManager = mLayoutManager;
        RankFragment Fragment = mFragment;

        // These defaults remain when a field is not re-read in this pass. Each apply step below
        // uses the same mask as its read step, so a default reaches a view only when States or the
        // field is null, where safeUnbox yields false or 0.
        boolean statesRefreshEnabled = false;
        String statesEmptyText = null;
        boolean statesContentLoaded = false;
        boolean statesFooterVisible = false;
        boolean statesRefreshFinished = false;
        boolean statesHasContent = false;
        int statesPageStatus = 0;
        boolean statesShowLoading = false;
        boolean statusNotThree = false;
        boolean statesLoadMoreTrigger = false;
        boolean statesRefreshTrigger = false;

        // 0x107ff covers the full-invalidate bit, the states bit and the ten field bits; a pass
        // triggered only by the listener, adapter, layout manager or fragment skips every field
        // read.
        if ((dirtyFlags & 0x107ffL) != 0L) {

            // Mask 0x10401 is full invalidate, new States or refreshEnabled changed.
            // updateRegistration moves slot 0's callback to the field now held by States, or drops
            // it when that field is null, so only the current field can trigger onFieldChange.
            if ((dirtyFlags & 0x10401L) != 0L) {
                    // read States.refreshEnabled
                    ObservableField<Boolean> StatesRefreshEnabled = States != null ? States.refreshEnabled : null;
                    updateRegistration(0, StatesRefreshEnabled);
                statesRefreshEnabled = ViewDataBinding.safeUnbox(StatesRefreshEnabled != null ? StatesRefreshEnabled.get() : null);
            }
            if ((dirtyFlags & 0x10402L) != 0L) {
                    // read States.emptyText
                    ObservableField<String> StatesEmptyText = States != null ? States.emptyText : null;
                    updateRegistration(1, StatesEmptyText);
                    // emptyText stays null when States or the field is null; unlike the Boolean
                    // reads there is no unboxing.
                    if (StatesEmptyText != null) {
                        statesEmptyText = StatesEmptyText.get();
                    }
            }
            if ((dirtyFlags & 0x10404L) != 0L) {
                    // read States.contentLoaded
                    ObservableField<Boolean> StatesContentLoaded = States != null ? States.contentLoaded : null;
                    updateRegistration(2, StatesContentLoaded);
                statesContentLoaded = ViewDataBinding.safeUnbox(StatesContentLoaded != null ? StatesContentLoaded.get() : null);
            }
            if ((dirtyFlags & 0x10408L) != 0L) {
                    // read States.footerVisible
                    ObservableField<Boolean> StatesFooterVisible = States != null ? States.footerVisible : null;
                    updateRegistration(3, StatesFooterVisible);
                statesFooterVisible = ViewDataBinding.safeUnbox(StatesFooterVisible != null ? StatesFooterVisible.get() : null);
            }
            if ((dirtyFlags & 0x10410L) != 0L) {
                    // read States.refreshFinished
                    ObservableField<Boolean> StatesRefreshFinished = States != null ? States.refreshFinished : null;
                    updateRegistration(4, StatesRefreshFinished);
                statesRefreshFinished = ViewDataBinding.safeUnbox(StatesRefreshFinished != null ? StatesRefreshFinished.get() : null);
            }
            if ((dirtyFlags & 0x10420L) != 0L) {
                    // read States.hasContent
                    ObservableField<Boolean> StatesHasContent = States != null ? States.hasContent : null;
                    updateRegistration(5, StatesHasContent);
                statesHasContent = ViewDataBinding.safeUnbox(StatesHasContent != null ? StatesHasContent.get() : null);
            }
            // pageStatus and showLoading are read together (bits 0x40 and 0x80 plus the states and
            // invalidate bits) because both feed setDefaultViewState and refreshLayoutState.
            if ((dirtyFlags & 0x104c0L) != 0L) {
                    // read States.pageStatus and States.showLoading
                    ObservableField<Integer> StatesPageStatus = States != null ? States.pageStatus : null;
                    ObservableField<Boolean> StatesShowLoading = States != null ? States.showLoading : null;
                    updateRegistration(6, StatesPageStatus);
                    updateRegistration(7, StatesShowLoading);
                statesPageStatus = ViewDataBinding.safeUnbox(StatesPageStatus != null ? StatesPageStatus.get() : null);
                statesShowLoading = ViewDataBinding.safeUnbox(StatesShowLoading != null ? StatesShowLoading.get() : null);
                statusNotThree = statesPageStatus != 3;
                // The branch bits 0x40000 and 0x20000 are set only in the local copy and record
                // which side of the refreshLayoutState expression applies in this pass.
                if(statusNotThree) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x10500L) != 0L) {
                    // read States.loadMoreTrigger
                    ObservableField<Boolean> StatesLoadMoreTrigger = States != null ? States.loadMoreTrigger : null;
                    updateRegistration(8, StatesLoadMoreTrigger);
                statesLoadMoreTrigger = ViewDataBinding.safeUnbox(StatesLoadMoreTrigger != null ? StatesLoadMoreTrigger.get() : null);
            }
            if ((dirtyFlags & 0x10600L) != 0L) {
                    // read States.refreshTrigger
                    ObservableField<Boolean> StatesRefreshTrigger = States != null ? States.refreshTrigger : null;
                    updateRegistration(9, StatesRefreshTrigger);
                statesRefreshTrigger = ViewDataBinding.safeUnbox(StatesRefreshTrigger != null ? StatesRefreshTrigger.get() : null);
            }
        }

        // page status other than 3, or (dirty bit 0x20000 set) not loading
        boolean refreshLayoutState = (dirtyFlags & 0x104c0L) != 0L ? statusNotThree ? true : (dirtyFlags & 0x20000L) != 0L ? !statesShowLoading : false : false;

        if ((dirtyFlags & 0x10000L) != 0) {
            // Background and text color are constant resources, so they are applied only on a full
            // invalidate, which is the first pass and any later invalidateAll.
            WSCommonBindingAdapter.setDefaultViewBackground(this.defaultView, R.color.transparent);
            WSCommonBindingAdapter.setDefaultViewTextColor(this.defaultView, R.color.ws_color_999999);
        }
        if ((dirtyFlags & 0x10402L) != 0L) {
            WSCommonBindingAdapter.setDefaultViewText(this.defaultView, statesEmptyText);
        }
        if ((dirtyFlags & 0x18000L) != 0L) {
            // 0x18000 is full invalidate or a new fragment.
            WSCommonBindingAdapter.setDefaultViewListener(this.defaultView, Fragment);
        }
        if ((dirtyFlags & 0x104c0L) != 0L) {
            WSCommonBindingAdapter.setDefaultViewState(this.defaultView, statesShowLoading, statesPageStatus);
            // Worked example for refreshLayoutState: pageStatus 5 gives true whatever showLoading
            // is; pageStatus 3 with showLoading true takes the 0x20000 branch and gives false, and
            // with showLoading false gives true.
            SearchBindingAdapter.setRefreshLayoutState(this.refreshLayout, refreshLayoutState);
        }
        if ((dirtyFlags & 0x10800L) != 0L) {
            // A null listener is passed on unchanged.
            SmartRefreshLayoutBindingAdapter.setRefreshLoadMoreListener(this.refreshLayout, Listener);
        }
        if ((dirtyFlags & 0x10404L) != 0L) {
            // Each refresh-layout property from here on is pushed only when its own field slot,
            // the states object or a full invalidate is dirty, so unchanged triggers are not
            // re-applied on every pass.
            SmartRefreshLayoutBindingAdapter.setContentLoaded(this.refreshLayout, statesContentLoaded);
        }
        if ((dirtyFlags & 0x10410L) != 0L) {
            SmartRefreshLayoutBindingAdapter.setRefreshFinished(this.refreshLayout, statesRefreshFinished);
        }
        if ((dirtyFlags & 0x10420L) != 0L) {
            SmartRefreshLayoutBindingAdapter.setHasContent(this.refreshLayout, statesHasContent);
        }
        if ((dirtyFlags & 0x10401L) != 0L) {
            SmartRefreshLayoutBindingAdapter.setRefreshEnabled(this.refreshLayout, statesRefreshEnabled);
        }
        if ((dirtyFlags & 0x10408L) != 0L) {
            WSCommonBindingAdapter.setFooterVisible(this.refreshLayout, statesFooterVisible);
        }
        if ((dirtyFlags & 0x10600L) != 0L) {
            SmartRefreshLayoutBindingAdapter.setRefreshTrigger(this.refreshLayout, statesRefreshTrigger);
        }
        if ((dirtyFlags & 0x12000L) != 0L) {
            // Adapter and layout manager go straight to the RecyclerView; a null value is passed
            // on unchanged.
            this.recyclerView.setAdapter(Adapter);
        }
        if ((dirtyFlags & 0x11000L) != 0L) {
            WSCommonBindingAdapter.setItemShowListener(this.recyclerView, ItemShowListener);
        }
        if ((dirtyFlags & 0x10500L) != 0L) {
            // The load-more trigger is applied to the recycler view rather than the refresh
            // layout, under its own mask 0x10500.
            WSCommonBindingAdapter.setLoadMoreTrigger(this.recyclerView, statesLoadMoreTrigger);
        }
        if ((dirtyFlags & 0x14000L) != 0L) {
            this.recyclerView.setLayoutManager(LayoutManager);
        }
    }
}
