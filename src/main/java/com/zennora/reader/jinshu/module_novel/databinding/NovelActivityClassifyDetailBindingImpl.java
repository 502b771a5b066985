/*
 * Wires the classify detail layout to its data: the constructor finds the views, and each data
 * change becomes a dirty bit that one executeBindings pass turns into view updates. The setters
 * for states, listener, activity and click proxy each set their own bit in mDirtyFlags under the
 * object lock and request a rebind. So do the nine observable State fields inside the states
 * object. executeBindings takes and clears the bits, then reads and re-registers only the State
 * fields whose masks match. It then calls the adapters for wsDefaultView, clickView and
 * smartRefreshLayout. Every mask contains the full-rebind bit 0x4000, so invalidateAll refreshes
 * everything.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class NovelActivityClassifyDetailBindingImpl extends NovelActivityClassifyDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to bindings array slots 4 to 16; slots 0 to 3 are not listed and hold the
        // root, clickView, smartRefreshLayout and wsDefaultView, the views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classify_detail_top_bg, 4);
        sViewsWithIds.put(R.id.novel_classify_top_panel_bg, 5);
        sViewsWithIds.put(R.id.common_startus_bar, 6);
        sViewsWithIds.put(R.id.activity_area, 7);
        sViewsWithIds.put(R.id.classify_detail_title, 8);
        sViewsWithIds.put(R.id.tag_description, 9);
        sViewsWithIds.put(R.id.book_scroll, 10);
        sViewsWithIds.put(R.id.filter_area, 11);
        sViewsWithIds.put(R.id.expandTagFlowLayout, 12);
        sViewsWithIds.put(R.id.frg_status, 13);
        sViewsWithIds.put(R.id.frg_str_count, 14);
        sViewsWithIds.put(R.id.frg_sorts, 15);
        sViewsWithIds.put(R.id.book_categorylist, 16);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView wsDefaultView;

    public NovelActivityClassifyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array length, one slot for each index 0 to 16 read by the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public NovelActivityClassifyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the observable slot count, matching registration ids 0 to 8. Views come from fixed
        // slots, for example frgSorts from 15, frgStatus from 13 and frgStrCount from 14; all
        // three are FlowRadioGroup, so a wrong index still casts.
        super(bindingComponent, root, 9
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[4]
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[6]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExpandMultiTagFlowLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.FlowRadioGroup) bindings[15]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.FlowRadioGroup) bindings[13]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.FlowRadioGroup) bindings[14]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wsDefaultView = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3];
        this.wsDefaultView.setTag(null);
        this.clickView.setTag(null);
        this.smartRefreshLayout.setTag(null);
        // Lets this binding be looked up later from the root view.
        setRootTag(root);
        // Must run last: it replaces the all-ones initial mDirtyFlags with 0x4000 and schedules
        // the first pass, which applies every adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4000 alone suffices because every mask in
                // executeBindings contains it.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a full rebind that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare; a value of the wrong type for a
        // declared id throws ClassCastException at the cast.
        boolean variableSet = true;
        // BR.states goes to setDetailStates, whose name differs from the variable's.
        if (BR.states == variableId) {
            setDetailStates((com.zennora.reader.jinshu.module_novel.activity.ClassifyDetailActivity.ClassifyDetailStates) variable);
        }
        else if (BR.listener == variableId) {
            setListener((OnRefreshLoadMoreListener) variable);
        }
        else if (BR.tagAdapter == variableId) {
            setTagAdapter((com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout.TagAdapter) variable);
        }
        else if (BR.activity == variableId) {
            setActivity((com.zennora.reader.jinshu.module_novel.activity.ClassifyDetailActivity) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTagAdapter(@Nullable com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout.TagAdapter tagAdapter) {
        this.mTagAdapter = tagAdapter;
    }
    /**
     * A new states object sets 0x200, which is in every State field's mask. The next pass
     * therefore reads all nine fields from it and moves each registration to them; with null,
     * every value is bound as null, false or 0.
     */
    public void setDetailStates(@Nullable com.zennora.reader.jinshu.module_novel.activity.ClassifyDetailActivity.ClassifyDetailStates detailStates) {
        this.mStates = detailStates;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnRefreshLoadMoreListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * 0x1000 reaches only the 0x5000 check, which hands the activity to wsDefaultView as its
     * listener.
     */
    public void setActivity(@Nullable com.zennora.reader.jinshu.module_novel.activity.ClassifyDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }
    /**
     * 0x2000 reaches only the 0x6000 check, which rebinds clickView.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration. The mapping is fixed: 0
        // emptyText, 1 refreshing, 2 emptyType, 3 contentVisible, 4 loading, 5 loadMoreFinished, 6
        // statusType, 7 errorVisible, 8 showContent. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onEmptyTextChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onRefreshingChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onEmptyTypeChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onErrorVisibleChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLoadingChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onLoadMoreFinishedChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onStatusTypeChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 7 :
                return onHasMoreChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onShowContentChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
        }
        // Only ids 0 to 8 are ever registered, so any other id returns false.
        return false;
    }
    /**
     * Every onXChanged handler works alike: only a change reported for the whole object (BR._all)
     * sets that slot's bit and returns true. A notification for any other property id changes
     * nothing and returns false.
     */
    public final boolean onEmptyTextChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example for bit 0x2: after a refreshing change the next pass matches only 0x43ff and 0x4202.
     * Refreshing is read and re-registered, and bindRefreshing is the single adapter called.
     */
    public final boolean onRefreshingChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEmptyTypeChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, the bit executeBindings uses for contentVisible and for the setVisible call
     * on smartRefreshLayout.
     */
    public final boolean onErrorVisibleChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadMoreFinishedChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusTypeChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80, one of the bits in the 0x42c0 mask that reads errorVisible together with
     * statusType.
     */
    public final boolean onHasMoreChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 gates reading showContent and calling bindShowContent.
     */
    public final boolean onShowContentChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step; a setter or field change during the pass
        // sets new bits and requests another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, and the rest of the pass works on these copies.
        com.zennora.reader.jinshu.module_novel.activity.ClassifyDetailActivity.ClassifyDetailStates detailStates = mStates;
        OnRefreshLoadMoreListener listener = mListener;
        com.zennora.reader.jinshu.module_novel.activity.ClassifyDetailActivity activity = mActivity;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        int errTextColorRes = 0;
        int viewBgColorRes = 0;
        // Both color resources are constants applied only on a full rebind; replacing the states
        // object leaves them as they were.
        if ((dirtyFlags & 0x4000L) != 0) {
            errTextColorRes = R.color.color_999999;
            viewBgColorRes = R.color.transparent;
        }
        // A default is sent to a view only under the same mask that reads the real value, so it
        // reaches a view only when that State or the states object is null.
        java.lang.String emptyTextGet = null;
        boolean refreshingGet = false;
        boolean emptyTypeGet = false;
        boolean errorVisibleGet = false;
        boolean loadingGet = false;
        boolean loadMoreFinishedGet = false;
        int statusTypeGet = 0;
        boolean contentVisibleGet = false;
        boolean showContentGet = false;

        // 0x43ff is 0x4000 plus every bit from 0x1 to 0x200; a pass caused only by the listener,
        // activity or click proxy skips all State reads.
        if ((dirtyFlags & 0x43ffL) != 0) {
            if ((dirtyFlags & 0x4201L) != 0) {
                com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> emptyText = null;
                if (detailStates != null) {
                    emptyText = detailStates.emptyText;
                }
                // updateRegistration points slot 0 at the current emptyText object, so its later
                // changes arrive in onFieldChange as id 0; a null State leaves the slot observing
                // nothing.
                updateRegistration(0, emptyText);
                if (emptyText != null) {
                    emptyTextGet = emptyText.get();
                }
            }
            if ((dirtyFlags & 0x4202L) != 0) {
                com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> refreshing = null;
                if (detailStates != null) {
                    refreshing = detailStates.refreshing;
                }
                updateRegistration(1, refreshing);
                // safeUnbox maps a null value, or a missing State, to false.
                refreshingGet = ViewDataBinding.safeUnbox(refreshing != null ? refreshing.get() : null);
            }
            if ((dirtyFlags & 0x4204L) != 0) {
                com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> emptyType = null;
                if (detailStates != null) {
                    emptyType = detailStates.emptyType;
                }
                updateRegistration(2, emptyType);
                emptyTypeGet = ViewDataBinding.safeUnbox(emptyType != null ? emptyType.get() : null);
            }
            if ((dirtyFlags & 0x4208L) != 0) {
                com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> contentVisible = null;
                if (detailStates != null) {
                    contentVisible = detailStates.contentVisible;
                }
                updateRegistration(3, contentVisible);
                contentVisibleGet = ViewDataBinding.safeUnbox(contentVisible != null ? contentVisible.get() : null);
            }
            if ((dirtyFlags & 0x4210L) != 0) {
                com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> loading = null;
                if (detailStates != null) {
                    loading = detailStates.loading;
                }
                updateRegistration(4, loading);
                loadingGet = ViewDataBinding.safeUnbox(loading != null ? loading.get() : null);
            }
            if ((dirtyFlags & 0x4220L) != 0) {
                com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> loadMoreFinished = null;
                if (detailStates != null) {
                    loadMoreFinished = detailStates.loadMoreFinished;
                }
                updateRegistration(5, loadMoreFinished);
                loadMoreFinishedGet = ViewDataBinding.safeUnbox(loadMoreFinished != null ? loadMoreFinished.get() : null);
            }
            // statusType and errorVisible share one mask, 0x42c0, made of 0x40, 0x80, 0x200 and 0x4000.
            // setDefaultViewState takes both values, so a change to either one reads both again.
            if ((dirtyFlags & 0x42c0L) != 0) {
                com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> statusType = null;
                com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> errorVisible = null;
                if (detailStates != null) {
                    statusType = detailStates.statusType;
                    errorVisible = detailStates.errorVisible;
                }
                updateRegistration(6, statusType);
                updateRegistration(7, errorVisible);
                java.lang.Integer statusTypeValue = statusType != null ? statusType.get() : null;
                java.lang.Boolean errorVisibleValue = errorVisible != null ? errorVisible.get() : null;
                // A missing statusType becomes 0 and a missing errorVisible becomes false before
                // both reach setDefaultViewState.
                statusTypeGet = ViewDataBinding.safeUnbox(statusTypeValue);
                errorVisibleGet = ViewDataBinding.safeUnbox(errorVisibleValue);
            }
            if ((dirtyFlags & 0x4300L) != 0) {
                com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> showContent = null;
                if (detailStates != null) {
                    showContent = detailStates.showContent;
                }
                updateRegistration(8, showContent);
                showContentGet = ViewDataBinding.safeUnbox(showContent != null ? showContent.get() : null);
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // The color ids hold their resources here because this test is the same one that set
            // them.
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewBackground(this.wsDefaultView, viewBgColorRes);
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewTextColor(this.wsDefaultView, errTextColorRes);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewText(this.wsDefaultView, emptyTextGet);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // activity is passed as is, and is null if setActivity has not been called.
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewListener(this.wsDefaultView, activity);
        }
        if ((dirtyFlags & 0x42c0L) != 0) {
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewState(this.wsDefaultView, errorVisibleGet, statusTypeGet);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.clickView, clickProxy);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setRefreshLoadMoreListener(this.smartRefreshLayout, listener);
        }
        if ((dirtyFlags & 0x4204L) != 0) {
            // Each SmartRefreshLayout adapter here runs only under the mask of its own State
            // field, so one field change reaches one adapter.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindEmptyType(this.smartRefreshLayout, emptyTypeGet);
        }
        if ((dirtyFlags & 0x4210L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindLoading(this.smartRefreshLayout, loadingGet);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindRefreshing(this.smartRefreshLayout, refreshingGet);
        }
        if ((dirtyFlags & 0x4220L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindLoadMoreFinished(this.smartRefreshLayout, loadMoreFinishedGet);
        }
        if ((dirtyFlags & 0x4300L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.bindShowContent(this.smartRefreshLayout, showContentGet);
        }
        if ((dirtyFlags & 0x4208L) != 0) {
            // contentVisible drives the visibility of smartRefreshLayout; errorVisible that of wsDefaultView.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.smartRefreshLayout, contentVisibleGet);
        }
    }
    // dirty flags: bits 0x1-0x100 are the observed state fields, 0x200 states, 0x400 listener,
    // 0x800 tagAdapter, 0x1000 activity, 0x2000 clickProxy, 0x4000 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
