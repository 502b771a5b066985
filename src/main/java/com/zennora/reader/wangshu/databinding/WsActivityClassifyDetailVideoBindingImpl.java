/*
 * Binds the video classify-detail layout to an activity, a click proxy, a refresh listener and a
 * states holder whose nine observable fields drive a default view and a refresh layout. Setters
 * and observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads and re-registers only the dirty state
 * fields, and calls only the adapters whose mask overlaps. Bit 14 means a full rebind and is part
 * of every mask, so invalidateAll, which the constructor calls, pushes every value once.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExpandMultiTagFlowLayout;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout.TagAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.activity.VideoClassifyDetailActivity;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class WsActivityClassifyDetailVideoBindingImpl extends WsActivityClassifyDetailVideoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ten views, slots 4 to 13 of the bindings array, are found through this id table; slots 0 to
     * 3 are found through binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0, the root; it is held so its binding tag can be cleared in the constructor.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Slot 3, the target of every setDefaultView adapter call in executeBindings.
     */
    @NonNull
    public final WsDefaultView mboundView3;
    // Dirty bits: 0-8 observed state fields, 9 states, 10 listener, 12 activity, 13 clickProxy, 14 full rebind
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.classify_detail_top_bg, 4);
        sViewsWithIds.put(R.id.novel_classify_top_panel_bg, 5);
        sViewsWithIds.put(R.id.common_startus_bar, 6);
        sViewsWithIds.put(R.id.activity_area, 7);
        sViewsWithIds.put(R.id.classify_detail_title, 8);
        sViewsWithIds.put(R.id.tag_description, 9);
        sViewsWithIds.put(R.id.scroll_view, 10);
        sViewsWithIds.put(R.id.filter_area, 11);
        sViewsWithIds.put(R.id.expandTagFlowLayout, 12);
        sViewsWithIds.put(R.id.book_categorylist, 13);
    }

    /**
     * mapBindings walks root and fills a 14-slot array, filling slots 4 to 13 through
     * sViewsWithIds and slots 0 to 3 through binding tags, and the next constructor unpacks that
     * array.
     */
    public WsActivityClassifyDetailVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * The 9 passed here matches the nine observable slots 0 to 8 that updateRegistration and
     * onFieldChange use; a larger slot id would fall outside that table.
     */
    public WsActivityClassifyDetailVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (RelativeLayout) bindings[7]
                , (RecyclerView) bindings[13]
                , (TextView) bindings[8]
                , (View) bindings[4]
                , (CommonStatusBar) bindings[6]
                , (ExpandMultiTagFlowLayout) bindings[12]
                , (LinearLayout) bindings[11]
                , (View) bindings[5]
                , (View) bindings[1]
                , (SmartRefreshLayout) bindings[2]
                , (ScrollView) bindings[10]
                , (ExcludeFontPaddingTextView) bindings[9]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each view found by binding tag has the tag cleared once it is held in a field, and
        // setRootTag then ties this binding to root.
        this.mboundView0.setTag(null);
        this.mboundView3 = (WsDefaultView) bindings[3];
        this.mboundView3.setTag(null);
        this.backView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with only the full-rebind bit 0x4000, so the
        // first pass runs every adapter. If states is still null at that point, the state adapters
        // receive null text, false flags and page state 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a lone full-rebind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A known id is cast to its setter's type, so passing an object of the wrong type for that
        // id throws ClassCastException; a null value is accepted, and an unknown id returns false
        // and changes nothing.
        if (146 == variableId) {
            setStates((VideoClassifyDetailActivity.ClassifyDetailStates) variable);
        } else if (73 == variableId) {
            setListener((OnRefreshLoadMoreListener) variable);
        } else if (126 == variableId) {
            setTagAdapter((TagAdapter) variable);
        } else if (38 == variableId) {
            setActivity((VideoClassifyDetailActivity) variable);
        } else if (25 == variableId) {
            setClickProxy((ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the adapter; no dirty bit is set, no rebind is requested, and executeBindings
     * does not read it.
     */
    public void setTagAdapter(@Nullable TagAdapter tagAdapter) {
        this.tagAdapter = tagAdapter;
    }

    public void setStates(@Nullable VideoClassifyDetailActivity.ClassifyDetailStates states) {
        this.states = states;
        synchronized (this) {
            // Bit 9 (0x200) is part of every states mask, so a new holder causes all nine fields
            // to be re-read and re-registered; re-registering a slot removes the observer from the
            // previous holder's field.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 10 is tested only together with the full-rebind bit (mask 0x4400), so a new
            // listener reaches just the refresh layout's listener adapter.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public void setActivity(@Nullable VideoClassifyDetailActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 12 feeds only the default view's listener binding (mask 0x5000).
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable ClickProxy clickProxy) {
        this.clickProxy = clickProxy;
        synchronized (this) {
            // Bit 13 feeds only the back view's click binding (mask 0x6000).
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 emptyText, 1 refreshing, 2
        // loaded, 3 enabled, 4 appendDone, 5 hasContent, 6 pageState, 7 errorVisible, 8 firstLoad.
        // Returning true makes the framework schedule a rebind, and any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onStateChanged0((State<String>) object, fieldId);
            case 1:
                return onStateChanged1((State<Boolean>) object, fieldId);
            case 2:
                return onStateChanged2((State<Boolean>) object, fieldId);
            case 3:
                return onStateChanged3((State<Boolean>) object, fieldId);
            case 4:
                return onStateChanged4((State<Boolean>) object, fieldId);
            case 5:
                return onStateChanged5((State<Boolean>) object, fieldId);
            case 6:
                return onStateChanged6((State<Integer>) object, fieldId);
            case 7:
                return onStateChanged7((State<Boolean>) object, fieldId);
            case 8:
                return onStateChanged8((State<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onStateChanged0(State<String> States, int fieldId) {
        // Only fieldId 0, the whole-object change, sets bit 0 and returns true; a change reported
        // under any other property id is ignored and schedules no rebind. onStateChanged1 to
        // onStateChanged8 apply the same rule to bits 1 to 8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStateChanged1(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStateChanged2(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStateChanged3(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStateChanged4(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStateChanged5(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStateChanged6(State<Integer> States, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStateChanged7(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onStateChanged8(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed in one locked step, so a change that arrives while the
        // adapters run sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied to a local once, so every adapter in this pass sees the same
        // values even if a setter runs in the meantime.
        final VideoClassifyDetailActivity.ClassifyDetailStates states = this.states;
        final OnRefreshLoadMoreListener listener = this.listener;
        final VideoClassifyDetailActivity activity = this.activity;
        final ClickProxy clickProxy = this.clickProxy;

        // These defaults are what the adapters receive when states or one of its fields is null:
        // null text, false flags and page state 0.
        ObservableField<String> statesGetEmptyText = null;
        String statesGetEmptyTextGetValue = null;
        boolean statesGetRefreshingGetValue = false;
        boolean statesGetFirstLoadGetValue = false;
        ObservableField<Boolean> statesGetRefreshing = null;
        ObservableField<Boolean> statesGetEnabled = null;
        ObservableField<Boolean> statesGetAppendDone = null;
        ObservableField<Boolean> statesGetHasContent = null;
        boolean statesGetEnabledGetValue = false;
        ObservableField<Boolean> statesGetLoaded = null;
        boolean statesGetAppendDoneGetValue = false;
        boolean statesGetHasContentGetValue = false;
        boolean statesGetErrorVisibleGetValue = false;
        int statesGetPageStateGetValue = 0;
        ObservableField<Integer> statesGetPageState = null;
        boolean statesGetLoadedGetValue = false;
        ObservableField<Boolean> statesGetErrorVisible = null;
        ObservableField<Boolean> statesGetFirstLoad = null;

        // 0x43ff covers bits 0 to 9 plus the full-rebind bit, meaning every change that needs a
        // states field read; a change to only the listener, activity or clickProxy skips this
        // whole block.
        if ((dirtyFlags & 0x43ffL) != 0) {

            // Example: emptyText changes, so onStateChanged0 sets 0x1. Both 0x1 & 0x43ff and 0x1 &
            // 0x4201 are non-zero, but every other mask here misses, so only emptyText is re-read
            // and only setDefaultViewText runs below.
            if ((dirtyFlags & 0x4201L) != 0) {
                if (states != null) {
                    // read states.emptyText
                    statesGetEmptyText = states.emptyText;
                }
                // Registration happens even when the field is null, so the slot follows the
                // current holder; passing null removes the old observer, and a replaced holder's
                // field no longer triggers rebinds.
                updateRegistration(0, statesGetEmptyText);

                if (statesGetEmptyText != null) {
                    // read states.emptyText.get()
                    statesGetEmptyTextGetValue = statesGetEmptyText.get();
                }
            }
            if ((dirtyFlags & 0x4202L) != 0) {
                if (states != null) {
                    // read states.refreshing
                    statesGetRefreshing = states.refreshing;
                }
                updateRegistration(1, statesGetRefreshing);

                // safeUnbox turns a null Boolean into false, so a missing holder or field reads as
                // false instead of throwing.
                statesGetRefreshingGetValue = ViewDataBinding.safeUnbox(statesGetRefreshing != null ? statesGetRefreshing.get() : null);
            }
            if ((dirtyFlags & 0x4204L) != 0) {
                if (states != null) {
                    // read states.loaded
                    statesGetLoaded = states.loaded;
                }
                updateRegistration(2, statesGetLoaded);

                statesGetLoadedGetValue = ViewDataBinding.safeUnbox(statesGetLoaded != null ? statesGetLoaded.get() : null);
            }
            if ((dirtyFlags & 0x4208L) != 0) {
                if (states != null) {
                    // read states.enabled
                    statesGetEnabled = states.enabled;
                }
                updateRegistration(3, statesGetEnabled);

                statesGetEnabledGetValue = ViewDataBinding.safeUnbox(statesGetEnabled != null ? statesGetEnabled.get() : null);
            }
            if ((dirtyFlags & 0x4210L) != 0) {
                if (states != null) {
                    // read states.appendDone
                    statesGetAppendDone = states.appendDone;
                }
                updateRegistration(4, statesGetAppendDone);

                statesGetAppendDoneGetValue = ViewDataBinding.safeUnbox(statesGetAppendDone != null ? statesGetAppendDone.get() : null);
            }
            if ((dirtyFlags & 0x4220L) != 0) {
                if (states != null) {
                    // read states.hasContent
                    statesGetHasContent = states.hasContent;
                }
                updateRegistration(5, statesGetHasContent);

                statesGetHasContentGetValue = ViewDataBinding.safeUnbox(statesGetHasContent != null ? statesGetHasContent.get() : null);
            }
            // pageState and errorVisible share one branch because setDefaultViewState takes both. A change
            // in either one (bits 6 or 7, 0xc0) recomputes both.
            if ((dirtyFlags & 0x42c0L) != 0) {
                if (states != null) {
                    // read states.pageState
                    statesGetPageState = states.pageState;
                    // read states.errorVisible
                    statesGetErrorVisible = states.errorVisible;
                }
                updateRegistration(6, statesGetPageState);
                updateRegistration(7, statesGetErrorVisible);

                // A null pageState unboxes to 0, and a null errorVisible unboxes to false.
                statesGetPageStateGetValue = ViewDataBinding.safeUnbox(statesGetPageState != null ? statesGetPageState.get() : null);
                statesGetErrorVisibleGetValue = ViewDataBinding.safeUnbox(statesGetErrorVisible != null ? statesGetErrorVisible.get() : null);
            }
            if ((dirtyFlags & 0x4300L) != 0) {
                if (states != null) {
                    // read states.firstLoad
                    statesGetFirstLoad = states.firstLoad;
                }
                updateRegistration(8, statesGetFirstLoad);

                statesGetFirstLoadGetValue = ViewDataBinding.safeUnbox(statesGetFirstLoad != null ? statesGetFirstLoad.get() : null);
            }
        }
        // This styling reads no variable, so it runs only on a full rebind.
        if ((dirtyFlags & 0x4000L) != 0) {
            WSCommonBindingAdapter.setDefaultViewBackground(this.mboundView3, R.color.transparent);
            WSCommonBindingAdapter.setDefaultViewTextColor(this.mboundView3, R.color.color_999999);
        }
        // Runs for an emptyText change, a new states holder or a full rebind; a null text is
        // passed on as it is.
        if ((dirtyFlags & 0x4201L) != 0) {
            WSCommonBindingAdapter.setDefaultViewText(this.mboundView3, statesGetEmptyTextGetValue);
        }
        // The activity itself goes to setDefaultViewListener on a full rebind or after
        // setActivity; a null activity is passed on as null.
        if ((dirtyFlags & 0x5000L) != 0) {
            WSCommonBindingAdapter.setDefaultViewListener(this.mboundView3, activity);
        }
        if ((dirtyFlags & 0x42c0L) != 0) {
            WSCommonBindingAdapter.setDefaultViewState(this.mboundView3, statesGetErrorVisibleGetValue, statesGetPageStateGetValue);
        }
        // Runs after setClickProxy or on a full rebind; a null proxy is passed on unchanged.
        if ((dirtyFlags & 0x6000L) != 0) {
            CommonBindingAdapter.e(this.backView, clickProxy);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            SmartRefreshLayoutBindingAdapter.j(this.refreshLayout, listener);
        }
        // Each refresh-layout adapter below uses the same mask as the block that read its value,
        // so it never receives the false default from a skipped read. For example, a lone
        // appendDone change (0x10) runs only g.
        if ((dirtyFlags & 0x4204L) != 0) {
            SmartRefreshLayoutBindingAdapter.h(this.refreshLayout, statesGetLoadedGetValue);
        }
        if ((dirtyFlags & 0x4210L) != 0) {
            SmartRefreshLayoutBindingAdapter.g(this.refreshLayout, statesGetAppendDoneGetValue);
        }
        if ((dirtyFlags & 0x4202L) != 0) {
            SmartRefreshLayoutBindingAdapter.setRefreshState(this.refreshLayout, statesGetRefreshingGetValue);
        }
        if ((dirtyFlags & 0x4220L) != 0) {
            SmartRefreshLayoutBindingAdapter.e(this.refreshLayout, statesGetHasContentGetValue);
        }
        // A change to firstLoad alone (0x100) reaches only d; a new holder or a full rebind also
        // reaches it.
        if ((dirtyFlags & 0x4300L) != 0) {
            SmartRefreshLayoutBindingAdapter.d(this.refreshLayout, statesGetFirstLoadGetValue);
        }
        // enabled is read under mask 0x4208, the same mask checked here, so the layout's enabled
        // state follows that field and falls back to false when states is null.
        if ((dirtyFlags & 0x4208L) != 0) {
            WSCommonBindingAdapter.setRefreshLayoutEnabled(this.refreshLayout, statesGetEnabledGetValue);
        }
    }
}
