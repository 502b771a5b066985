/*
 * Binds a search screen's views, plus one included recommendation layout, to a SearchStates holder
 * and to a set of adapters, layout managers and listeners. Each setter and each observed state
 * field sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits under the object lock, then pushes only the matching values into views, so changes
 * made between passes are folded into the next one. Fields of SearchStates are watched through
 * registration slots 0 to 12, and their change handlers set the same bits the bind pass tests.
 * Values meant for the included layout are forwarded to its binding, which is executed at the end
 * of each pass.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.module_search.BR;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.adapter.SearchBindingAdapter;
import com.zennora.reader.jinshu.module_search.data.SearchResultTabBean;
import com.zennora.reader.jinshu.module_search.domain.states.SearchStates;
import com.zennora.reader.jinshu.module_search.ui.SearchActivity;
import com.zennora.reader.jinshu.module_search.view.CustomHorizontalScrollView;

import java.util.List;

/**
 * Holds view references from the superclass, two locally held views, cached listener stubs and the
 * mDirtyFlags bit set described by the flag mapping at the end of the class.
 */
public class SearchActivityBindingImpl extends SearchActivityBinding {

    /**
     * Declares one included layout. Slot 0, the root, contains the recommendation layout, whose
     * binding lands in bindings[11]. The 15 is the total number of binding slots.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that need a reference but carry no binding expressions to slots 12 to 14.
     * Slots 1 to 10 are views located through their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"search_recommend_layout"}, new int[]{11}, new int[]{R.layout.search_recommend_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fit_bar, 12);
        sViewsWithIds.put(R.id.search_ll, 13);
        sViewsWithIds.put(R.id.fl_search_empty_contain, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The Group at slot 10, shown or hidden as a whole from states.showResult.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group mboundView10;
    // listeners
    public OnClickListenerImpl mClickProxyClick;
    /**
     * These three stubs, like the click stub, are created once and reused across passes. Each pass
     * only swaps the proxy they forward to, so the same stub objects are handed to the adapters
     * every time.
     */
    public BeforeTextChangedImpl mTextChangeProxyBeforeTextAndroidxDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged;
    public OnTextChangedImpl mTextChangeProxyOnTextAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    public AfterTextChangedImpl mTextChangeProxyAfterTextAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged;

