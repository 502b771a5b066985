package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * Generated form: the views are found by id; the variables' values are applied to them in executeBindings.
 */
public class MineFragmentAuthorCenterBindingImpl extends MineFragmentAuthorCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_like, 1);
        sViewsWithIds.put(R.id.cl_book_detail, 2);
        sViewsWithIds.put(R.id.cl_author_book, 3);
        sViewsWithIds.put(R.id.ll_fans, 4);
        sViewsWithIds.put(R.id.ll_follow_num, 5);
        sViewsWithIds.put(R.id.tv_follow, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MineFragmentAuthorCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MineFragmentAuthorCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (BR.viewModelVariable == variableId) {
            setViewModel((java.lang.Object) variable);
        }
        else if (BR.clickProxyVariable == variableId) {
            setClickProxy((java.lang.Object) variable);
        }
        else if (BR.likeListener == variableId) {
            setLikeListener((java.lang.Object) variable);
        }
        else if (BR.cellingListener == variableId) {
            setCellingListener((java.lang.Object) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((java.lang.Object) variable);
        }
        else if (BR.scrollListener == variableId) {
            setScrollListener((java.lang.Object) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((java.lang.Object) variable);
        }
        else if (BR.refreshListener == variableId) {
            setRefreshListener((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModelVariable);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable java.lang.Object clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxyVariable);
        super.requestRebind();
    }

    public void setLikeListener(@Nullable java.lang.Object likeListener) {
        this.mLikeListener = likeListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.likeListener);
        super.requestRebind();
    }

    public void setCellingListener(@Nullable java.lang.Object cellingListener) {
        this.mCellingListener = cellingListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.cellingListener);
        super.requestRebind();
    }

    public void setAdapter(@Nullable java.lang.Object adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setScrollListener(@Nullable java.lang.Object scrollListener) {
        this.mScrollListener = scrollListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.scrollListener);
        super.requestRebind();
    }

    public void setLayoutManager(@Nullable java.lang.Object layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }

    public void setRefreshListener(@Nullable java.lang.Object refreshListener) {
        this.mRefreshListener = refreshListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object viewModel = mViewModel;
        java.lang.Object clickProxy = mClickProxy;
        java.lang.Object likeListener = mLikeListener;
        java.lang.Object cellingListener = mCellingListener;
        java.lang.Object adapter = mAdapter;
        java.lang.Object scrollListener = mScrollListener;
        java.lang.Object layoutManager = mLayoutManager;
        java.lang.Object refreshListener = mRefreshListener;
        if (clickProxy != null) this.viewLike.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.clBookDetail.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.clAuthorBook.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.llFans.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.llFollowNum.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.tvFollow.setOnClickListener((View.OnClickListener) clickProxy);
        if (clickProxy != null) this.ivBack.setOnClickListener((View.OnClickListener) clickProxy);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
