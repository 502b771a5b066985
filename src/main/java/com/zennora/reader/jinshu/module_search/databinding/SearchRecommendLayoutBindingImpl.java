/*
 * Turns the recommend layout's variables into view state. Each setter stores its value and calls
 * dirty, which sets the single dirty bit and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and reapplies every view from the current values, so any one
 * change redoes all the work. Because no bit belongs to one variable, the order in which setters
 * run does not matter, only that a bind follows.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.module_search.BR;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.adapter.SearchBindingAdapter;
import com.zennora.reader.jinshu.module_search.data.bean.SearchRankRecommendResp;
import com.zennora.reader.jinshu.module_search.domain.states.SearchStates;
import com.zennora.reader.jinshu.module_search.view.CustomHorizontalScrollView;

import java.util.List;

/**
 * Binds search_recommend_layout (generated form): the history shows with states.showHistory, the hot
 * words with states.showHotWord, the rank cards (states.rankRecommendList) with
 * states.showRankRecommend. Observed fields 0-3 are those four; a change of one rebinds.
 */
public class SearchRecommendLayoutBindingImpl extends SearchRecommendLayoutBinding {
    /**
     * Holds the item-show listener last added to rvHotWord, so the next bind can remove it once a
     * different listener is set.
     */
    @Nullable
    private androidx.recyclerview.widget.RecyclerView.OnScrollListener mBoundItemShowListener;

    /**
     * Null because no view here is looked up by id alone; all eight come from the layout's binding
     * tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, so a binding counts as pending from construction. invalidateAll
     * in the constructor then narrows it to bit 0, the only bit used.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchRecommendLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SearchRecommendLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 sizes the slots that updateRegistration fills in executeBindings.
        super(bindingComponent, root, 4
                , (NestedScrollView) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (CustomHorizontalScrollView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]);
        // Clears the tags data binding used to find the views, leaving them free for other use.
        // Every entry of the array is a view, so the cast holds.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        // Until setStates is called, the first bind passes false to setVisible for llHistory,
        // llHotWord and rankScroll, because states is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.clickProxy == variableId) {
            setClickProxy((ClickProxy) variable);
        } else if (BR.historyAdapter == variableId) {
            setHistoryAdapter((RecyclerView.Adapter) variable);
        } else if (BR.tagLayoutManager == variableId) {
            setTagLayoutManager((FlexboxLayoutManager) variable);
        } else if (BR.scrollListener == variableId) {
            setScrollListener((CustomHorizontalScrollView.HorizontalScrollListener) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        } else if (BR.flexLayoutManager == variableId) {
            setFlexLayoutManager((FlexboxLayoutManager) variable);
        } else if (BR.itemShowListener == variableId) {
            setItemShowListener((RecyclerViewItemShowListener) variable);
        } else if (BR.nestedScrollListener == variableId) {
            setNestedScrollListener((NestedScrollView.OnScrollChangeListener) variable);
        } else if (BR.states == variableId) {
            setStates((SearchStates) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Shared by all nine setters, so assigning any variable, even to the same value, reruns the
     * whole bind.
     */
    private void dirty() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable ClickProxy clickProxy) {
        mClickProxy = clickProxy;
        dirty();
    }

    @Override
    public void setHistoryAdapter(@Nullable RecyclerView.Adapter historyAdapter) {
        mHistoryAdapter = historyAdapter;
        dirty();
    }

    @Override
    public void setTagLayoutManager(@Nullable FlexboxLayoutManager tagLayoutManager) {
        mTagLayoutManager = tagLayoutManager;
        dirty();
    }

    @Override
    public void setScrollListener(@Nullable CustomHorizontalScrollView.HorizontalScrollListener scrollListener) {
        mScrollListener = scrollListener;
        dirty();
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        dirty();
    }

    @Override
    public void setFlexLayoutManager(@Nullable FlexboxLayoutManager flexLayoutManager) {
        mFlexLayoutManager = flexLayoutManager;
        dirty();
    }

    @Override
    public void setItemShowListener(@Nullable RecyclerViewItemShowListener itemShowListener) {
        mItemShowListener = itemShowListener;
        dirty();
    }

    @Override
    public void setNestedScrollListener(@Nullable NestedScrollView.OnScrollChangeListener nestedScrollListener) {
        mNestedScrollListener = nestedScrollListener;
        dirty();
    }

    @Override
    public void setStates(@Nullable SearchStates states) {
        mStates = states;
        dirty();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags == 0) {
            return;
        }
        SearchStates states = mStates;
        // With states null, every field is null, so all three setVisible calls get false and
        // setRankCards gets null.
        ObservableField<Boolean> showHistory = states != null ? states.showHistory : null;
        ObservableField<Boolean> showHotWord = states != null ? states.showHotWord : null;
        ObservableField<Boolean> showRank = states != null ? states.showRankRecommend : null;
        ObservableField<List<SearchRankRecommendResp>> rankList = states != null ? states.rankRecommendList : null;
        // Registers the current fields and drops earlier ones, so after setStates with a new
        // object only its fields trigger rebinds. A null field just clears its slot.
        updateRegistration(0, showHistory);
        updateRegistration(1, showHotWord);
        updateRegistration(2, showRank);
        updateRegistration(3, rankList);
        // true only for Boolean.TRUE; a field holding null or false gives false.
        CommonBindingAdapter.setVisible(this.llHistory, showHistory != null && Boolean.TRUE.equals(showHistory.get()));
        CommonBindingAdapter.setVisible(this.llHotWord, showHotWord != null && Boolean.TRUE.equals(showHotWord.get()));
        CommonBindingAdapter.setVisible(this.rankScroll, showRank != null && Boolean.TRUE.equals(showRank.get()));
        SearchBindingAdapter.setRankCards(this.llRankCards, rankList != null ? rankList.get() : null);
        // A new method reference is made on each bind; with no proxy, null is passed.
        CommonBindingAdapter.setOnClickListener(this.operateHistoryIv, mClickProxy == null ? null : mClickProxy::onClick);
        // Identity checks skip setLayoutManager and setAdapter when nothing changed. Without them,
        // every rebind would detach and rebuild the list's views.
        if (this.rvHistory.getLayoutManager() != mFlexLayoutManager) {
            this.rvHistory.setLayoutManager(mFlexLayoutManager);
        }
        if (this.rvHistory.getAdapter() != mHistoryAdapter) {
            this.rvHistory.setAdapter(mHistoryAdapter);
        }
        // rvHotWord takes mTagLayoutManager while rvHistory takes mFlexLayoutManager; handing one
        // manager to both would fail, since a LayoutManager can belong to only one RecyclerView.
        if (this.rvHotWord.getLayoutManager() != mTagLayoutManager) {
            this.rvHotWord.setLayoutManager(mTagLayoutManager);
        }
        if (this.rvHotWord.getAdapter() != mAdapter) {
            this.rvHotWord.setAdapter(mAdapter);
        }
        // Removes the listener added last time, then removes the current one before adding it.
        // That way rebinding with the same listener never registers it twice, and setting null
        // leaves none.
        if (mBoundItemShowListener != null) {
            this.rvHotWord.removeOnScrollListener(mBoundItemShowListener);
        }
        if (mItemShowListener != null) {
            this.rvHotWord.removeOnScrollListener(mItemShowListener);
            this.rvHotWord.addOnScrollListener(mItemShowListener);
        }
        mBoundItemShowListener = mItemShowListener;
        // Passed on every bind, null included, so clearing the variable also clears the listener.
        this.rankScroll.setScrollListener(mScrollListener);
        this.recommendScroll.setOnScrollChangeListener(mNestedScrollListener);
    }
}