    /**
     * Walks the inflated view tree once, collecting 15 slots as described by sIncludes and
     * sViewsWithIds, then delegates to the array constructor.
     */
    public SearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the collected views to the superclass, with 13 as the count of local observable
     * registrations that onFieldChange handles as ids 0 to 12. After the fields are set, it links
     * the included binding and tags the root. The closing invalidateAll schedules the first full
     * pass.
     */
    public SearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (com.zennora.reader.jinshu.lib_common.view.FittableStatusBar) bindings[12]
                , (android.widget.FrameLayout) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[13]
                , (com.zennora.reader.jinshu.module_search.databinding.SearchRecommendLayoutBinding) bindings[11]
                , (com.google.android.material.tabs.TabLayout) bindings[7]
                , (androidx.viewpager2.widget.ViewPager2) bindings[9]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[5]
                , (com.zennora.reader.jinshu.lib_common.view.ViewPager2Container) bindings[8]
        );
        // Clearing the tags removes the markers that were used to find these views in the tree;
        // the references are now held in fields.
        this.backButton.setTag(null);
        this.clearButton.setTag(null);
        this.keywordEdit.setTag(null);
        this.resultRecycler.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.Group) bindings[10];
        this.mboundView10.setTag(null);
        this.searchButton.setTag(null);
        // Registers the recommendation binding as a child of this binding before any pass runs.
        setContainedBinding(this.recommendBinding);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        this.warnText.setTag(null);
        this.warnTextContain.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 29, which every mask in executeBindings includes, so the next pass refreshes
     * every view without any stored value changing. The child binding is invalidated as well, so
     * its full pass runs when executeBindingsOn reaches it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: bits already pending are dropped because bit
                // 29 covers them all.
                mDirtyFlags = 0x20000000L;
        }
        recommendBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work while this binding's bits are set or the recommendation binding still
     * has its own. The lock guards only the read of this binding's flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recommendBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter, casting the value. An unknown id changes nothing
     * and returns false, telling the caller the variable does not belong to this layout. A value
     * of the wrong type for a known id fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.historyAdapter == variableId) {
            setHistoryAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.states == variableId) {
            setStates((com.zennora.reader.jinshu.module_search.domain.states.SearchStates) variable);
        }
        else if (BR.pagerAdapter == variableId) {
            setPagerAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.recommendAdapter == variableId) {
            setRecommendAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.tagLayoutManager == variableId) {
            setTagLayoutManager((com.google.android.flexbox.FlexboxLayoutManager) variable);
        }
        else if (BR.itemShowListener == variableId) {
            setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        }
        else if (BR.pageChangeCallback == variableId) {
            setPageChangeCallback((com.zennora.reader.jinshu.module_search.ui.SearchActivity.OnResultPageChangeCallback) variable);
        }
        else if (BR.textChangeProxy == variableId) {
            setTextChangeProxy((com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy) variable);
        }
        else if (BR.resultAdapter == variableId) {
            setResultAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.editorActionListener == variableId) {
            setEditorActionListener((android.widget.TextView.OnEditorActionListener) variable);
        }
        else if (BR.nestScrollListener == variableId) {
            setNestScrollListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener) variable);
        }
        else if (BR.resultLayoutManager == variableId) {
            setResultLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.resultTabListener == variableId) {
            setResultTabListener((com.google.android.material.tabs.TabLayout.OnTabSelectedListener) variable);
        }
        else if (BR.scrollListener == variableId) {
            setScrollListener((com.zennora.reader.jinshu.module_search.view.CustomHorizontalScrollView.HorizontalScrollListener) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (BR.flexLayoutManager == variableId) {
            setFlexLayoutManager((com.google.android.flexbox.FlexboxLayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same three steps: store the value, OR in its own dirty bit under the
     * lock, then announce the property change and schedule a rebind. This one sets bit 16, which
     * only the block calling the child's setAdapter tests.
     */
    @Override
    public void setRecommendAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter RecommendAdapter) {
        this.mRecommendAdapter = RecommendAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.recommendAdapter);
        super.requestRebind();
    }
    /**
     * Sets bit 28, which only mask 0x30000000 (bit 28 plus bit 29) tests. A new manager is
     * therefore forwarded to the included layout and nothing else here is touched.
     */
    @Override
    public void setFlexLayoutManager(@Nullable com.google.android.flexbox.FlexboxLayoutManager FlexLayoutManager) {
        this.mFlexLayoutManager = FlexLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(BR.flexLayoutManager);
        super.requestRebind();
    }
    /**
     * Bit 18 forwards the listener to the included layout on the next pass.
     */
    @Override
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.itemShowListener);
        super.requestRebind();
    }
    /**
     * Bit 21 reinstalls the adapter on resultRecycler. A null value is passed through as it is.
     */
    @Override
    public void setResultAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter ResultAdapter) {
        this.mResultAdapter = ResultAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.resultAdapter);
        super.requestRebind();
    }
    /**
     * Bit 24 reinstalls the layout manager on resultRecycler.
     */
    @Override
    public void setResultLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager ResultLayoutManager) {
        this.mResultLayoutManager = ResultLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(BR.resultLayoutManager);
        super.requestRebind();
    }
    /**
     * Bit 15 reinstalls the adapter on viewPager. On the same pass this happens before the tabs,
     * index and count are applied.
     */
    @Override
    public void setPagerAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter PagerAdapter) {
        this.mPagerAdapter = PagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.pagerAdapter);
        super.requestRebind();
    }
    /**
     * Bit 19 is part of the paging mask 0x20084010. Setting a callback therefore also re-reads
     * states.pagingEnabled, and both go to ViewPager2BindingAdapter.setPageChangeCallback in one
     * call.
     */
    @Override
    public void setPageChangeCallback(@Nullable com.zennora.reader.jinshu.module_search.ui.SearchActivity.OnResultPageChangeCallback PageChangeCallback) {
        this.mPageChangeCallback = PageChangeCallback;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.pageChangeCallback);
        super.requestRebind();
    }
    /**
     * Bit 20 re-points the three text watcher stubs at the new proxy and reattaches them to
     * keywordEdit.
     */
    @Override
    public void setTextChangeProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy TextChangeProxy) {
        this.mTextChangeProxy = TextChangeProxy;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.textChangeProxy);
        super.requestRebind();
    }
    /**
     * Bit 14 appears in every state-reading mask. A new SearchStates object re-reads all observed
     * fields, moves each registration to the new field and is forwarded to the included layout.
     * Passing null unregisters those fields, and the values fall back to null, 0 or false.
     */
    @Override
    public void setStates(@Nullable com.zennora.reader.jinshu.module_search.domain.states.SearchStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    /**
     * Bit 22 reattaches the editor action listener to keywordEdit through SearchBindingAdapter.
     */
    @Override
    public void setEditorActionListener(@Nullable android.widget.TextView.OnEditorActionListener EditorActionListener) {
        this.mEditorActionListener = EditorActionListener;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(BR.editorActionListener);
        super.requestRebind();
    }
    /**
     * Bit 23 forwards the listener to the included layout, where the setter is named
     * setNestedScrollListener.
     */
    @Override
    public void setNestScrollListener(@Nullable androidx.core.widget.NestedScrollView.OnScrollChangeListener NestScrollListener) {
        this.mNestScrollListener = NestScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.nestScrollListener);
        super.requestRebind();
    }
    /**
     * Bit 25 reattaches the tab selection listener on tabLayout.
     */
    @Override
    public void setResultTabListener(@Nullable com.google.android.material.tabs.TabLayout.OnTabSelectedListener ResultTabListener) {
        this.mResultTabListener = ResultTabListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.resultTabListener);
        super.requestRebind();
    }
    /**
     * Bit 27 re-points the click stub and re-applies it to four views in this layout. The raw
     * proxy, not the stub, goes to the included layout.
     */
    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }
    /**
     * Bit 13 forwards the adapter to the included layout. It is left out of the outer state mask,
     * so it causes no state reads.
     */
    @Override
    public void setHistoryAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter HistoryAdapter) {
        this.mHistoryAdapter = HistoryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.historyAdapter);
        super.requestRebind();
    }
    /**
     * Bit 17 forwards the tag layout manager to the included layout.
     */
    @Override
    public void setTagLayoutManager(@Nullable com.google.android.flexbox.FlexboxLayoutManager TagLayoutManager) {
        this.mTagLayoutManager = TagLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.tagLayoutManager);
        super.requestRebind();
    }
    /**
     * Bit 26 forwards the horizontal scroll listener to the included layout.
     */
    @Override
    public void setScrollListener(@Nullable com.zennora.reader.jinshu.module_search.view.CustomHorizontalScrollView.HorizontalScrollListener ScrollListener) {
        this.mScrollListener = ScrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.scrollListener);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included layout observes with the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        recommendBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches a change from registration slot localFieldId to that slot's handler; an unknown
     * slot returns false and asks for no rebind. Slot numbers are those passed to
     * updateRegistration in executeBindings, and the bit each handler sets is what matters, not
     * its name. For example, slot 1 holds states.keyword, so onChangeStatesHint sets bit 1, the
     * bit the keyword block tests.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatesBackgroundColorRes((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStatesHint((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStatesKeyword((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStatesHeight((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeStatesLoading((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeRecommendLayout((com.zennora.reader.jinshu.module_search.databinding.SearchRecommendLayoutBinding) object, fieldId);
            case 6 :
                return onChangeStatesCount((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeStatesIndex((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeStatesTabBackgroundColorRes((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeStatesEmpty((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeStatesTabs((com.zennora.reader.jinshu.lib_common.state.State<java.util.List<SearchResultTabBean>>) object, fieldId);
            case 11 :
                return onChangeStatesPageCount((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeStatesVisible((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the field id BR._all marks bit 0; any other id returns false. Slot 0 is registered on
     * states.bgRes, so a new resource id re-tints resultRecycler and the root view on the next
     * pass.
     */
    public final boolean onChangeStatesBackgroundColorRes(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> State, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Fired for slot 1, registered on states.keyword. Bit 1 refreshes keywordEdit's text and the
     * clear button's visibility. A keyword of "abc" gives statesKeywordIsNotEmpty true, while ""
     * or null gives false.
     */
    public final boolean onChangeStatesHint(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered on states.hint. Bit 2 drives only the hint of keywordEdit.
     */
    public final boolean onChangeStatesKeyword(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 watches states.currentTab. Bit 3 moves viewPager to that index.
     */
    public final boolean onChangeStatesHeight(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 watches states.pagingEnabled. Bit 4 re-sends it together with the page change
     * callback.
     */
    public final boolean onChangeStatesLoading(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRecommendLayout(com.zennora.reader.jinshu.module_search.databinding.SearchRecommendLayoutBinding RecommendLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 watches states.tabCount. Bit 6 re-sends the count to viewPager.
     */
    public final boolean onChangeStatesCount(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 watches states.visibility. Bit 7 gives the back, clear and search buttons the new
     * visibility value.
     */
    public final boolean onChangeStatesIndex(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 watches states.showResult. Bit 9 shows or hides the Group at slot 10.
     */
    public final boolean onChangeStatesEmpty(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 watches states.tabs. Bit 10 hands the list to SearchBindingAdapter.setTabs for
     * viewPager.
     */
    public final boolean onChangeStatesTabs(com.zennora.reader.jinshu.lib_common.state.State<java.util.List<SearchResultTabBean>> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 watches states.pageCount. Bit 11 passes it to SearchBindingAdapter.bindPageCount on
     * keywordEdit.
     */
    public final boolean onChangeStatesPageCount(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 watches states.showAssociate. Bit 12 shows or hides resultRecycler.
     */
    public final boolean onChangeStatesVisible(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 watches states.cardBgRes. Bit 8 re-tints tabLayout and warnTextContain.
     */
    public final boolean onChangeStatesTabBackgroundColorRes(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass: take the bits, read the needed values, push them into
     * views in a fixed order, then run the included binding. Each block tests a mask made of its
     * own bit, the bit of every input it reads, and bit 29, so a full invalidation reaches every
     * block. Example: only states.keyword changed, so dirtyFlags is 0x2. The outer gate and the
     * 0x20004002 block pass, the keyword is read, and only the clear button and keywordEdit's text
     * update.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits together means a change made while the pass runs sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once so every block in this pass sees the same value, even if a setter
        // runs on another thread meanwhile.
        RecyclerView.Adapter historyAdapter = mHistoryAdapter;
        SearchStates states = mStates;
        RecyclerView.Adapter pagerAdapter = mPagerAdapter;
        RecyclerView.Adapter recommendAdapter = mRecommendAdapter;
        FlexboxLayoutManager tagLayoutManager = mTagLayoutManager;
        RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        SearchActivity.OnResultPageChangeCallback pageChangeCallback = mPageChangeCallback;
        EditTextChangeProxy textChangeProxy = mTextChangeProxy;
        RecyclerView.Adapter resultAdapter = mResultAdapter;
        TextView.OnEditorActionListener editorActionListener = mEditorActionListener;
        NestedScrollView.OnScrollChangeListener nestedScrollListener = mNestScrollListener;
        RecyclerView.LayoutManager resultLayoutManager = mResultLayoutManager;
        TabLayout.OnTabSelectedListener resultTabListener = mResultTabListener;
        CustomHorizontalScrollView.HorizontalScrollListener scrollListener = mScrollListener;
        ClickProxy clickProxy = mClickProxy;
        FlexboxLayoutManager flexLayoutManager = mFlexLayoutManager;
        // These are the defaults for a skipped block or a null states: null, 0 or false. Each
        // block that consumes one of these values runs under the same mask as the block that fills
        // it, so a value is always read before it is pushed.
        int statesBackgroundColor = 0;
        String statesKeywordValue = null;
        boolean statesKeywordIsNotEmpty = false;
        String statesHintValue = null;
        int statesIndexValue = 0;
        boolean statesPagingEnabledValue = false;
        int statesCountValue = 0;
        int statesVisibilityValue = 0;
        int statesTabBackgroundColor = 0;
        boolean statesGroupVisibleValue = false;
        List<SearchResultTabBean> statesTabsValue = null;
        int statesPageCountValue = 0;
        boolean statesResultVisibleValue = false;

        // Outer gate over every state-reading mask. It leaves out bits 5, 13, 15 to 18 and 20 to
        // 28, which concern only adapters, listeners and the included binding.
        if ((dirtyFlags & 0x20085fdfL) != 0) {
            if ((dirtyFlags & 0x20004001L) != 0) {
                // Each state block reads its field from the current states, moves its registration
                // slot to that field (dropping the old one), then unboxes the value.
                ObservableField statesBackgroundColorRes = null;
                if (states != null) {
                    statesBackgroundColorRes = states.bgRes;
                }
                updateRegistration(0, statesBackgroundColorRes);
                // safeUnbox maps a missing field or a null value to 0. The resulting resource id
                // is then resolved to a color against the root view's context.
                int statesBackgroundColorResValue = ViewDataBinding.safeUnbox(statesBackgroundColorRes != null ? (Integer) statesBackgroundColorRes.get() : null);
                statesBackgroundColor = ContextCompat.getColor(getRoot().getContext(), statesBackgroundColorResValue);
            }
            if ((dirtyFlags & 0x20004002L) != 0) {
                ObservableField statesKeyword = null;
                if (states != null) {
                    statesKeyword = states.keyword;
                }
                updateRegistration(1, statesKeyword);
                // A null field or a null value gives a null text and, on the next line, false.
                statesKeywordValue = statesKeyword != null ? (String) statesKeyword.get() : null;
                // TextUtils.isEmpty treats null and "" alike, so both hide the clear button.
                statesKeywordIsNotEmpty = !TextUtils.isEmpty(statesKeywordValue);
            }
            if ((dirtyFlags & 0x20004004L) != 0) {
                ObservableField statesHint = null;
                if (states != null) {
                    statesHint = states.hint;
                }
                updateRegistration(2, statesHint);
                statesHintValue = statesHint != null ? (String) statesHint.get() : null;
            }
            if ((dirtyFlags & 0x20004008L) != 0) {
                ObservableField statesIndex = null;
                if (states != null) {
                    statesIndex = states.currentTab;
                }
                updateRegistration(3, statesIndex);
                statesIndexValue = ViewDataBinding.safeUnbox(statesIndex != null ? (Integer) statesIndex.get() : null);
            }
            // Also re-read when only the page change callback changed, because both values go to
            // one adapter call.
            if ((dirtyFlags & 0x20084010L) != 0) {
                ObservableField statesPagingEnabled = null;
                if (states != null) {
                    statesPagingEnabled = states.pagingEnabled;
                }
                updateRegistration(4, statesPagingEnabled);
                statesPagingEnabledValue = ViewDataBinding.safeUnbox(statesPagingEnabled != null ? (Boolean) statesPagingEnabled.get() : null);
            }
            if ((dirtyFlags & 0x20004040L) != 0) {
                ObservableField statesCount = null;
                if (states != null) {
                    statesCount = states.tabCount;
                }
                updateRegistration(6, statesCount);
                statesCountValue = ViewDataBinding.safeUnbox(statesCount != null ? (Integer) statesCount.get() : null);
            }
            if ((dirtyFlags & 0x20004080L) != 0) {
                ObservableField statesVisibility = null;
                if (states != null) {
                    statesVisibility = states.visibility;
                }
                updateRegistration(7, statesVisibility);
                statesVisibilityValue = ViewDataBinding.safeUnbox(statesVisibility != null ? (Integer) statesVisibility.get() : null);
            }
            if ((dirtyFlags & 0x20004100L) != 0) {
                ObservableField statesTabBackgroundColorRes = null;
                if (states != null) {
                    statesTabBackgroundColorRes = states.cardBgRes;
                }
                updateRegistration(8, statesTabBackgroundColorRes);
                int statesTabBackgroundColorResValue = ViewDataBinding.safeUnbox(statesTabBackgroundColorRes != null ? (Integer) statesTabBackgroundColorRes.get() : null);
                statesTabBackgroundColor = ContextCompat.getColor(getRoot().getContext(), statesTabBackgroundColorResValue);
            }
            if ((dirtyFlags & 0x20004200L) != 0) {
                ObservableField statesGroupVisible = null;
                if (states != null) {
                    statesGroupVisible = states.showResult;
                }
                updateRegistration(9, statesGroupVisible);
                statesGroupVisibleValue = ViewDataBinding.safeUnbox(statesGroupVisible != null ? (Boolean) statesGroupVisible.get() : null);
            }
            if ((dirtyFlags & 0x20004400L) != 0) {
                ObservableField statesTabs = null;
                if (states != null) {
                    statesTabs = states.tabs;
                }
                updateRegistration(10, statesTabs);
                // The list is passed on as the field holds it; nothing here copies or checks it.
                statesTabsValue = statesTabs != null ? (List<SearchResultTabBean>) statesTabs.get() : null;
            }
            if ((dirtyFlags & 0x20004800L) != 0) {
                ObservableField statesPageCount = null;
                if (states != null) {
                    statesPageCount = states.pageCount;
                }
                updateRegistration(11, statesPageCount);
                statesPageCountValue = ViewDataBinding.safeUnbox(statesPageCount != null ? (Integer) statesPageCount.get() : null);
            }
            if ((dirtyFlags & 0x20005000L) != 0) {
                ObservableField statesResultVisible = null;
                if (states != null) {
                    statesResultVisible = states.showAssociate;
                }
                updateRegistration(12, statesResultVisible);
                statesResultVisibleValue = ViewDataBinding.safeUnbox(statesResultVisible != null ? (Boolean) statesResultVisible.get() : null);
            }
        }

        BeforeTextChangedImpl textChangeProxyBeforeTextChanged = null;
        OnTextChangedImpl textChangeProxyOnTextChanged = null;
        AfterTextChangedImpl textChangeProxyAfterTextChanged = null;
        // Stubs are prepared only for a non-null proxy. With a null proxy the three locals stay
        // null, and setTextWatcher below receives nulls.
        if ((dirtyFlags & 0x20100000L) != 0 && textChangeProxy != null) {
            if (mTextChangeProxyBeforeTextAndroidxDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged == null) {
                mTextChangeProxyBeforeTextAndroidxDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged = new BeforeTextChangedImpl();
            }
            // setProxy returns the stub itself for a non-null proxy.
            textChangeProxyBeforeTextChanged = mTextChangeProxyBeforeTextAndroidxDatabindingAdaptersTextViewBindingAdapterBeforeTextChanged.setProxy(textChangeProxy);
            if (mTextChangeProxyOnTextAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                mTextChangeProxyOnTextAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
            }
            textChangeProxyOnTextChanged = mTextChangeProxyOnTextAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setProxy(textChangeProxy);
            if (mTextChangeProxyAfterTextAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged == null) {
                mTextChangeProxyAfterTextAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged = new AfterTextChangedImpl();
            }
            textChangeProxyAfterTextChanged = mTextChangeProxyAfterTextAndroidxDatabindingAdaptersTextViewBindingAdapterAfterTextChanged.setProxy(textChangeProxy);
        }

        OnClickListenerImpl clickProxyOnClick = null;
        // Same pattern for clicks: the cached stub is reused and only its proxy is replaced.
        if ((dirtyFlags & 0x28000000L) != 0 && clickProxy != null) {
            if (mClickProxyClick == null) {
                mClickProxyClick = new OnClickListenerImpl();
            }
            clickProxyOnClick = mClickProxyClick.setProxy(clickProxy);
        }

        // With clickProxy null, clickProxyOnClick stays null, so the four views are handed a null
        // listener and the included layout receives null as well.
        if ((dirtyFlags & 0x28000000L) != 0) {
            CommonBindingAdapter.setOnClickListener(this.backButton, clickProxyOnClick);
            CommonBindingAdapter.setOnClickListener(this.clearButton, clickProxyOnClick);
            CommonBindingAdapter.setOnClickListener(this.searchButton, clickProxyOnClick);
            this.recommendBinding.setClickProxy(clickProxy);
            CommonBindingAdapter.setOnClickListener(this.warnText, clickProxyOnClick);
        }
        if ((dirtyFlags & 0x20004080L) != 0) {
            // The int from states.visibility goes straight to setVisibility, so it must be
            // View.VISIBLE, INVISIBLE or GONE.
            this.backButton.setVisibility(statesVisibilityValue);
            this.clearButton.setVisibility(statesVisibilityValue);
            this.searchButton.setVisibility(statesVisibilityValue);
        }
        if ((dirtyFlags & 0x20004002L) != 0) {
            // This block follows the visibility block, so on a pass where both are dirty, this is
            // the last call made on the clear button.
            CommonBindingAdapter.setVisible(this.clearButton, statesKeywordIsNotEmpty);
            TextViewBindingAdapter.setText(this.keywordEdit, statesKeywordValue);
        }
        if ((dirtyFlags & 0x20400000L) != 0) {
            SearchBindingAdapter.setOnEditorActionListener(this.keywordEdit, editorActionListener);
        }
        if ((dirtyFlags & 0x20004004L) != 0) {
            SearchBindingAdapter.setHint(this.keywordEdit, statesHintValue);
        }
        if ((dirtyFlags & 0x20004800L) != 0) {
            SearchBindingAdapter.bindPageCount(this.keywordEdit, statesPageCountValue);
        }
        if ((dirtyFlags & 0x20100000L) != 0) {
            // All three callbacks are attached in one call. The fifth argument, the listener for
            // two-way text changes, is null.
            TextViewBindingAdapter.setTextWatcher(this.keywordEdit, textChangeProxyBeforeTextChanged, textChangeProxyOnTextChanged, textChangeProxyAfterTextChanged, null);
        }
        if ((dirtyFlags & 0x20200000L) != 0) {
            // resultAdapter is installed as is, including null.
            this.resultRecycler.setAdapter(resultAdapter);
        }
        // background tints need API 21
        if ((dirtyFlags & 0x20004001L) != 0 && getBuildSdkInt() >= 21) {
            this.resultRecycler.setBackgroundTintList(Converters.convertColorToColorStateList(statesBackgroundColor));
            this.mboundView0.setBackgroundTintList(Converters.convertColorToColorStateList(statesBackgroundColor));
        }
        if ((dirtyFlags & 0x21000000L) != 0) {
            // Bit 24 alone or a full pass reinstalls the layout manager. On a full pass this runs
            // after the adapter and tint have been applied.
            this.resultRecycler.setLayoutManager(resultLayoutManager);
        }
        if ((dirtyFlags & 0x20005000L) != 0) {
            CommonBindingAdapter.setVisible(this.resultRecycler, statesResultVisibleValue);
        }
        if ((dirtyFlags & 0x20004200L) != 0) {
            CommonBindingAdapter.setGroupVisible(this.mboundView10, statesGroupVisibleValue);
        }
        // The blocks from here to the states block forward values into the included binding. Its
        // views are refreshed by executeBindingsOn at the end of this pass.
        if ((dirtyFlags & 0x20002000L) != 0) {
            this.recommendBinding.setHistoryAdapter(historyAdapter);
        }
        if ((dirtyFlags & 0x20020000L) != 0) {
            this.recommendBinding.setTagLayoutManager(tagLayoutManager);
        }
        if ((dirtyFlags & 0x24000000L) != 0) {
            this.recommendBinding.setScrollListener(scrollListener);
        }
        if ((dirtyFlags & 0x20010000L) != 0) {
            this.recommendBinding.setAdapter(recommendAdapter);
        }
        if ((dirtyFlags & 0x30000000L) != 0) {
            this.recommendBinding.setFlexLayoutManager(flexLayoutManager);
        }
        if ((dirtyFlags & 0x20040000L) != 0) {
            this.recommendBinding.setItemShowListener(itemShowListener);
        }
        if ((dirtyFlags & 0x20800000L) != 0) {
            this.recommendBinding.setNestedScrollListener(nestedScrollListener);
        }
        if ((dirtyFlags & 0x20004000L) != 0) {
            // Only a new states object is forwarded here. A change to one of its fields alone does
            // not reach this call, because the mask holds just bits 14 and 29.
            this.recommendBinding.setStates(states);
        }
        if ((dirtyFlags & 0x20004100L) != 0 && getBuildSdkInt() >= 21) {
            // Both views take the color resolved from states.cardBgRes.
            this.tabLayout.setBackgroundTintList(Converters.convertColorToColorStateList(statesTabBackgroundColor));
            this.warnTextContain.setBackgroundTintList(Converters.convertColorToColorStateList(statesTabBackgroundColor));
        }
        if ((dirtyFlags & 0x22000000L) != 0) {
            SearchBindingAdapter.setOnTabSelectedListener(this.tabLayout, resultTabListener);
        }
        // On a full pass the order is adapter, tabs, index, count, then paging, so the index is
        // applied after the adapter and tabs are in place.
        if ((dirtyFlags & 0x20008000L) != 0) {
            this.viewPager.setAdapter(pagerAdapter);
        }
        if ((dirtyFlags & 0x20004400L) != 0) {
            SearchBindingAdapter.setTabs(this.viewPager, statesTabsValue);
        }
        if ((dirtyFlags & 0x20004008L) != 0) {
            ViewPager2BindingAdapter.setIndex(this.viewPager, statesIndexValue);
        }
        if ((dirtyFlags & 0x20004040L) != 0) {
            // The third argument is always true.
            ViewPager2BindingAdapter.setCount(this.viewPager, statesCountValue, ViewDataBinding.safeUnbox(Boolean.TRUE));
        }
        if ((dirtyFlags & 0x20084010L) != 0) {
            // The callback and the paging flag from states.pagingEnabled are applied together in
            // one call.
            ViewPager2BindingAdapter.setPageChangeCallback(this.viewPager, pageChangeCallback, statesPagingEnabledValue);
        }
        // Runs the included binding last so it applies the values forwarded above within this same
        // pass.
        executeBindingsOn(recommendBinding);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Receives every click; setProxy replaces it on each pass where clickProxy is set.
         */
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy proxy;
        /**
         * Returns null for a null proxy, so the caller installs no stub.
         */
        public OnClickListenerImpl setProxy(com.zennora.reader.jinshu.lib_common.bind.ClickProxy proxy) {
            this.proxy = proxy;
            return proxy == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click without a null check. The stub is only handed out by setProxy
            // while its proxy is non-null.
            proxy.onClick(arg0);
        }
    }
    /**
     * Forwards beforeTextChanged to the EditTextChangeProxy, with the same setProxy contract as
     * the click stub.
     */
    public static class BeforeTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged{
        public com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy mproxy;
        public BeforeTextChangedImpl setProxy(com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy proxy) {
            this.mproxy = proxy;
            return proxy == null ? null : this;
        }
        @Override
        public void beforeTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Arguments pass through in order: text, start, count, after.
            mproxy.beforeTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Forwards onTextChanged with the same setProxy contract.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        public com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy mproxy;
        public OnTextChangedImpl setProxy(com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy proxy) {
            this.mproxy = proxy;
            return proxy == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Arguments pass through in order: text, start, before, count.
            mproxy.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    /**
     * Forwards afterTextChanged with the Editable, with the same setProxy contract.
     */
    public static class AfterTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged{
        public com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy mproxy;
        public AfterTextChangedImpl setProxy(com.zennora.reader.jinshu.lib_common.bind.EditTextChangeProxy proxy) {
            this.mproxy = proxy;
            return proxy == null ? null : this;
        }
        @Override
        public void afterTextChanged(android.text.Editable arg0) {
            mproxy.afterTextChanged(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.backgroundColorRes
        flag 1 (0x2L): states.keyword
        flag 2 (0x4L): states.hint
        flag 3 (0x8L): states.index
        flag 4 (0x10L): states.pagingEnabled
        flag 5 (0x20L): recommendBinding
        flag 6 (0x40L): states.count
        flag 7 (0x80L): states.visibility
        flag 8 (0x100L): states.tabBackgroundColorRes
        flag 9 (0x200L): states.groupVisible
        flag 10 (0x400L): states.tabs
        flag 11 (0x800L): states.pageCount
        flag 12 (0x1000L): states.resultVisible
        flag 13 (0x2000L): historyAdapter
        flag 14 (0x4000L): states
        flag 15 (0x8000L): pagerAdapter
        flag 16 (0x10000L): recommendAdapter
        flag 17 (0x20000L): tagLayoutManager
        flag 18 (0x40000L): itemShowListener
        flag 19 (0x80000L): pageChangeCallback
        flag 20 (0x100000L): textChangeProxy
        flag 21 (0x200000L): resultAdapter
        flag 22 (0x400000L): editorActionListener
        flag 23 (0x800000L): nestScrollListener
        flag 24 (0x1000000L): resultLayoutManager
        flag 25 (0x2000000L): resultTabListener
        flag 26 (0x4000000L): scrollListener
        flag 27 (0x8000000L): clickProxy
        flag 28 (0x10000000L): flexLayoutManager
        flag 29 (0x20000000L): null
    flag mapping end*/
}
