/*
 * Keeps the book collection page's views in step with a states object and five other variables.
 * Each setter and each observable-field callback ORs one bit into mDirtyFlags. executeBindings
 * later takes and clears that mask under the lock, reads only what changed, and passes it through
 * binding adapters to the refresh layout, the list and the default view. The seven
 * ObservableFields of states occupy listener slots 0 to 6. Compared with the favorite binding,
 * this one adds an emptyText field and has no click proxy. Bit 0x2000 stands for everything and is
 * in every mask.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds ws_fragment_mine_book_collection.xml in the generated form: the refresh layout (binding_1), its list (binding_2) and
 * the default page (binding_3) follow the page's states.
 */
public class WsFragmentMineBookCollectionBindingImpl extends WsFragmentMineBookCollectionBinding {

    /**
     * Both are null: there is no included layout, and views are found only through their binding
     * tags, by index in the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Receives the enable and finish calls for refresh and load-more, and takes the fragment as
     * its refresh listener.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView1;
    /**
     * Its layout manager, decoration, adapter and item show listener come from this binding's
     * variables.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView2;
    /**
     * Takes emptyText as its text and emptyVisible with emptyType as its state; the fragment is
     * its listener.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView mboundView3;

    /**
     * mapBindings returns 4 views indexed by binding tag number. The casts in the next constructor
     * rely on index 0 being the LinearLayout and index 3 being the WsDefaultView.
     */
    public WsFragmentMineBookCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentMineBookCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Sets up 7 observable slots, one per states field registered in executeBindings (slots 0
        // to 6) and one per case in onFieldChange.
        super(bindingComponent, root, 7);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears each view's binding tag once the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3];
        this.mboundView3.setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        // Forces a first full pass, so every view is set even before any variable is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x2000 replaces any pending bits. That is enough because
                // every mask in executeBindings contains 0x2000.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings; several requests made before it runs share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting, whether a setter, an observable field or
            // invalidateAll set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps each variable id to its setter, using the same id that setter passes to
     * notifyPropertyChanged. An unknown id changes nothing and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (87 == variableId) {
            setStates((com.zennora.reader.wangshu.ui.fragment.BookMineCollectionFragment.BookMineCollectionStates) variable);
        }
        else if (40 == variableId) {
            setFragment((com.zennora.reader.wangshu.ui.fragment.BookMineCollectionFragment) variable);
        }
        else if (2 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (36 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (31 == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (44 == variableId) {
            setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in the mask of every states field, so replacing states rereads and re-registers
     * all seven, moving each slot's listener onto the new object's field. Example: a new states
     * whose emptyText holds a string and whose emptyVisible is true leads to setDefaultViewText
     * and setDefaultViewState being called with those values.
     */
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.BookMineCollectionFragment.BookMineCollectionStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // The rebind after this notification is what actually updates the views.
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    /**
     * Bit 0x100 hands the fragment to the refresh layout and to the default view as their
     * listener.
     */
    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.BookMineCollectionFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Bit 0x200 makes the next pass replace the list's adapter.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x400 makes the next pass replace the list's layout manager.
     */
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Bit 0x800 makes the next pass pass the decoration through
     * SmartRefreshLayoutBindingAdapter.addItemDecoration.
     */
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 is tested only by the setItemShowListener call.
     */
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot used in updateRegistration. Returning true means the change counts,
     * and the library then schedules a rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatesLoadMoreDone((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeStatesRefreshDone((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesRefreshEnabled((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeStatesLoadMoreEnabled((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeStatesEmptyVisible((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeStatesEmptyType((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 6 :
                return onChangeStatesEmptyText((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports field id 0, and only that id marks the bit; the same rule holds
     * for each handler below.
     */
    public final boolean onChangeStatesLoadMoreDone(androidx.databinding.ObservableField<Boolean> StatesLoadMoreDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesRefreshDone(androidx.databinding.ObservableField<Boolean> StatesRefreshDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesRefreshEnabled(androidx.databinding.ObservableField<Boolean> StatesRefreshEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesLoadMoreEnabled(androidx.databinding.ObservableField<Boolean> StatesLoadMoreEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesEmptyVisible(androidx.databinding.ObservableField<Boolean> StatesEmptyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesEmptyType(androidx.databinding.ObservableField<Integer> StatesEmptyType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x40, which besides the outer test only the emptyText block and setDefaultViewText
     * check. For example, changing the text alone reruns setDefaultViewText and nothing else.
     */
    public final boolean onChangeStatesEmptyText(androidx.databinding.ObservableField<String> StatesEmptyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is read and cleared in one locked step, so a bit set after this point is kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied once, so the pass works from one consistent set of values.
        com.zennora.reader.wangshu.ui.fragment.BookMineCollectionFragment.BookMineCollectionStates states = mStates;
        com.zennora.reader.wangshu.ui.fragment.BookMineCollectionFragment fragment = mFragment;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        // Fallbacks when states or a field is null: false for the flags, 0 for the type, and null
        // for the text.
        boolean statesLoadMoreDone = false;
        boolean statesRefreshDone = false;
        boolean statesRefreshEnabled = false;
        boolean statesLoadMoreEnabled = false;
        boolean statesEmptyVisible = false;
        int statesEmptyType = 0;
        java.lang.String statesEmptyText = null;

        // 0x20ff covers bits 0 to 7 (the seven fields and states) plus 0x2000. Without any of
        // these, no field is read or re-registered.
        if ((dirtyFlags & 0x20ffL) != 0) {

                if ((dirtyFlags & 0x2081L) != 0) {
                    // With states null the field is null: updateRegistration clears slot 0 and
                    // safeUnbox gives false.
                    androidx.databinding.ObservableField<Boolean> statesLoadMoreDoneField = states != null ? states.loadMoreDone : null;
                    // Registration routes later set() calls on this field to onFieldChange as slot
                    // 0.
                    updateRegistration(0, statesLoadMoreDoneField);
                    statesLoadMoreDone = safeUnbox(statesLoadMoreDoneField != null ? statesLoadMoreDoneField.get() : null);
                }

                if ((dirtyFlags & 0x2082L) != 0) {
                    androidx.databinding.ObservableField<Boolean> statesRefreshDoneField = states != null ? states.refreshDone : null;
                    updateRegistration(1, statesRefreshDoneField);
                    statesRefreshDone = safeUnbox(statesRefreshDoneField != null ? statesRefreshDoneField.get() : null);
                }

                if ((dirtyFlags & 0x2084L) != 0) {
                    androidx.databinding.ObservableField<Boolean> statesRefreshEnabledField = states != null ? states.refreshEnabled : null;
                    updateRegistration(2, statesRefreshEnabledField);
                    statesRefreshEnabled = safeUnbox(statesRefreshEnabledField != null ? statesRefreshEnabledField.get() : null);
                }

                if ((dirtyFlags & 0x2088L) != 0) {
                    androidx.databinding.ObservableField<Boolean> statesLoadMoreEnabledField = states != null ? states.loadMoreEnabled : null;
                    updateRegistration(3, statesLoadMoreEnabledField);
                    statesLoadMoreEnabled = safeUnbox(statesLoadMoreEnabledField != null ? statesLoadMoreEnabledField.get() : null);
                }

                // emptyVisible and emptyType share mask 0x20b0, so a change to either rereads
                // both, and setDefaultViewState always gets the current pair. For example, a
                // change to emptyType alone (0x20) still loads emptyVisible.
                if ((dirtyFlags & 0x20b0L) != 0) {
                    androidx.databinding.ObservableField<Boolean> statesEmptyVisibleField = states != null ? states.emptyVisible : null;
                    updateRegistration(4, statesEmptyVisibleField);
                    statesEmptyVisible = safeUnbox(statesEmptyVisibleField != null ? statesEmptyVisibleField.get() : null);
                }

                if ((dirtyFlags & 0x20b0L) != 0) {
                    androidx.databinding.ObservableField<Integer> statesEmptyTypeField = states != null ? states.emptyType : null;
                    updateRegistration(5, statesEmptyTypeField);
                    statesEmptyType = safeUnbox(statesEmptyTypeField != null ? statesEmptyTypeField.get() : null);
                }

                if ((dirtyFlags & 0x20c0L) != 0) {
                    androidx.databinding.ObservableField<String> statesEmptyTextField = states != null ? states.emptyText : null;
                    updateRegistration(6, statesEmptyTextField);
                    // The text is not unboxed, so a null field or a null value reaches
                    // setDefaultViewText as null.
                    statesEmptyText = statesEmptyTextField != null ? statesEmptyTextField.get() : null;
                }
        }
        if ((dirtyFlags & 0x2084L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.mboundView1, statesRefreshEnabled);
        }
        if ((dirtyFlags & 0x2088L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.mboundView1, statesLoadMoreEnabled);
        }
        if ((dirtyFlags & 0x2082L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.mboundView1, statesRefreshDone);
        }
        if ((dirtyFlags & 0x2081L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.mboundView1, statesLoadMoreDone);
        }
        // A null fragment is passed on unchanged to both adapters.
        if ((dirtyFlags & 0x2100L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setRefreshListener(this.mboundView1, fragment);
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewListener(this.mboundView3, fragment);
        }
        // In a full pass the list gets its layout manager first, then the decoration, then the
        // adapter.
        if ((dirtyFlags & 0x2400L) != 0) {

            this.mboundView2.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x2800L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.addItemDecoration(this.mboundView2, itemDecoration);
        }
        if ((dirtyFlags & 0x2200L) != 0) {

            this.mboundView2.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setItemShowListener(this.mboundView2, itemShowListener);
        }
        // When a new states arrives, both default view calls run: the text first, then visibility
        // and type.
        if ((dirtyFlags & 0x20c0L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewText(this.mboundView3, statesEmptyText);
        }
        if ((dirtyFlags & 0x20b0L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewState(this.mboundView3, statesEmptyVisible, statesEmptyType);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.loadMoreDone
        flag 1 (0x2L): states.refreshDone
        flag 2 (0x4L): states.refreshEnabled
        flag 3 (0x8L): states.loadMoreEnabled
        flag 4 (0x10L): states.emptyVisible
        flag 5 (0x20L): states.emptyType
        flag 6 (0x40L): states.emptyText
        flag 7 (0x80L): states
        flag 8 (0x100L): fragment
        flag 9 (0x200L): adapter
        flag 10 (0x400L): layoutManager
        flag 11 (0x800L): itemDecoration
        flag 12 (0x1000L): itemShowListener
        flag 13 (0x2000L): null
    flag mapping end*/
}
